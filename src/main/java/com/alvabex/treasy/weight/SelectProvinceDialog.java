/*
 * Shows a full-width dialog pinned to the bottom of the screen that lists provinces in a
 * four-column grid and reports the one the user taps. onCreate sets up the window and parses the
 * province JSON from AppConfig. It keeps only the entries whose isShow() is true and attaches a
 * CommonAdapter over that filtered list. bindItemClickListener then hooks row taps: each tap
 * stores the tapped province, notifies the registered OnProvinceSelectListener and dismisses. The
 * row whose province equals currentProvince, given at construction, is drawn blue with white text.
 */
package com.alvabex.treasy.weight;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.lb.ykzyonline.R;
import com.alvabex.treasy.bean.ProvinceConfigBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import app.config.AppConfig;

/**
 * 选择省份的dialog
 */
public class SelectProvinceDialog extends Dialog {
    @BindView(R.id.id_rv_province)
    public RecyclerView mRvProvince;

    /**
     * Filled in onCreate with only the visible provinces; adapter positions index this list
     * directly, so convert and item clicks read the same entries.
     */
    public List<ProvinceConfigBean> provinces;
    public Activity activity;
    public CommonAdapter adapter;

    public String currentProvince;
    public String selectedProvince = "";
    public int selectedIndex;


    /**
     * The Activity is kept because onCreate reads its WindowManager for the screen width and
     * passes it to the adapter as context.
     */
    public SelectProvinceDialog(@NonNull Activity context,String currentProvince) {
        super(context);

        this.activity = context;
        this.provinces = new ArrayList<>();
        this.currentProvince = currentProvince;
    }

    /**
     * The confirm view is routed here by SelectProvinceDialog_ViewBinding; the selection itself is
     * delivered from item taps, not from this handler.
     */
    @OnClick({R.id.id_tv_confirm})
    public void Onclick(View view) {
        switch (view.getId()) {
            case R.id.id_tv_confirm:
                break;
        }
    }

    /**
     * 绑定item点击事件
     */
    public final void bindItemClickListener() {
        // Dereferences adapter, so this must run after onCreate has created it.
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // position maps one-to-one to provinces because the adapter was built over this
                // same list.
                selectedProvince = provinces.get(position).getProvince();
                selectedIndex = position;
                adapter.notifyDataSetChanged();

                // The listener is optional; with none set the dialog still closes after the tap.
                if(listener != null){
                    listener.onProvinceSelected(selectedProvince);
                }
                dismiss();


            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    // 回调接口
    public interface OnProvinceSelectListener {
        void onProvinceSelected(String province);
    }

    public OnProvinceSelectListener listener;

    public void setListener(OnProvinceSelectListener listener){
        this.listener = listener;
    }

    /**
     * Order matters: ButterKnife.bind must follow setContentView so mRvProvince can be found, and
     * bindItemClickListener must follow adapter creation.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_province);
        ButterKnife.bind(this);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialogstyle); // 添加动画
        //获取屏幕尺寸
        Display d = activity.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Sets the width to the display's full pixel width; together with BOTTOM gravity the
        // dialog spans the screen along its lower edge.
        lp.width = (int) (d.getWidth());
        window.setAttributes(lp);

        mRvProvince.setLayoutManager(new GridLayoutManager(activity, 4));

        String json = AppConfig.provinceJsonPlan;

        // Gson turns the JSON array into ProvinceConfigBean objects; entries whose isShow() is
        // false are dropped, so they are never shown or clickable.
        List<ProvinceConfigBean> list = GsonUtils.fromJson(json, new TypeToken<List<ProvinceConfigBean>>(){}.getType());
        for (int i = 0; i < list.size(); i++) {
            if(list.get(i).isShow()){
                provinces.add(list.get(i));
            }
        }

        adapter = new CommonAdapter<ProvinceConfigBean>(
                activity, R.layout.vw_choose_college_exam_province_tv, provinces) {

            @Override
            public void convert(ViewHolder holder, ProvinceConfigBean bean, final int position) {
                TextView mTvProvince = holder.getView(R.id.id_tv_provice);
                mTvProvince.setText(bean.getSelectName());
                // The highlight compares each row with currentProvince from the constructor, not
                // with selectedProvince; only an exact equals match turns blue, and every other
                // row is gray.
                if (bean.getProvince().equals(currentProvince)) {
                    mTvProvince.setBackgroundResource(R.drawable.shape_choose_province_blue_bg_corner);
                    mTvProvince.setTextColor(Color.WHITE);
                } else {
                    mTvProvince.setBackgroundResource(R.drawable.shape_choose_province_gray_bg_corner);
                    mTvProvince.setTextColor(ContextCompat.getColor(mContext, R.color.c323232));
                }
            }
        };
        mRvProvince.setAdapter(adapter);

        bindItemClickListener();
    }

}
