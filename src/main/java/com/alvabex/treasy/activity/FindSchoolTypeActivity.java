/*
 * Lets the user open university lists by region or tier, by ranking band, or by school category.
 * initParams fills three lists of FindSchoolTypeBean entries. initPresenter builds one adapter per
 * list, attaches them to three RecyclerViews, and installs click handlers that start a school list
 * screen with extras describing the choice. Every list click is first filtered by ClickThrottle,
 * and the extra arg_type is set to 0, 3 or 1 depending on which list was tapped. The header rows
 * go through the annotated OnClick: two open the nationwide list and one opens search.
 */
package com.alvabex.treasy.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lb.ykzyonline.R;
import com.alvabex.treasy.base.BaseActivity;
import com.alvabex.treasy.bean.FindSchoolTypeBean;
import com.alvabex.treasy.weight.DividerGridItemDecoration;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import app.util.ClickThrottle;

import java.util.ArrayList;
import java.util.List;

import app.config.LoginManager;

/**
 * 找大学类型/排名/条件
 *
 */
public class FindSchoolTypeActivity extends BaseActivity {
    @BindView(R.id.id_rv_type)
    public RecyclerView mRvType;//类型列表
    @BindView(R.id.id_rv_condition)
    public RecyclerView mRvCondition;//条件列表
    @BindView(R.id.id_rv_sort)
    public RecyclerView mRvSort;//排名列表
    /**
     * Assigned in initPresenter and null until then.
     */
    public CommonAdapter typeAdapter;
    public CommonAdapter conditionAdapter;
    public CommonAdapter sortAdapter;
    /**
     * Each list is filled in initParams and handed as-is to its adapter, so the order of entries
     * fixes the positions the click handlers test.
     */
    public List<FindSchoolTypeBean> typeList = new ArrayList<>();
    public List<FindSchoolTypeBean> conditionList = new ArrayList<>();
    public List<FindSchoolTypeBean> sortList = new ArrayList<>();

    /**
     * 跳转至找大学分类界面
     */
    public static void start(Context context) {
        // Only the target class is set; this screen is started with no extras.
        Intent intent = new Intent(context, FindSchoolTypeActivity.class);
        context.startActivity(intent);
    }

    /**
     * 跳转至全国学校列表界面
     */
    public final void openSchoolList() {
        // Shared by both header rows: it opens SchoolListActivityV1 with arg_province set to "全国"
        // and no other extras.
        Intent intent = new Intent(this,SchoolListActivityV1.class);
        intent.putExtra("arg_province","全国");
        startActivity(intent);
    }

    /**
     * One handler serves the three header views; any other id falls to default and does nothing.
     */
    @OnClick({R.id.id_rl_all_college,R.id.id_rl_college_sort,R.id.rl_school})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.id_rl_all_college:
                // The two header branches log different last labels ("全国" or "排名") but then open
                // the identical nationwide list.
                LoginManager.getInstance().reportLoginEvent(this, "FindSchoolTypeActivity", "1", "找大学", "全国");
                openSchoolList();
                break;
            case R.id.id_rl_college_sort:
                LoginManager.getInstance().reportLoginEvent(this, "FindSchoolTypeActivity", "1", "找大学", "排名");
                openSchoolList();
                break;
            case R.id.rl_school:
                // Opens search without logging an event.
                SearchActivity.start(this);
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_find_school_type;
    }

    @Override
    public void initData() {
    }

    /**
     * 沉浸式状态栏
     */
    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        immersionBar.titleBar(toolbar).init();
    }

    @Override
    public void initParams() {
        // Condition order matters. The click handler treats position 0 as the user's own province,
        // positions 3 and 4 as the 985 and 211 tiers, and any other position as a province named
        // by the entry's label.
        conditionList.add(new FindSchoolTypeBean(R.drawable.ic_condition_1, "本省", "condition"));
        conditionList.add(new FindSchoolTypeBean(R.drawable.ic_condition_3, "北上广", "condition"));
        conditionList.add(new FindSchoolTypeBean(R.drawable.ic_condition_4, "全国", "condition"));
        conditionList.add(new FindSchoolTypeBean(R.drawable.ic_condition_8, "985", "condition"));
        conditionList.add(new FindSchoolTypeBean(R.drawable.ic_condition_9, "211", "condition"));

        // Ranking bands are passed on by index only, so index 0 to 4 here is the arg_ranking value
        // sent. Reordering these entries changes which band a tap sends.
        sortList.add(new FindSchoolTypeBean(R.drawable.ic_sort_1, "500以内", "sort"));
        sortList.add(new FindSchoolTypeBean(R.drawable.ic_sort_2, "500-1千", "sort"));
        sortList.add(new FindSchoolTypeBean(R.drawable.ic_sort_3, "1千-2千", "sort"));
        sortList.add(new FindSchoolTypeBean(R.drawable.ic_sort_4, "2千-4千", "sort"));
        sortList.add(new FindSchoolTypeBean(R.drawable.ic_sort_8, "全部", "sort"));

        // The type adapter sets only the name, so the shared icon passed here never reaches the
        // screen or the intent.
        typeList.add(new FindSchoolTypeBean(R.drawable.ic_condition_1, "综合", "sort"));
        typeList.add(new FindSchoolTypeBean(R.drawable.ic_condition_1, "理工", "sort"));
        typeList.add(new FindSchoolTypeBean(R.drawable.ic_condition_1, "财经", "sort"));
        typeList.add(new FindSchoolTypeBean(R.drawable.ic_condition_1, "农林", "sort"));
        typeList.add(new FindSchoolTypeBean(R.drawable.ic_condition_1, "医药", "sort"));
        typeList.add(new FindSchoolTypeBean(R.drawable.ic_condition_1, "师范", "sort"));
        typeList.add(new FindSchoolTypeBean(R.drawable.ic_condition_1, "体育", "sort"));
        typeList.add(new FindSchoolTypeBean(R.drawable.ic_condition_1, "政法", "sort"));
        typeList.add(new FindSchoolTypeBean(R.drawable.ic_condition_1, "艺术", "sort"));
        typeList.add(new FindSchoolTypeBean(R.drawable.ic_condition_1, "民族", "sort"));
        typeList.add(new FindSchoolTypeBean(R.drawable.ic_condition_1, "军事", "sort"));
        typeList.add(new FindSchoolTypeBean(R.drawable.ic_condition_1, "语言", "sort"));
    }

    /**
     * 初始化控件
     */
    @Override
    public void initPresenter() {
        // Turned off on all three lists so that none of them takes part in nested scrolling with
        // an enclosing scrolling view.
        mRvCondition.setNestedScrollingEnabled(false);
        mRvSort.setNestedScrollingEnabled(false);
        mRvType.setNestedScrollingEnabled(false);

        // A single decoration instance is added to all three lists.
        DividerGridItemDecoration divider = new DividerGridItemDecoration(this, R.drawable.recycle_item_color);
        mRvCondition.addItemDecoration(divider);
        mRvSort.addItemDecoration(divider);
        mRvType.addItemDecoration(divider);

        conditionAdapter = new CommonAdapter<FindSchoolTypeBean>(this, R.layout.vw_find_college_codition_item, conditionList) {
            @Override
            public void convert(ViewHolder holder, FindSchoolTypeBean item, int position) {
                // Condition and ranking rows share one layout and set both icon and name.
                holder.setImageResource(R.id.id_iv_icon, item.getImgId());
                holder.setText(R.id.id_tv_name, item.getName());
    }
};

        sortAdapter = new CommonAdapter<FindSchoolTypeBean>(this, R.layout.vw_find_college_codition_item, sortList) {
            @Override
            public void convert(ViewHolder holder, FindSchoolTypeBean item, int position) {
                holder.setImageResource(R.id.id_iv_icon, item.getImgId());
                holder.setText(R.id.id_tv_name, item.getName());
            }
        };

        typeAdapter = new CommonAdapter<FindSchoolTypeBean>(this, R.layout.vw_find_college_type_item, typeList) {
            @Override
            public void convert(ViewHolder holder, FindSchoolTypeBean item, int position) {
                holder.setText(R.id.id_tv_name, item.getName());
            }
        };

        mRvCondition.setAdapter(conditionAdapter);
        mRvSort.setAdapter(sortAdapter);
        mRvType.setAdapter(typeAdapter);

        conditionAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returns before anything else when the throttle rejects the click, so nothing is
                // logged or started.
                if (!ClickThrottle.allowClick()) {
                    return;
                }
                Intent intent =new Intent(FindSchoolTypeActivity.this,SchoolListActivityV1.class);
                // Condition choices always send arg_type 0, and the branches below add either
                // arg_province or arg_tese, never both.
                intent.putExtra("arg_type",0);
                if (position == 0) {
                    // Position 0 uses the logged-in user's province from LoginManager. The + ""
                    // turns a null province into the text "null" for the log only, while the extra
                    // receives the raw value.
                    LoginManager.getInstance().reportLoginEvent(FindSchoolTypeActivity.this, "FindSchoolTypeActivity", "1", "找大学", LoginManager.getInstance().getUserInfo().getProvince() + "");
                    intent.putExtra("arg_province",LoginManager.getInstance().getUserInfo().getProvince());
                } else if (position == 3){
                    // Positions 3 and 4 send the tier label as arg_tese instead of a province.
                    LoginManager.getInstance().reportLoginEvent(FindSchoolTypeActivity.this, "FindSchoolTypeActivity", "1", "找大学", "985");
                    intent.putExtra("arg_tese","985");
                }else if (position == 4){
                    LoginManager.getInstance().reportLoginEvent(FindSchoolTypeActivity.this, "FindSchoolTypeActivity", "1", "找大学", "211");
                    intent.putExtra("arg_tese","211");
                }else {
                    // Positions 1 and 2 land here: tapping "全国" sends arg_province "全国", and
                    // tapping "北上广" sends that label as the province.
                    LoginManager.getInstance().reportLoginEvent(FindSchoolTypeActivity.this, "FindSchoolTypeActivity", "1", "找大学", conditionList.get(position).getName() + "");
                    intent.putExtra("arg_province",conditionList.get(position).getName());
                }
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unhandled.
                return false;
            }
        });

        sortAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                if (!ClickThrottle.allowClick()) {
                    return;
                }
                Intent intent = new Intent(FindSchoolTypeActivity.this, SchoolListActivity.class);
                // Ranking clicks go to SchoolListActivity rather than V1, with the tapped index
                // and arg_type 3, and log no event. For example, tapping "1千-2千" at index 2 sends
                // arg_ranking 2.
                intent.putExtra("arg_ranking", position);
                intent.putExtra("arg_type", 3);
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        typeAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                if (!ClickThrottle.allowClick()) {
                    return;
                }
                // Type clicks log the tapped name and send it as arg_schoolProperty with arg_type
                // 1. For example, tapping "师范" at index 5 sends arg_schoolProperty "师范".
                LoginManager.getInstance().reportLoginEvent(FindSchoolTypeActivity.this, "FindSchoolTypeActivity", "1", "找大学", typeList.get(position).getName() + "");
                Intent intent = new Intent(FindSchoolTypeActivity.this, SchoolListActivity.class);
                intent.putExtra("arg_schoolProperty", typeList.get(position).getName());
                intent.putExtra("arg_type", 1);
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }
}
