/*
 * Lets the user pick one province from a four-column grid and saves the choice under the
 * "sel_province_flag" preference key, then closes. A second button saves a fixed string under the
 * same key instead. initParams loads the saved value so that its cell is highlighted, and
 * initPresenter parses the province list and creates the adapter. initData attaches the click
 * handlers to that adapter and to both buttons, so initData needs initPresenter to have run first.
 */
package com.alvabex.treasy.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.reflect.TypeToken;
import com.lb.ykzyonline.R;
import com.alvabex.treasy.base.BaseActivity;
import com.alvabex.treasy.bean.ProvinceConfigBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import app.config.AppConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>选择省份</p>
 */
public class SelectProvinceActivity extends BaseActivity {
    @BindView(R.id.id_rv_province)
    public RecyclerView mRvProvince;

    @BindView(R.id.id_toolbar)
    public Toolbar mToolbar;

    @BindView(R.id.id_iv_success)
    public TextView idIvSuccess;
     @BindView(R.id.id_iv_all_success)
    public TextView idIvAllSuccess;

    /**
     * Holds only the parsed entries whose isShow() is true, in parsed order; grid click positions
     * index into this list.
     */
    public List<ProvinceConfigBean> provinces = new ArrayList<>();
    /**
     * The province drawn as selected; convert compares it with each item's getProvince().
     */
    public String selectedProvince;
     /**
      * Changes only on a cell click; saveSelectedProvince stores selectedProvince, or this value
      * when selectedProvince is null.
      */
     public String selectedFlag = "";
     public CommonAdapter provinceAdapter;

    @Override
    public void initData() {

        // provinceAdapter is created in initPresenter, so this line fails on a null adapter if
        // initPresenter has not run yet.
        provinceAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long clicks unconsumed.
                return false;
            }

            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Both fields take the clicked province, and notifyDataSetChanged rebinds every
                // cell so the highlight moves to it.
                selectedFlag = provinces.get(position).getProvince();
                selectedProvince = selectedFlag;
                provinceAdapter.notifyDataSetChanged();
            }
        });
        idIvSuccess.setOnClickListener(this::saveSelectedProvince);
        idIvAllSuccess.setOnClickListener(this::saveAllProvinces);
    }


    /**
     * 保存选择的省份
     */
    private void saveSelectedProvince(View view) {
        SPUtils.getInstance().put("sel_province_flag", selectedProvince != null ? selectedProvince : selectedFlag);
        // Closing right after the write means the new value is already stored when this screen
        // ends.
        finish();
    }

    /**
     * 保存全部的省份
     */
    private void saveAllProvinces(View view) {
        // Ignores both selection fields and stores a fixed string, then closes in the same way.
        SPUtils.getInstance().put("sel_province_flag", "全国");
        finish();
    }
    /**
     * Opens this screen from any Context with an explicit intent.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, SelectProvinceActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initImmersionBar() {
        // Runs the base class setup, then applies the inherited immersionBar to the toolbar.
        super.initImmersionBar();
        immersionBar.titleBar(mToolbar).init();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_province;
    }

    @Override
    public void initParams() {
        // If the saved value matches no shown province's getProvince(), no cell starts
        // highlighted.
        selectedProvince = SPUtils.getInstance().getString("sel_province_flag");

    }

    @Override
    public void initPresenter() {
        mRvProvince.setLayoutManager(new GridLayoutManager(this, 4));
        // Parses the province JSON held in AppConfig, then keeps only the entries to show.
        List<ProvinceConfigBean> provinceLists = GsonUtils.fromJson(AppConfig.provinceJsonPlan, new
                TypeToken<List<ProvinceConfigBean>>() {
                }.getType());
        for (int i = 0; i < provinceLists.size(); i++) {
            if (provinceLists.get(i).isShow()) {
                provinces.add(provinceLists.get(i));
            }
        }
        provinceAdapter = new CommonAdapter<ProvinceConfigBean>(this, R.layout.vw_choose_college_exam_province_tv,
            provinces) {
            @Override
            public void convert(ViewHolder holder, ProvinceConfigBean item, int position) {
                TextView tvProvince = (TextView) holder.getView(R.id.id_tv_provice);
                tvProvince.setText(item.getSelectName());
                // equals is called on the item's value, so a null selectedProvince leaves every
                // cell in the gray style.
                if (item.getProvince().equals(selectedProvince)) { // 选中
                    tvProvince.setBackgroundResource(R.drawable.shape_choose_province_blue_bg_corner);
                    tvProvince.setTextColor(Color.WHITE);
                } else { // 未选中
                    tvProvince.setBackgroundResource(R.drawable.shape_choose_province_gray_bg_corner);
                    tvProvince.setTextColor(ContextCompat.getColor(mContext, R.color.c323232));
                }
            }
        };
        mRvProvince.setAdapter(provinceAdapter);
    }


}
