/*
 * Shows a list of strings as a grid of spanCount columns in a full-width dialog anchored to the
 * bottom of the screen, with the entry equal to defaultProvince highlighted. The constructors only
 * store the data. onCreate binds the views, sizes the window and builds the adapter, and then
 * calls initItemClick, which needs that adapter to exist. A tap stores the chosen entry in
 * selected, reports it to the optional OnSelectListener and closes the dialog.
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

import com.lb.ykzyonline.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import app.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择省 弹框
 * 可设置展示几列
 */
public class SelectDefaultDialog extends Dialog {
    public Activity activity;
    /**
     * The constructors replace this empty list with the caller's list reference.
     */
    public List<String> provinces = new ArrayList<>();
    public CommonAdapter adapter;

    @BindView(R.id.id_rv_province)
    public RecyclerView mRvProvince;
    /**
     * Shown through ""+title, so a null title appears as the text "null".
     */
    public String title="";
    /**
     * Holds the last tapped entry. The highlight in convert depends only on defaultProvince.
     */
    public String selected = "";
    public String defaultProvince="";
    @BindView(R.id.dialog_tv_title)
    public TextView dialogTvTitle;
    public OnSelectListener onSelectListener;
    /**
     * Sets the number of grid columns, 3 by default; the five-argument constructor overrides it.
     */
    public int spanCount=3;//展示列数

    public interface OnSelectListener{
        void onProvinceSelected(String selected);
    }

    public SelectDefaultDialog(@NonNull Activity activity, String title, List provinces, String defaultProvince) {
        super(activity);
        this.activity = activity;
        // The cast is unchecked; a non-String element only fails later, with ClassCastException,
        // when convert or the click handler reads it.
        this.provinces = (List<String>) provinces;
        this.title = title;
        this.defaultProvince = defaultProvince;
    }
    /**
     * Same as the four-argument constructor but also sets the column count.
     */
    public <T> SelectDefaultDialog(@NonNull Activity activity, String title, List provinces, String defaultProvince,int spanCount) {
        super(activity);
        this.activity = activity;
        this.provinces = (List<String>) provinces;
        this.title = title;
        this.defaultProvince = defaultProvince;
        this.spanCount = spanCount;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_defult);
        ButterKnife.bind(this);
        // Replaces the window's default background with a transparent one.
        this.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialogstyle);
        // params.width is set to the full display width in pixels; for example, a 1080-pixel-wide
        // display gives a 1080-pixel-wide dialog.
        Display display = activity.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = display.getWidth();
        window.setAttributes(params);

        dialogTvTitle.setText(""+title);
        // Rows fill left to right; for example, 34 entries in 3 columns make 12 rows, with the
        // last row holding one entry.
        mRvProvince.setLayoutManager(new GridLayoutManager(activity, spanCount));

        adapter = new CommonAdapter<String>(activity, R.layout.vw_choose_college_exam_province_tv, provinces) {
            @Override
            public void convert(ViewHolder holder, String s, int position) {

                TextView tvProvice = holder.getView(R.id.id_tv_provice);
                tvProvice.setText(s);
                // equals is called on the item, so a null item throws, while a null
                // defaultProvince simply matches nothing and leaves every entry gray.
                if(s.equals(defaultProvince)){
                    tvProvice.setBackgroundResource(R.drawable.shape_choose_province_blue_bg_corner);
                    tvProvice.setTextColor(Color.WHITE);
                }else{
                    tvProvice.setBackgroundResource(R.drawable.shape_choose_province_gray_bg_corner);
                    tvProvice.setTextColor(ContextCompat.getColor(mContext,R.color.c323232));
                }
            }
        };
        mRvProvince.setAdapter(adapter);

        // Must come after the adapter is created, because initItemClick dereferences adapter.
        initItemClick();
    }

    /**
     * 选择 Item 点击事件
     */
    public final void initItemClick() {
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                ViewUtils.hideKeyboard(view);

                // The position comes from the adapter, so it indexes the same provinces list the
                // grid shows.
                selected = provinces.get(position);

                adapter.notifyDataSetChanged();

                // With no listener set, the tap only updates selected and closes the dialog.
                if (onSelectListener!=null){
                    onSelectListener.onProvinceSelected(selected);
                }

                dismiss();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }
}
