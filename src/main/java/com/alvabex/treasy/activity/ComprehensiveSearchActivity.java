/*
 * Runs a combined search over schools and majors, with results pulled in page by page. A keyword
 * can come from the text field (enter key or search button), a hot tag, a history tag or the hint
 * popup, and every route ends in search(). search() stores the keyword in a comma-joined history
 * in MMKV, resets paging and calls requestSearch(). requestSearch() appends parsed results to
 * resultList, which resultAdapter shares and shows through two delegates, one for schools and one
 * for majors. initData needs resultAdapter, and search needs statusLayout and resultList, all of
 * which initPresenter creates.
 */
package com.alvabex.treasy.activity;

import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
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
import com.alvabex.treasy.bean.HasMajorDetailBean;
import com.alvabex.treasy.weight.DividerGridItemDecoration;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.mmkv.MMKV;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import api.ApiException;
import api.ApiRequests;
import api.ResultCallback;

import com.zhy.adapter.recyclerview.base.ItemViewDelegate;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import java.util.ArrayList;
import java.util.List;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import loading.ItemClickListener;
import loading.PageLoader;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.util.ClickThrottle;

/**
 * 综合搜索
 */
public class ComprehensiveSearchActivity extends BaseActivity implements OnLoadMoreListener, TagView.OnTagClickListener {

    /**
     * All view fields below are assigned by the generated binding class and set back to null when
     * it unbinds.
     */
    @BindView(R.id.search_smart)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.tcl_nowsearch)
    public TagContainerLayout tclNowSearch;
    @BindView(R.id.tcl_historical_search)
    public TagContainerLayout tclHistoricalSearch;
    @BindView(R.id.edit_search)
    public EditText editSearch;
    @BindView(R.id.rv_list_search)
    public RecyclerView rvResult;
    @BindView(R.id.linear_content)
    public LinearLayout linearContent;
    @BindView(R.id.line_no_history)
    public LinearLayout linearNoData;

    /**
     * Next page to request: search() resets it to 1, and each successful response adds one.
     */
    public int page = 1;
    /**
     * Last keyword sent to the server, so onLoadMore can ask for the next page of the same query.
     */
    public String keyword = "";
    /**
     * Built once in initHintPopup; it is dismissed when a hint is picked, or when the text is
     * cleared or set by code.
     */
    public PopupWindow hintPopup;
    public CommonAdapter<String> hintAdapter;
    /**
     * Backing list for hintAdapter; the hint click handler reads the picked keyword from it by
     * position.
     */
    public List<String> hintList = new ArrayList<>();
    /**
     * True only when the last response held exactly 10 items; onLoadMore checks it before asking
     * for another page.
     */
    public boolean hasMore = false;
    public PageLoader statusLayout;
    /**
     * The same list object is handed to resultAdapter, so it is cleared and appended in place,
     * never replaced.
     */
    public List<ComprehensiveBean> resultList;//搜索结果
    public MultiItemTypeAdapter resultAdapter;

    /**
     * Handles the three bound views: back, clear history, and search with the trimmed text of the
     * field.
     */
    @OnClick({R.id.id_iv_back, R.id.iv_delete, R.id.tv_search})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.id_iv_back:
                onBackPressed();
                break;
            case R.id.iv_delete:
                // Clearing writes an empty string, so the next new keyword K is stored as "K," and
                // split back into the single tag K.
                MMKV.defaultMMKV().encode("spf_comprehensive_search", "");
                tclHistoricalSearch.removeAllTags();
                break;
            case R.id.tv_search:
                search(editSearch.getText().toString().trim());
                break;
        }
    }

    /**
     * Builds the hint popup: a RecyclerView over hintList whose item click fills the field, runs
     * the search and hides the popup.
     */
    public final void initHintPopup() {
        View popHintView = View.inflate(this, R.layout.popwin_search_hint, null);
        RecyclerView rvHint = (RecyclerView) popHintView.findViewById(R.id.rv_hint);
        hintAdapter = new CommonAdapter<String>(this, R.layout.rv_item_hint_text, hintList) {
            @Override
            public void convert(ViewHolder viewHolder, String item, int position) {
                viewHolder.setText(R.id.tv_text, item);
            }
        };
        hintAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                String key = hintList.get(position);
                // A non-null tag marks the coming text change as set by code, so the TextWatcher
                // dismisses the popup instead of treating it as typing.
                editSearch.setTag(1);
                editSearch.setText(key);
                editSearch.setSelection(key.length());
                startSearch(ComprehensiveSearchActivity.this, key);

                if (getHintPopup(ComprehensiveSearchActivity.this) != null)
                    getHintPopup(ComprehensiveSearchActivity.this).dismiss();
                // Puts the window alpha back to fully opaque once the popup is gone.
                applyWindowAlpha(ComprehensiveSearchActivity.this, 1f);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        rvHint.setAdapter(hintAdapter);
        // The constructor passes focusable true, but the line below turns it off, so the search
        // field keeps focus and the keyboard while the popup shows.
        hintPopup = new PopupWindow(popHintView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // 创建一个PopuWidow对象
        hintPopup.setBackgroundDrawable(new ColorDrawable(0xb0000000));
        hintPopup.setFocusable(false);
        hintPopup.setOutsideTouchable(false);
    }

    /**
     * Runs a fresh search: it records history, sets the field text and starts over at page 1; an
     * empty key only shows a toast.
     */
    public final void search(String key) {
        statusLayout.showLoading();
        if (!TextUtils.isEmpty(key)) {
            String tags = MMKV.defaultMMKV().decodeString("spf_comprehensive_search", "");
            // The check is a substring test on the whole joined string, so a key that appears
            // inside an existing entry is not added again: history "苏州大学," with key "苏州" stays as
            // it is.
            if (!tags.contains(key)) {
                // The newest key goes first: key "A" with history "B,C" becomes "A,B,C", and the
                // history tags are rebuilt from that split.
                StringBuilder tagsb = new StringBuilder(key);
                tagsb.append("," + tags);
                MMKV.defaultMMKV().encode("spf_comprehensive_search", tagsb.toString());
                tclHistoricalSearch.setTags(tagsb.toString().split(","));
            }
            // Tag set before setText so the TextWatcher sees the change as done by code and closes
            // the hint popup.
            editSearch.setTag(1);
            editSearch.setText(key);
            editSearch.setSelection(key.length());
            linearContent.setVisibility(View.GONE);
            // Paging is reset and the shared list emptied before the request, so results for the
            // new key are not appended to the old ones.
            page = 1;
            resultList.clear();
            requestSearch(key);
        } else {
            ToastUtils.showShort(R.string.null_search_hint);
        }
    }

    /**
     * Fetches one page for keyword at the current page and appends it to resultList; the first
     * search and load-more both use it.
     */
    public final void requestSearch(String keyword) {
        this.keyword = keyword;
        ApiRequests.comprehensiveSearch(this, keyword, page, new ResultCallback<BaseBean>() {
            // The data is turned back into JSON with Gson so org.json can branch on "type": 1
            // reads the "school" array into SchoolBean, and any other value reads "special" into
            // MajorBean.
            @Override
            public void onSuccess(BaseBean bean) {
                try {
                    JSONObject jsonObject = new JSONObject(GsonUtils.toJson(bean.getData()));
                    LogUtils.e(jsonObject.toString());
                    if (jsonObject.optInt("type") == 1) {
                        JSONArray jsonArray = jsonObject.optJSONArray("school");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            LogUtils.e(jsonArray.get(i));
                            // Each wrapper gets only one of the two beans set, which is what the
                            // delegates' isForViewType checks test to pick a layout.
                            ComprehensiveBean comprehensiveBean = new ComprehensiveBean();
                            comprehensiveBean.setSchoolBean((ComprehensiveBean.SchoolBean) GsonUtils.fromJson(jsonArray.get(i).toString(), new TypeToken<ComprehensiveBean.SchoolBean>() {
                            }.getType()));
                            resultList.add(comprehensiveBean);
                        }
                        // Pages hold 10 items: a full page of 10 means another may follow, while 7
                        // means this was the last one.
                        if (jsonArray.length() == 10) {
                            hasMore = true;
                        } else {
                            hasMore = false;
                        }
                    } else {
                        JSONArray jsonArray = jsonObject.optJSONArray("special");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            ComprehensiveBean comprehensiveBean = new ComprehensiveBean();
                            comprehensiveBean.setMajorBean((ComprehensiveBean.MajorBean) GsonUtils.fromJson(jsonArray.get(i).toString(), new TypeToken<ComprehensiveBean.MajorBean>() {
                            }.getType()));
                            resultList.add(comprehensiveBean);
                        }
                        if (jsonArray.length() == 10) {
                            hasMore = true;
                        } else {
                            hasMore = false;
                        }
                    }
                    // page moves on only after a parsed response, so a failed request is retried
                    // at the same page.
                    page++;
                    // Clears the marker, so later edits the user types are no longer treated as
                    // set by code.
                    editSearch.setTag(null);

                    if (resultAdapter != null) {
                        resultAdapter.notifyDataSetChanged();
                    }
                    if (refreshLayout != null) {
                        // Stops the load-more indicator, whether this was a first page or a
                        // load-more call.
                        refreshLayout.finishLoadMore();
                    }
                    if (resultList.size() == 0) {
                        statusLayout.showEmpty();
                    } else {
                        statusLayout.showContent();
                    }
                    KeyboardUtils.hideSoftInput(ComprehensiveSearchActivity.this);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // On a failed request the page counter and the list stay as they were, and only the
            // empty view is shown.
            @Override
            public void onError(ApiException e) {
                LogUtils.e("onFail===" + e.getCode());
                statusLayout.showEmpty();
            }
        });
    }

    /**
     * Changes the alpha of the whole activity window; the hint handlers pass 1f to make it fully
     * opaque again.
     */
    public final void setWindowAlpha(float alpha) {
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.alpha = alpha;
        window.setAttributes(layoutParams);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_shcool;
    }

    @Override
    public void initParams() {
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        immersionBar.titleBar(toolbar).init();
    }

    /**
     * Wires the listeners: tag clicks, load-more, the enter key, the text watcher that closes the
     * popup, and result item clicks.
     */
    @Override
    public void initData() {
        tclNowSearch.setOnTagClickListener(this);
        refreshLayout.setOnLoadMoreListener(this);

        editSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the ACTION_DOWN of enter starts a search, so one key press makes one
                // request; returning true consumes the event.
                if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                    startSearch(ComprehensiveSearchActivity.this, editSearch.getText().toString().trim());
                    return true;
                }
                return false;
            }
        });
        editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // The popup is dismissed when the text becomes empty, or when the change came from
            // code (the tag is non-null).
            @Override
            public void afterTextChanged(Editable editable) {
                //editSearch.getTag()  是否是外部set后触发的哦
                if (TextUtils.isEmpty(editable.toString()) || editSearch.getTag() != null) {
                    if (getHintPopup(ComprehensiveSearchActivity.this) != null) {
                        getHintPopup(ComprehensiveSearchActivity.this).dismiss();
                    }
                    applyWindowAlpha(ComprehensiveSearchActivity.this, 1f);
                }

            }
        });
        // Both tag containers share this activity's onTagClick, so a hot tag and a history tag
        // behave the same way.
        tclHistoricalSearch.setOnTagClickListener(this);

        //item 点击事件
        resultAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            // Clicks are throttled and bounds-checked. A major first asks the server whether
            // detail data exists, and a school opens its detail screen with sid parsed to an int.
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                if (!ClickThrottle.allowClick())
                    return;
                if (position < 0 || position >= getResultList(ComprehensiveSearchActivity.this).size())
                    return;
                if (((ComprehensiveBean) getResultList(ComprehensiveSearchActivity.this).get(position)).getMajorBean() != null) {
                    ApiRequests.hasMajorDetail(ComprehensiveSearchActivity.this, ((ComprehensiveBean) getResultList(ComprehensiveSearchActivity.this).get(position)).getMajorBean().getId() + "", new ResultCallback<BaseBean<HasMajorDetailBean>>() {
                        @Override
                        public void onError(ApiException e) {
                            ToastUtils.showShort("无该专业详细数据");
                        }

                        // The detail screen opens only when the server reports isset == 1; any
                        // other value, or an error, shows the same toast.
                        @Override
                        public void onSuccess(BaseBean<HasMajorDetailBean> bean) {
                            //0无  1有
                            if (bean.getData().getIsset() == 1) {
                                MajorDetailNewActivity.start(ComprehensiveSearchActivity.this, ((ComprehensiveBean) getResultList(ComprehensiveSearchActivity.this).get(position)).getMajorBean().getId() + "");
                            } else {
                                ToastUtils.showShort("无该专业详细数据");
                            }
                        }
                    });

                } else {
                    SchoolDetailActivityV1.launch(ComprehensiveSearchActivity.this, Integer.parseInt(((ComprehensiveBean) getResultList(ComprehensiveSearchActivity.this).get(position)).getSchoolBean().getSid()), 0);
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    /**
     * Sets up state for the other methods: the status wrapper around refreshLayout, fixed hot
     * tags, history restored from MMKV, and the result list with its adapter.
     */
    @Override
    public void initPresenter() {
        statusLayout = PageLoader.wrap(refreshLayout, new ItemClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        // The wrapper starts on content, and its click listener does nothing.
        statusLayout.showContent();
        tclNowSearch.setTags("北京", "南京", "上海", "中国", "山东", "苏州大学", "厦门大学", "电子科技大学", "西南大学");
        // History is a comma-joined string; an empty value leaves the history container with no
        // tags.
        String historySearchTags = MMKV.defaultMMKV().decodeString("spf_comprehensive_search", "");
        if (!TextUtils.isEmpty(historySearchTags)) {
            tclHistoricalSearch.setTags(historySearchTags.split(","));
        }

        //初始化结果参数
        rvResult.setLayoutManager(new LinearLayoutManager(this));
        // Both delegates are registered on the adapter; each item matches exactly one of them,
        // because only one bean per wrapper is set.
        rvResult.addItemDecoration(new DividerGridItemDecoration(this, R.drawable.shape_list_divider));
        resultList = new ArrayList<>();
        resultAdapter = new MultiItemTypeAdapter<>(this, resultList);
        resultAdapter.addItemViewDelegate(new SchoolItemDelegate());
        resultAdapter.addItemViewDelegate(new MajorItemDelegate());
        rvResult.setAdapter(resultAdapter);

        initHintPopup();
    }

    /**
     * Tapping any tag runs a full search with its text, which also moves it into history if it is
     * new there.
     */
    @Override
    public void onTagClick(int position, String text) {
        search(text);
    }

    @Override
    public void onTagLongClick(int position, String text) {

    }

    @Override
    public void onSelectedTagDrag(int position, String text) {

    }

    @Override
    public void onTagCrossClick(int position) {

    }

    /**
     * Loads the next page for the stored keyword; when hasMore is false it only stops the spinner.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        if (hasMore) {
            requestSearch(keyword);
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * item delegate
     */
    public class SchoolItemDelegate implements ItemViewDelegate<ComprehensiveBean> {

        /**
         * Renders wrappers that hold a SchoolBean: name, logo loaded with Glide, and two badge
         * views.
         */
        @Override
        public int getItemViewLayoutId() {
            return R.layout.rv_search_school_item;
        }

        @Override
        public boolean isForViewType(ComprehensiveBean item, int position) {
            return item.getSchoolBean() != null;
        }

        @Override
        public void convert(ViewHolder holder, ComprehensiveBean o, int position) {
            holder.setText(R.id.lineitem_name, o.getSchoolBean().getName());
            ImageView imageView = (ImageView) holder.getView(R.id.lineitem_badge);
            Glide.with(ComprehensiveSearchActivity.this).load(o.getSchoolBean().getLogo()).into(imageView);

            // Each badge view is visible only when its matching string field is non-empty.
            holder.setVisible(R.id.lineitem_f985, !TextUtils.isEmpty(o.getSchoolBean().getF985()));
            holder.setVisible(R.id.lineitem_f211, !TextUtils.isEmpty(o.getSchoolBean().getF211()));
        }
    }

    /**
     * Renders wrappers that hold a MajorBean: the name, and the level name after a fixed label.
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
        public void convert(ViewHolder holder, ComprehensiveBean o, int position) {
            holder.setText(R.id.tv_title_item, o.getMajorBean().getName());
            holder.setText(R.id.tv_ceng_item, "学历层次：" + o.getMajorBean().getLevel1_name());
        }
    }


    /**
     * Static helpers that read or write the activity's fields or call its methods; the anonymous
     * listeners above use several of them.
     */
    public static PopupWindow getHintPopup(ComprehensiveSearchActivity context) {
        return context.hintPopup;
    }

    public static void applyWindowAlpha(ComprehensiveSearchActivity context, float alpha) {
        context.setWindowAlpha(alpha);
    }

    public static void startSearch(ComprehensiveSearchActivity context, String key) {
        context.search(key);
    }

    public static List getResultList(ComprehensiveSearchActivity context) {
        return context.resultList;
    }

    public static List getHintList(ComprehensiveSearchActivity context) {
        return context.hintList;
    }

    public static boolean setHasMore(ComprehensiveSearchActivity context, boolean more) {
        // Assigns hasMore and returns the value just assigned.
        return context.hasMore = more;
    }

    /**
     * Post-increment: it returns the current page and then moves it on, so with page 2 it returns
     * 2 and leaves 3.
     */
    public static int nextPage(ComprehensiveSearchActivity context) {
        return context.page++;
    }

    public static MultiItemTypeAdapter getResultAdapter(ComprehensiveSearchActivity context) {
        return context.resultAdapter;
    }

}
