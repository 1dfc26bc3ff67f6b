/*
 * Shows the university list as eight placeholder rows, each holding a horizontal strip of five tag
 * labels. initParams fills schoolList with empty SchoolInfoBean objects, and initPresenter wraps
 * that same list in a CommonAdapter attached to mRvSchool. The row's bean is never read when a row
 * is bound, so every row looks the same. initData does nothing here.
 */
package com.alvabex.treasy.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lb.ykzyonline.R;
import com.alvabex.treasy.base.BaseActivity;
import com.alvabex.treasy.bean.SchoolInfoBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 找大学
 *
 */
public class FindSchoolActivity extends BaseActivity {
    @BindView(R.id.id_rv_school)
    public RecyclerView mRvSchool;//学校列表
    public CommonAdapter schoolAdapter;
    /**
     * Filled by initParams and handed to schoolAdapter as its data, so the number of entries here
     * is the number of rows.
     */
    public List<SchoolInfoBean> schoolList = new ArrayList<>();

    /*
     * 获取布局 id
     * */
    @Override
    public int getLayoutId() {
        return R.layout.activity_find_school;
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
        // Eight empty beans only set the row count; nothing from them is shown.
        schoolList.add(new SchoolInfoBean());
        schoolList.add(new SchoolInfoBean());
        schoolList.add(new SchoolInfoBean());
        schoolList.add(new SchoolInfoBean());
        schoolList.add(new SchoolInfoBean());
        schoolList.add(new SchoolInfoBean());
        schoolList.add(new SchoolInfoBean());
        schoolList.add(new SchoolInfoBean());
    }

    /**
     * 初始化控件
     */
    @Override
    public void initPresenter() {
        schoolAdapter = new CommonAdapter<SchoolInfoBean>(this, R.layout.rv_item_find_college, schoolList) {
            @Override
            public void convert(com.zhy.adapter.recyclerview.base.ViewHolder holder, SchoolInfoBean item, int position) {

                // Runs on every bind of a row, so each bind builds a new horizontal layout manager
                // and a new tag adapter for the inner list instead of reusing the previous ones.
                RecyclerView rvTypes = holder.getView(R.id.id_rv_types);
                LinearLayoutManager schoolTypeManager = new LinearLayoutManager(FindSchoolActivity.this);
                schoolTypeManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                rvTypes.setLayoutManager(schoolTypeManager);
                // The same five tags are shown for every row, whatever the item or position.
                List<String> list = new ArrayList<>();
                list.add("985");
                list.add("211");
                list.add("双一流");
                list.add("综合");
                list.add("本科");
                rvTypes.setAdapter(new CommonAdapter<String>(mContext, R.layout.rv_item_find_school_type, list) {
                    @Override
                    public void convert(ViewHolder holder, String item, int position) {
                        holder.setText(R.id.id_tv_content, item);
                    }
                });

            }
        };
        mRvSchool.setAdapter(schoolAdapter);
    }
}
