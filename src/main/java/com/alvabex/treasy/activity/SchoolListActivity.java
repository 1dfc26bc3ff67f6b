/*
 * Runs in one of two modes, chosen in initParams from intent extras: a filtered, paged school list
 * (ranking -1) or a fixed slice of the first ranking (ranking 0-3). initPresenter wires the
 * drop-down, the page-state wrapper, the adapter and load-more, then starts the first load. load
 * picks the request by mode. A filter pick writes one of the public filter fields, resets page to
 * 1 and reloads. Rows hold two bean types, and convert and the click listener tell them apart with
 * instanceof. show refreshes the adapter and chooses between the empty and content views.
 */
package com.alvabex.treasy.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.util.Consumer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvabex.treasy.base.BaseActivity;
import com.alvabex.treasy.bean.BaseBean;
import com.alvabex.treasy.bean.RankingBean;
import com.alvabex.treasy.bean.RankingNavBean;
import com.alvabex.treasy.bean.SchoolInfoBean;
import com.alvabex.treasy.bean.SelctScreenBean;
import com.alvabex.treasy.weight.dropdownmenu.DropDownMenu;
import com.bumptech.glide.Glide;
import com.lb.ykzyonline.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import api.ApiException;
import api.ApiRequests;
import api.ResultCallback;
import app.config.AreaData;
import app.util.ViewExtensionsKt;
import loading.ItemClickListener;
import loading.PageLoader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * 院校列表, as FindSchoolTypeActivity opens it: the schools of one type (arg_type 1,
 * arg_schoolProperty), or one bracket of the school ranking (arg_type 3, arg_ranking 0-3: places
 * 1-500, 501-1000, 1001-2000, 2001-4000 of the first list RankingActivity shows; 4 全部: every
 * school). The school list pages (fs_smart) and is narrowed in fs_drop by what v4/school takes:
 * province, level, type and feature. A row opens the school's detail; fs_find opens the search.
 */
public class SchoolListActivity extends BaseActivity {
    /** Places of each ranking bracket: after the first number, up to the second. */
    private static final int[][] BRACKETS = {{0, 500}, {500, 1000}, {1000, 2000}, {2000, 4000}};

    // Bound by SchoolListActivity_ViewBinding.
    public RecyclerView recyclerView;
    public TextView schoolListTitle;
    public ImageView findimageView;
    public SmartRefreshLayout smartRefreshLayout;
    public DropDownMenu dropDownMenu;

    /** The ranking bracket shown, or -1 for the school list. */
    public int ranking = -1;
    /**
     * Empty means no province filter; both a missing extra and 全国 map to "".
     */
    public String province = "";
    public String level = "";
    public String schoolProperty = "";
    public String feature = "";
    /**
     * The next page to request. loadSchools raises it after every successful page, and a filter
     * pick sets it back to 1.
     */
    public int page = 1;
    /** SchoolInfoBean rows of the school list, or RankingBean rows of a bracket. */
    public List<Object> rows = new ArrayList<>();
    /**
     * Built in initPresenter over rows, so changes to rows show only after notifyDataSetChanged in
     * show.
     */
    public CommonAdapter<Object> adapter;
    /**
     * Wraps smartRefreshLayout to switch between loading, error, empty and content views; its
     * retry calls load.
     */
    public PageLoader pageState;

    @Override
    public int getLayoutId() {
        return R.layout.activity_school_list;
    }

    @Override
    public void initParams() {
        // A missing arg_type reads 0, which is not 3, so the screen stays in list mode.
        int type = getIntent().getIntExtra("arg_type", 0);
        // The default BRACKETS.length (4) means no bracket. Type 3 with arg_ranking 4 (全部) or with
        // no extra therefore keeps ranking -1 and shows the full filtered list. Example: arg_type
        // 3 with arg_ranking 1 gives ranking 1, which is places 501-1000.
        int bracket = getIntent().getIntExtra("arg_ranking", BRACKETS.length);
        if (type == 3 && bracket < BRACKETS.length) {
            ranking = bracket;
        }
        String given = getIntent().getStringExtra("arg_province");
        // A null extra or 全国 both become "", which sends no province.
        province = given == null || "全国".equals(given) ? "" : given;
        // The extra is read twice; a missing or empty value becomes "".
        schoolProperty = TextUtils.isEmpty(getIntent().getStringExtra("arg_schoolProperty")) ? "" : getIntent().getStringExtra("arg_schoolProperty");
        feature = TextUtils.isEmpty(getIntent().getStringExtra("arg_tese")) ? "" : getIntent().getStringExtra("arg_tese");
        // Any type 3 start is titled 院校排名, even 全部, which runs in list mode. Other starts show the
        // school type, or 找大学 when there is none.
        schoolListTitle.setText(type == 3 ? "院校排名" : schoolProperty.isEmpty() ? "找大学" : schoolProperty);
    }

    @Override
    public void initPresenter() {
        // Only list mode gets filter tabs; ranking mode gives the menu empty tab and view lists,
        // with smartRefreshLayout as its content.
        if (ranking == -1) {
            setUpFilters();
        } else {
            dropDownMenu.setDropDownMenu(Collections.emptyList(), Collections.emptyList(), smartRefreshLayout);
        }
        // Retry goes through load, so it repeats the request that matches the current mode.
        pageState = PageLoader.wrap(smartRefreshLayout, new ItemClickListener() {
            @Override
            public void onClick(View retryView) {
                load();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CommonAdapter<Object>(this, R.layout.rv_search_school_item_v1, rows) {
            @Override
            public void convert(ViewHolder holder, Object item, int position) {
                if (item instanceof RankingBean) {
                    RankingBean school = (RankingBean) item;
                    holder.setVisible(R.id.lineitem_badge, false);
                    holder.setText(R.id.lineitem_name, school.getName());
                    // The place is the bracket start plus the row position plus one. Example:
                    // bracket 2 starts at 1000, so row 0 reads 第1001名.
                    holder.setText(R.id.id_tv_info, "第" + (BRACKETS[ranking][0] + position + 1) + "名  " + school.getDescription());
                    return;
                }
                SchoolInfoBean school = (SchoolInfoBean) item;
                StringBuilder info = new StringBuilder();
                ViewExtensionsKt.appendPart(info, school.getProvince(), "  ");
                ViewExtensionsKt.appendPart(info, school.getDual_class_name(), "  ");
                ViewExtensionsKt.appendPart(info, school.getNature_name(), "  ");
                ViewExtensionsKt.appendLastPart(info, school.getType_name());
                holder.setText(R.id.lineitem_name, school.getName());
                // trim removes leading and trailing whitespace from the joined text.
                holder.setText(R.id.id_tv_info, info.toString().trim());
                Glide.with(SchoolListActivity.this).load(school.getLogo()).into((ImageView) holder.getView(R.id.lineitem_badge));
            }
        };
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Object item = rows.get(position);
                // Ranking rows carry the school id as text in zgjyzx_id, which parseInt turns into
                // an int and which throws NumberFormatException if it is not decimal. School rows
                // use sid directly.
                int sid = item instanceof RankingBean ? Integer.parseInt(((RankingBean) item).getZgjyzx_id()) : ((SchoolInfoBean) item).getSid();
                SchoolDetailActivityV1.launch(SchoolListActivity.this, sid, 0);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unhandled.
                return false;
            }
        });
        recyclerView.setAdapter(adapter);
        // Pull-to-refresh is off in both modes. Load-more is on only in list mode, because a
        // ranking slice arrives whole.
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setEnableLoadMore(ranking == -1);
        // Load-more requests the current page value with whatever filters are set at that moment.
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> loadSchools());
        // The loading view is shown before the first request, so a slow answer does not look
        // empty.
        pageState.showLoading();
        load();
    }

    @Override
    public void initData() {
        findimageView.setOnClickListener(view -> SearchActivity.start(this));
    }

    /** The drop-down's four filters; the first entry of each (全国 / 不限) sends none. */
    private void setUpFilters() {
        // Each list starts with 不限 so position 0 means no filter. The filter-options answer later
        // appends to these same lists, which the adapters hold, and notifyDataSetChanged makes the
        // new options appear.
        List<String> types = new ArrayList<>(Collections.singletonList("不限"));
        List<String> features = new ArrayList<>(Collections.singletonList("不限"));
        // Each consumer only writes its filter field; options then resets page and reloads.
        ListView typeView = options(types, picked -> schoolProperty = picked);
        ListView featureView = options(features, picked -> feature = picked);
        ApiRequests.getCollegeFilterOptions(this, new ResultCallback<BaseBean<SelctScreenBean>>() {
            @Override
            public void onSuccess(BaseBean<SelctScreenBean> bean) {
                types.addAll(bean.getData().getType_name());
                features.addAll(bean.getData().getFeature_name());
                ((ArrayAdapter<?>) typeView.getAdapter()).notifyDataSetChanged();
                ((ArrayAdapter<?>) featureView.getAdapter()).notifyDataSetChanged();
            }

            @Override
            public void onError(ApiException error) {
            }
        });
        // Each tab title shows the value passed in or its default label. 层次 always starts as the
        // default, since level has no intent extra.
        dropDownMenu.setDropDownMenu(
                Arrays.asList(province.isEmpty() ? "全国" : province, "层次", schoolProperty.isEmpty() ? "类型" : schoolProperty,
                        feature.isEmpty() ? "特色" : feature),
                Arrays.asList(options(AreaData.provinceNames(), picked -> province = picked),
                        options(Arrays.asList("不限", "本科", "专科"), picked -> level = picked), typeView, featureView),
                smartRefreshLayout);
    }

    /**
     * Builds one white drop-down list over names. A click sets the tab text to the picked name,
     * closes the menu, stores the filter, resets page to 1 and reloads the schools.
     */
    private ListView options(List<String> names, Consumer<String> filter) {
        ListView view = new ListView(this);
        view.setBackgroundColor(0xFFFFFFFF);
        view.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        view.setOnItemClickListener((parent, row, position, id) -> {
            dropDownMenu.setTabText(names.get(position));
            dropDownMenu.closeMenu();
            // Position 0 always stores "", whatever its text, so picking 不限 or 全国 removes that
            // filter.
            filter.accept(position == 0 ? "" : names.get(position));
            // page must be 1 before loadSchools, so that the success handler clears the old rows
            // instead of appending to them.
            page = 1;
            pageState.showLoading();
            loadSchools();
        });
        return view;
    }

    private void load() {
        if (ranking == -1) {
            loadSchools();
        } else {
            loadRanking();
        }
    }

    /** Page `page` of the filtered schools; page 1 replaces the rows. A page under ten is the last. */
    private void loadSchools() {
        ApiRequests.filterSchools(this, province, level, schoolProperty, feature, page, new ResultCallback<BaseBean<List<SchoolInfoBean>>>() {
            @Override
            public void onSuccess(BaseBean<List<SchoolInfoBean>> bean) {
                // Page 1 also calls resetNoMoreData, which turns load-more back on after an
                // earlier last page.
                if (page == 1) {
                    rows.clear();
                    smartRefreshLayout.resetNoMoreData();
                }
                rows.addAll(bean.getData());
                // page advances only on success, so a failed load-more asks for the same page
                // again.
                page++;
                // Example: a page of 7 schools ends loading. A full page of 10 allows one more
                // request, which may return 0 rows and then ends it.
                if (bean.getData().size() < 10) {
                    smartRefreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    smartRefreshLayout.finishLoadMore();
                }
                show();
            }

            @Override
            public void onError(ApiException error) {
                // The load-more spinner always stops. The error view replaces the list only when
                // nothing is shown yet or a fresh page 1 was asked for.
                smartRefreshLayout.finishLoadMore();
                if (rows.isEmpty() || page == 1) {
                    pageState.showError();
                }
            }
        });
    }

    /** The bracket's schools, in ranking order, from the first ranking list (its school rows). */
    private void loadRanking() {
        ApiRequests.getRankingNav(this, new ResultCallback<BaseBean<List<RankingNavBean>>>() {
            @Override
            public void onSuccess(BaseBean<List<RankingNavBean>> navs) {
                // With no ranking tabs there is nothing to slice, so the empty view shows.
                if (navs.getData().isEmpty()) {
                    show();
                    return;
                }
                // Always the first tab's items, whichever ranking the screen was opened from.
                ApiRequests.getRankingItems(SchoolListActivity.this, navs.getData().get(0).getId(), new ResultCallback<BaseBean<List<RankingBean>>>() {
                    @Override
                    public void onSuccess(BaseBean<List<RankingBean>> items) {
                        List<RankingBean> schools = new ArrayList<>();
                        for (RankingBean item : items.getData()) {
                            // Only school rows (non-empty school_id) are kept, so the bracket
                            // places count schools only.
                            if (!TextUtils.isEmpty(item.getSchool_id())) {
                                schools.add(item);
                            }
                        }
                        rows.clear();
                        // Both ends are clamped to the number of schools. Example: 1200 schools in
                        // bracket 2 (1000, 2000) give subList(1000, 1200), 200 rows. With 300
                        // schools, bracket 1 gives subList(300, 300), an empty slice that shows
                        // the empty view.
                        rows.addAll(schools.subList(Math.min(BRACKETS[ranking][0], schools.size()), Math.min(BRACKETS[ranking][1], schools.size())));
                        show();
                    }

                    @Override
                    public void onError(ApiException error) {
                        pageState.showError();
                    }
                });
            }

            @Override
            public void onError(ApiException error) {
                pageState.showError();
            }
        });
    }

    /**
     * Shared by both modes after rows change: refreshes the adapter, then shows the empty or the
     * content view.
     */
    private void show() {
        adapter.notifyDataSetChanged();
        if (rows.isEmpty()) {
            pageState.showEmpty();
        } else {
            pageState.showContent();
        }
    }
}
