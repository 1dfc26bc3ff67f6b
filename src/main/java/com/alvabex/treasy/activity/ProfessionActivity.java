/*
 * Shows a profession catalogue as a level list beside a two-column grid, plus a keyword search
 * over it. initPresenter wraps the content area in a PageLoader and starts loadProfessionLevels,
 * which fills professionLevels for the left list and puts the first level's entries into
 * subProfessions for the grid. Tapping a level swaps the grid's entries for that level's. A search
 * tap sets searching and searchKey, then calls searchProfessions and switchSearchMode, and while
 * searching is true the back key undoes this instead of closing the page. The adapters hold the
 * shared lists themselves, so each change to a list is followed by notifyDataSetChanged, and the
 * retry handler reads searching to pick which request to repeat.
 */
package com.alvabex.treasy.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.lb.ykzyonline.R;
import com.alvabex.treasy.adapter.ProfessionItemAdapter;
import com.alvabex.treasy.base.BaseActivity;
import com.alvabex.treasy.bean.BaseBean;
import com.alvabex.treasy.bean.ProfessionLevelBean;
import com.alvabex.treasy.bean.SearchProfessionBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import api.ApiException;
import api.ApiRequests;
import api.ResultCallback;

import app.config.LoginManager;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import loading.ItemClickListener;
import loading.PageLoader;

/**
 * 职业库主页
 */
public class ProfessionActivity extends BaseActivity {

    @BindView(R.id.id_rv_profession)
    public RecyclerView mRvProfession;
    @BindView(R.id.id_rv_profession_min)
    public RecyclerView mRvProfessionMin;
    @BindView(R.id.id_rl_content)
    public RelativeLayout mRlContent;
    @BindView(R.id.id_rv_search)
    public RecyclerView mRvSearch;
    @BindView(R.id.id_rl_search_layout)
    public RelativeLayout mRlSearchLayout;
    @BindView(R.id.id_et_search_key)
    public EditText mEtSearchKey;

    //一级职业列表适配器
    public ProfessionItemAdapter professionAdapter;
    // 二级职业列表适配器
    public CommonAdapter subProfessionAdapter;
    // 搜索结果适配器
    public CommonAdapter searchAdapter;
    // 页面状态控制
    public PageLoader statusLayout;
    // 搜索关键词
    public String searchKey = "";
    // 一级职业数据
    public List<ProfessionLevelBean> professionLevels = new ArrayList<>();
    // 二级职业数据
    public List<ProfessionLevelBean.DataBean> subProfessions = new ArrayList<>();
    // 搜索结果
    public List<SearchProfessionBean> searchResults = new ArrayList<>();

    /**
     * True while the search pane is shown. switchSearchMode, onBackPressed and the retry handler
     * all branch on it, so it must be set before switchSearchMode is called.
     */
    public boolean searching = false;

    /**
     * Starts this page with no extras, and nothing here reads the intent.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, ProfessionActivity.class);
        context.startActivity(intent);
    }

    /**
     * 切换搜索模式
     */
    public final void switchSearchMode() {
        // Only the level list and the search layout are toggled, and the title follows them. The
        // caller sets searching first.
        if (searching == true) {
            mRvProfession.setVisibility(View.GONE);
            mRlSearchLayout.setVisibility(View.VISIBLE);
            setTitle("搜索");
        } else {
            mRvProfession.setVisibility(View.VISIBLE);
            mRlSearchLayout.setVisibility(View.GONE);
            setTitle("职业库");
        }
    }

    /**
     * 加载职业分类，获取一级、二级职业分类
     */
    public final void loadProfessionLevels() {
        ApiRequests.getProfessionLevels(this, new ResultCallback<BaseBean<List<ProfessionLevelBean>>>() {
            @Override
            public void onError(ApiException error) {
                statusLayout.showError();
            }

            @Override
            public void onSuccess(BaseBean<List<ProfessionLevelBean>> result) {
                // A null result, null data or an empty list all count as failure and show the
                // error state.
                if (result != null && result.getData() != null && result.getData().size() > 0) {
                    professionLevels.clear();
                    List<ProfessionLevelBean> levelBeans = result.getData();
                    professionLevels.addAll(levelBeans);

                    // The grid starts on the first level, matching setSelectedPosition(0) in
                    // initParams. get(0) is reached only after the size check above has passed.
                    subProfessions.addAll(levelBeans.get(0).getData());
                    professionAdapter.notifyDataSetChanged();
                    subProfessionAdapter.notifyDataSetChanged();
                    statusLayout.showContent();
                } else {
                    statusLayout.showError();
                }
            }
        });
    }

    /**
     * 根据关键词搜索职业
     */
    public final void searchProfessions(String key) {
        // Results replace the old ones only when a non-empty list arrives. On an empty list (the
        // empty state) or an error (the error state), the previous searchResults stay behind it.
        statusLayout.showLoading();
        ApiRequests.searchProfessions(this, key, new ResultCallback<BaseBean<List<SearchProfessionBean>>>() {
            @Override
            public void onError(ApiException error) {
                statusLayout.showError();
            }

            @Override
            public void onSuccess(BaseBean<List<SearchProfessionBean>> result) {
                if (result != null && result.getData() != null && result.getData().size() > 0) {
                    searchResults.clear();
                    searchResults.addAll(result.getData());
                    searchAdapter.notifyDataSetChanged();
                    statusLayout.showContent();
                } else {
                    statusLayout.showEmpty();
                }
            }
        });
    }

    @OnClick(R.id.id_iv_search)
    public void OnClick(View view) {
        if (view.getId() == R.id.id_iv_search) {
            // Searches only on non-empty text. TextUtils.isEmpty passes whitespace-only input,
            // which is sent as it stands.
            String keyWord = mEtSearchKey.getText().toString();
            if (!TextUtils.isEmpty(keyWord)) {
                searching = true;
                // searchKey must be set before results arrive, because the search adapter splits
                // each name on it and the retry handler resends it.
                searchKey = keyWord;
                searchProfessions(keyWord);
                switchSearchMode();
                KeyboardUtils.hideSoftInput(mEtSearchKey);
                LoginManager.getInstance().reportLoginEvent(this, "ProfessionActivity", "1", "职业库-搜索","" + searchKey);

            } else {
                ToastUtils.showShort("请输入职业名称");
            }
        }
    }

    @Override
    public void onBackPressed() {
        // While searching, back leaves search mode and clears the input instead of closing the
        // page. showContent drops any loading, empty or error state left by the search.
        // searchResults is kept until the next successful search replaces it.
        if (searching == true) {
            searching = false;
            mEtSearchKey.setText("");
            switchSearchMode();
            statusLayout.showContent();
        } else {
            super.onBackPressed();
        }

    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        immersionBar.titleBar(toolbar).init();
    }

    @Override
    public void initParams() {
        // Sub-professions are laid out in two columns.
        mRvProfessionMin.setLayoutManager(new GridLayoutManager(this, 2));

        professionAdapter = new ProfessionItemAdapter(this, professionLevels);
        // Marks the first level as selected before any data arrives, so the highlight matches the
        // grid that loadProfessionLevels fills from index 0.
        professionAdapter.setSelectedPosition(0);
        mRvProfession.setLayoutManager(new LinearLayoutManager(this));
        mRvProfession.setAdapter(professionAdapter);

        // Binds each sub-profession's name. The adapter holds subProfessions itself, so the list
        // is edited in place rather than replaced.
        subProfessionAdapter = new CommonAdapter<ProfessionLevelBean.DataBean>(this, R.layout.item_profession_pro_min, subProfessions) {
            @Override
            public void convert(ViewHolder holder, ProfessionLevelBean.DataBean dataBean, int position) {
                holder.setText(R.id.tv_item_pro_min_name, dataBean.getName());
            }
        };
        mRvProfessionMin.setAdapter(subProfessionAdapter);

        professionAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The tapped position indexes professionLevels directly. The grid's entries are
                // swapped for that level's data and the highlight moves to it.
                subProfessions.clear();
                professionAdapter.setSelectedPosition(position);
                subProfessions.addAll(professionLevels.get(position).getData());
                subProfessionAdapter.notifyDataSetChanged();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        subProfessionAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The id is reported first, then passed as a string to the detail page together
                // with 0.
                int id = subProfessions.get(position).getId();
                LoginManager.getInstance().reportLoginEvent(ProfessionActivity.this ,"ProfessionActivity", "1", "职业库-选择职业",String.valueOf(id));

                ProfessionDetailActivityV2.launch(ProfessionActivity.this, "" + id,0);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        searchAdapter = new CommonAdapter<SearchProfessionBean>(this, R.layout.rv_item_search_profession, searchResults) {

            @Override
            public void convert(ViewHolder holder, SearchProfessionBean searchProfessionBean, int position) {
                TextView id_tv_name1 = (TextView) holder.getView(R.id.id_tv_name1);
                TextView id_tv_name2 = (TextView) holder.getView(R.id.id_tv_name2);
                TextView id_tv_name3 = (TextView) holder.getView(R.id.id_tv_name3);
                // 关键词按原文拆分，不作为正则表达式
                String[] sWord = searchProfessionBean.getName().split(Pattern.quote(searchKey));
                // Splits the name around the key to show the text before, the key and the text
                // after. For the name 软件工程师 and the key 工程 the pieces are 软件 and 师. A name that
                // starts with the key gives an empty first piece. A name equal to the key gives no
                // pieces at all, because Java drops trailing empty strings, hence the length
                // checks. Only the first two pieces are shown.
                if (sWord.length > 0) {
                    id_tv_name1.setText(sWord[0]);
                } else {
                    id_tv_name1.setText("");
                }
                // The middle view shows the current searchKey even when a name doesn't contain it.
                // In that case sWord[0] is the whole name.
                id_tv_name2.setText(searchKey);
                if (sWord.length > 1) {
                    id_tv_name3.setText(sWord[1]);
                } else {
                    id_tv_name3.setText("");
                }
                holder.setText(R.id.id_tv_level1, searchProfessionBean.getCat1());
            }
        };
        mRvSearch.setAdapter(searchAdapter);

        searchAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Opens the detail page for the tapped result by its id, passed as a string.
                ProfessionDetailActivityV2.launch(ProfessionActivity.this, "" + searchResults.get(position).getId(),0);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    @Override
    public void initPresenter() {
        // The status layout wraps the content container. A retry tap repeats the search or the
        // category load. It must exist before loadProfessionLevels runs, because both callbacks use it.
        statusLayout = PageLoader.wrap(mRlContent, new ItemClickListener() {
            @Override
            public void onClick(View view) {
                statusLayout.showLoading();
                if (searching) {
                    searchProfessions(searchKey);
                } else {
                    loadProfessionLevels();
                }
            }
        });

        // The first load runs with the loading state already showing.
        statusLayout.showLoading();
        loadProfessionLevels();
    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_profession;
    }
}
