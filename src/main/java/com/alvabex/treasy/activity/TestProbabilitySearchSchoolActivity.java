/*
 * Searches schools or majors by keyword and returns a chosen school to the caller. A keyword comes
 * from the typed box (Enter or the search button), a fixed suggested tag, a stored history tag or
 * a hint popup row, and every path goes through saveAndSearch. saveAndSearch records new keywords
 * in a comma-joined history string in MMKV, resets paging and calls requestSearch, which parses
 * the response into ComprehensiveBean rows drawn by one of two item delegates. The page, keyword,
 * results and hasMore fields carry state between a fresh search and later load-more calls. Tapping
 * a school row returns its name and id with result code 200.
 */
package com.alvabex.treasy.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import co.lujun.androidtagview.TagContainerLayout;
import co.lujun.androidtagview.TagView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.lb.ykzyonline.R;
import com.alvabex.treasy.base.BaseActivity;
import com.alvabex.treasy.bean.BaseBean;
import com.alvabex.treasy.bean.ComprehensiveBean;
import com.alvabex.treasy.weight.DividerGridItemDecoration;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.tencent.mmkv.MMKV;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import api.ApiException;
import api.ApiRequests;
import api.ResultCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.util.ClickThrottle;

/**
 * Serves as the load-more listener of the refresh layout and as the tag click listener of both tag
 * containers.
 */
public class TestProbabilitySearchSchoolActivity extends BaseActivity implements OnLoadMoreListener, TagView.OnTagClickListener {

    @BindView(R.id.search_smart)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tcl_nowsearch)
    TagContainerLayout tclNowSearch;
    @BindView(R.id.tcl_historical_search)
    TagContainerLayout tclHistoricalSearch;
    @BindView(R.id.edit_search)
    EditText editSearch;
    @BindView(R.id.rv_list_search)
    RecyclerView rvResult;
    @BindView(R.id.linear_content)
    LinearLayout linearContent;
    @BindView(R.id.line_no_history)
    LinearLayout linearNoData;
    /**
     * One-based page number sent with the next request: reset to 1 by each new search and advanced
     * after each successful response, so a first search sends 1 and the following load-more sends
     * 2.
     */
    private int page = 1;
    /**
     * Last requested keyword, reused by onLoadMore so extra pages belong to the same search.
     */
    private String keyword = "";
    /**
     * Backing list shared by reference with resultAdapter; it is changed in place, so each change
     * must be followed by notifyDataSetChanged.
     */
    private List<ComprehensiveBean> results;
    CommonAdapter<String> hintAdapter;
    MultiItemTypeAdapter resultAdapter;
    /**
     * Backing list of hintAdapter; a tapped row is read from it by position.
     */
    private List<String> hints = new ArrayList<>();
    private PopupWindow hintPopup;
    /**
     * True only when the last response held exactly 10 items.
     */
    private boolean hasMore = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_shcool;
    }

    @Override
    public void onSelectedTagDrag(int eventCode, String msg) {

    }

    @Override
    public void onTagLongClick(int i, String s) {

    }

    @Override
    public void onTagCrossClick(int position) {

    }

    @Override
    public void initParams() {

    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        immersionBar.titleBar(toolbar).init();
    }

    @Override
    public void initPresenter() {
        // Fixed suggested keywords; tapping one reaches onTagClick.
        tclNowSearch.setTags("北京", "南京", "上海", "中国", "山东", "苏州大学", "厦门大学", "电子科技大学", "西南大学");
        // History is one comma-separated string, newest first; an empty string means no history
        // tags are shown.
        String historicalSearch = MMKV.defaultMMKV().decodeString("spf_comprehensive_search", "");
        if (!TextUtils.isEmpty(historicalSearch)) {
            tclHistoricalSearch.setTags(historicalSearch.split(","));
        }
        rvResult.setLayoutManager(new LinearLayoutManager(this));
        rvResult.addItemDecoration(new DividerGridItemDecoration(this, R.drawable.shape_list_divider));
        results = new ArrayList<>();
        resultAdapter = new MultiItemTypeAdapter(this, results);
        // requestSearch sets only one of the school or major bean on each row, so exactly one of
        // these two delegates matches each item.
        resultAdapter.addItemViewDelegate(new SchoolItemDelegate());
        resultAdapter.addItemViewDelegate(new MajorItemDelegate());
        rvResult.setAdapter(resultAdapter);
        // initData attaches a click listener to resultAdapter, which is created here, so this
        // method has to run before initData.
        initHintPopup();
    }

    /**
     * Draws a school row: name, logo loaded with Glide, and two badges.
     */
    public class SchoolItemDelegate implements ItemViewDelegate<ComprehensiveBean> {
        @Override
        public int getItemViewLayoutId() {
            return R.layout.rv_search_school_item;
        }

        @Override
        public boolean isForViewType(ComprehensiveBean item, int position) {
            return item.getSchoolBean() != null;
        }

        @Override
        public void convert(ViewHolder holder, ComprehensiveBean comprehensiveBean, int position) {
            holder.setText(R.id.lineitem_name, comprehensiveBean.getSchoolBean().getName());

            ImageView ivLogo = holder.getView(R.id.lineitem_badge);
            Glide.with(TestProbabilitySearchSchoolActivity.this).load(comprehensiveBean.getSchoolBean().getLogo()).into(ivLogo);
            // Each badge is shown for any non-empty value of its field; the value itself is not
            // inspected.
            holder.setVisible(R.id.lineitem_f985, !TextUtils.isEmpty(comprehensiveBean.getSchoolBean().getF985()));
            holder.setVisible(R.id.lineitem_f211, !TextUtils.isEmpty(comprehensiveBean.getSchoolBean().getF211()));
        }
    }

    /**
     * Draws a major row as its name plus a line with a fixed prefix and the level name.
     */
    public class MajorItemDelegate implements ItemViewDelegate<ComprehensiveBean> {
        @Override
        public int getItemViewLayoutId() {
            return R.layout.rv_search_major_item;
        }

        @Override
        public boolean isForViewType(ComprehensiveBean item, int position) {
            return item.getMajorBean() != null;
        }

        @Override
        public void convert(ViewHolder holder, ComprehensiveBean comprehensiveBean, int position) {
            holder.setText(R.id.tv_title_item, comprehensiveBean.getMajorBean().getName());
            holder.setText(R.id.tv_ceng_item, "学历层次：" + comprehensiveBean.getMajorBean().getLevel1_name());
        }
    }

    /**
     * Calls inside the throttle window are dropped; any bound view other than delete or search,
     * that is the back icon, closes the screen.
     */
    @OnClick({R.id.id_iv_back, R.id.iv_delete, R.id.tv_search})
    public void OnClick(View view) {
        if (!ClickThrottle.allowClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_delete:
                // Storing an empty string is read back as no history by both initPresenter and
                // saveAndSearch.
                MMKV.defaultMMKV().encode("spf_comprehensive_search", "");
                tclHistoricalSearch.removeAllTags();
                break;
            case R.id.tv_search:
                // Trimming first sends whitespace-only input to the empty-keyword toast instead of
                // to the server.
                saveAndSearch(editSearch.getText().toString().trim());
                break;
            default:
                onBackPressed();
                break;
        }
    }

    /**
     * Shared by the suggested and history containers, so tapping a tag in either one runs a search
     * with that tag's text.
     */
    @Override
    public void onTagClick(int position, String text) {
        saveAndSearch(text);
    }

    /**
     * Validates the keyword, records it in history, shows it in the box, hides the tag area,
     * clears old results and requests page 1.
     */
    private void saveAndSearch(String keyword) {
        if (!TextUtils.isEmpty(keyword)) {
            String oldSearchRecord = MMKV.defaultMMKV().decodeString("spf_comprehensive_search", "");
            // The check is a substring test on the whole stored string, so with history "abcd,x"
            // the keyword "abc" counts as present and is not added.
            if (!oldSearchRecord.contains(keyword)) {
                StringBuilder builder = new StringBuilder(keyword);
                // The new keyword is put in front: with empty history "a" becomes "a,", and split
                // drops the trailing empty piece, giving one tag; a later "b" gives "b,a,".
                builder.append("," + oldSearchRecord);
                MMKV.defaultMMKV().encode("spf_comprehensive_search", builder.toString());
                tclHistoricalSearch.setTags(builder.toString().split(","));
            }
            // The tag marks text set by code, so the hint popup stays hidden
            editSearch.setTag(1);
            editSearch.setText(keyword);
            editSearch.setSelection(keyword.length());
            // Hides the suggestion and history area so the results take its place.
            linearContent.setVisibility(View.GONE);
            page = 1;
            // The list is emptied before the request, so the shown rows are only those of the new
            // search.
            results.clear();
            requestSearch(keyword);
        } else {
            ToastUtils.showShort(R.string.null_search_hint);
        }
    }

    /**
     * Stores the keyword for load-more and requests the current page; results are appended on
     * success. An error is only logged, leaving page and results as they were, so a later
     * load-more asks for the same page again.
     */
    private void requestSearch(String keyword) {
        this.keyword = keyword;
        ApiRequests.comprehensiveSearch(this, keyword, page, new ResultCallback<BaseBean>() {
            @Override
            public void onError(ApiException e) {
                LogUtils.e("onFail===");
            }

            @Override
            public void onSuccess(BaseBean baseBean) {
                try {
                    // The data object is serialized back to JSON and read with org.json so the
                    // type field can pick which array to parse.
                    JSONObject jsonObject = new JSONObject(GsonUtils.toJson(baseBean.getData()));
                    // Type 1 reads schools from the "school" array; any other type reads majors
                    // from the "special" array.
                    if (jsonObject.optInt("type") == 1) {
                        JSONArray jsonArray = jsonObject.optJSONArray("school");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            LogUtils.e(jsonArray.get(i));
                            ComprehensiveBean bean = new ComprehensiveBean();
                            bean.setSchoolBean(GsonUtils.fromJson(jsonArray.get(i).toString(),
                                    new TypeToken<ComprehensiveBean.SchoolBean>() {
                                    }.getType()));
                            results.add(bean);
                        }
                        // A full page of 10 means more results may follow
                        hasMore = jsonArray.length() == 10;
                    } else {
                        JSONArray jsonArray = jsonObject.optJSONArray("special");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            ComprehensiveBean bean = new ComprehensiveBean();
                            bean.setMajorBean(GsonUtils.fromJson(jsonArray.get(i).toString(),
                                    new TypeToken<ComprehensiveBean.MajorBean>() {
                                    }.getType()));
                            results.add(bean);
                        }
                        hasMore = jsonArray.length() == 10;
                    }
                    // The page advances only after a parsed response, so the next load-more asks
                    // for the following page.
                    page++;
                    // Clears the marker set by saveAndSearch, so text typed from now on is treated
                    // as user input again by the text watcher.
                    editSearch.setTag(null);
                    // The null checks matter because unbind sets these view fields to null, and
                    // the response can arrive after that.
                    if (resultAdapter != null) {
                        resultAdapter.notifyDataSetChanged();
                    }
                    if (refreshLayout != null) {
                        refreshLayout.finishLoadMore();
                    }
                    if (linearNoData != null && rvResult != null && refreshLayout != null) {
                        // An empty first result hides the list and refresh layout and shows the
                        // no-data view instead.
                        if (results.size() == 0) {
                            linearNoData.setVisibility(View.VISIBLE);
                            rvResult.setVisibility(View.GONE);
                            refreshLayout.setVisibility(View.GONE);
                        } else {
                            linearNoData.setVisibility(View.GONE);
                            rvResult.setVisibility(View.VISIBLE);
                            refreshLayout.setVisibility(View.VISIBLE);
                        }
                    }
                    KeyboardUtils.hideSoftInput(TestProbabilitySearchSchoolActivity.this);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Requests the next page with the stored keyword only while the last page was full: after 10
     * items page 2 is fetched, but after a page of 7 the indicator is just ended.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        if (hasMore) {
            requestSearch(keyword);
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void initData() {
        tclNowSearch.setOnTagClickListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        // Enter on key-down runs the same search as the button; returning true consumes the event
        // so the box does not handle it further.
        editSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    saveAndSearch(editSearch.getText().toString().trim());
                    return true;
                }
                return false;
            }
        });
        editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The popup is closed and full window alpha restored when the box is emptied or
                // when its text was set by code, which the non-null tag marks.
                if (TextUtils.isEmpty(editable.toString()) || editSearch.getTag() != null) {
                    if (hintPopup != null) {
                        hintPopup.dismiss();
                    }
                    setWindowAlpha(1f);
                }
            }
        });
        tclHistoricalSearch.setOnTagClickListener(this);

        // Major rows are refused with a toast; a school row returns its name and id under result
        // code 200 and closes the screen.
        resultAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                if (!ClickThrottle.allowClick()) {
                    return;
                }
                // The bounds check skips positions that no longer exist in results.
                if (position >= 0 && position < results.size()) {
                    if (results.get(position).getMajorBean() != null) {
                        ToastUtils.showShort("请选择正确的学校");
                    } else {
                        Intent intent = new Intent();
                        intent.putExtra("schoolName", results.get(position).getSchoolBean().getName());
                        // Appending an empty string makes the id extra a String whatever type the
                        // id getter returns.
                        intent.putExtra("schoolId", results.get(position).getSchoolBean().getSid() + "");
                        setResult(200, intent);
                        finish();
                    }
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }

        });
    }

    /**
     * Builds the hint popup over the hints list; picking a row searches that text and closes the
     * popup.
     */
    private void initHintPopup() {
        View hintView = View.inflate(this, R.layout.popwin_search_hint, null);
        RecyclerView rvHint = hintView.findViewById(R.id.rv_hint);
        hintAdapter = new CommonAdapter<String>(TestProbabilitySearchSchoolActivity.this, R.layout.rv_item_hint_text, hints) {
            @Override
            protected void convert(ViewHolder holder, String s, int position) {
                holder.setText(R.id.tv_text, s);
            }
        };
        hintAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                String hint = hints.get(position);
                // The tag is set before setText so the text watcher treats this change as
                // code-set; saveAndSearch sets it again, which changes nothing.
                editSearch.setTag(1);
                editSearch.setText(hint);
                editSearch.setSelection(hint.length());
                saveAndSearch(hint);
                if (hintPopup != null) {
                    hintPopup.dismiss();
                }
                setWindowAlpha(1f);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        rvHint.setAdapter(hintAdapter);
        // The constructor asks for a focusable popup, but the later setFocusable(false) takes
        // effect, so the edit box keeps keyboard focus; outside touches do not close it.
        hintPopup = new PopupWindow(hintView, WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT, true);
        // Gives the popup a translucent black background.
        hintPopup.setBackgroundDrawable(new ColorDrawable(0xb0000000));
        hintPopup.setFocusable(false);
        hintPopup.setOutsideTouchable(false);
    }

    /**
     * Sets the alpha of the whole activity window; the callers pass 1f, fully opaque, when the
     * popup closes.
     */
    private void setWindowAlpha(float alpha) {
        Window window = getWindow();
        WindowManager.LayoutParams windowLp = window.getAttributes();
        windowLp.alpha = alpha;
        window.setAttributes(windowLp);
    }
}
