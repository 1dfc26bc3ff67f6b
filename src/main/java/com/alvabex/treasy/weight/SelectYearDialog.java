/*
 * Presents the years in a four-column grid inside a bottom-anchored, full-width dialog, with the
 * entry equal to currentYear drawn in the highlighted style. onCreate builds the grid's adapter
 * over the dialog's own years list and then installs the item-click handler. Tapping a cell stores
 * the year and its position, refreshes the grid, passes the year to the listener and closes the
 * dialog. The dialog needs a BatchActivity, whose window manager supplies the screen width.
 */
package com.alvabex.treasy.weight;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lb.ykzyonline.R;
import com.alvabex.treasy.activity.BatchActivity;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class SelectYearDialog extends Dialog {
    public OnYearSelectedListener listener;
    public Activity activity;

    @BindView(R.id.id_rv_province)
    public RecyclerView mRvProvince;

    /**
     * Fixed at construction; convert compares each cell against it to choose the highlighted
     * style.
     */
    public String currentYear = "";
    public String selectedYear = "";
    public CommonAdapter adapter;
    public int selectedIndex;
    /**
     * The constructor copies the caller's items here, so later changes to the caller's list do not
     * reach the grid. The adapter is built over this same list, so a click position indexes it
     * directly.
     */
    public List<String> years = new ArrayList<>();

    public SelectYearDialog(BatchActivity activity, String currentYear, List<String> items) {
        super(activity);
        this.activity = activity;
        this.currentYear = currentYear;
        years.clear();
        years.addAll(items);
    }

    @OnClick({R.id.id_tv_confirm})
    public void Onclick(View v) {
        switch (v.getId()) {
            case R.id.id_tv_confirm:
                break;
        }
    }

    /**
     * Must run after onCreate has created the adapter, otherwise adapter is null and this throws.
     */
    public final void setupItemClickListener() {
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // position comes from the adapter backed by years, so it is a valid index into
                // that list.
                selectedYear = years.get(position);
                selectedIndex = position;
                adapter.notifyDataSetChanged();
                if (listener != null) {
                    listener.onYearSelected(selectedYear);
                }
                // The listener runs before dismiss, so it receives the year while the dialog is
                // still showing.
                dismiss();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    public interface OnYearSelectedListener {
        void onYearSelected(String year);
    }

    public void setListener(OnYearSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_year);
        ButterKnife.bind(this);
        //设置dialog大小
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        Window window = getWindow(); //得到对话框
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialogstyle); // 添加动画
        WindowManager wm = activity.getWindowManager();
        Display d = wm.getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams lp = window.getAttributes(); // 获取对话框当前的参数值
        lp.width = d.getWidth(); // 宽度设置为屏幕
        window.setAttributes(lp);
        // Four columns per row, so for example six years fill one row of four and a second row of
        // two.
        mRvProvince.setLayoutManager(new GridLayoutManager(activity, 4));
        adapter = new CommonAdapter<String>(activity, R.layout.vw_choose_college_exam_province_tv, years) {
            @Override
            public void convert(ViewHolder holder, String item, int position) {
                TextView tvProvince = holder.getView(R.id.id_tv_provice);
                tvProvince.setText(item);
                // A null currentYear highlights nothing, while a null item in years would throw
                // here.
                if (item.equals(currentYear)) {
                    tvProvince.setBackgroundResource(R.drawable.shape_choose_province_blue_bg_corner);
                    // Fully opaque white text on the highlighted background.
                    tvProvince.setTextColor(0xffffffff);
                } else {
                    tvProvince.setBackgroundResource(R.drawable.shape_choose_province_gray_bg_corner);
                    tvProvince.setTextColor(ContextCompat.getColor(mContext, R.color.c323232));
                }

            }
        };
        mRvProvince.setAdapter(adapter);

        setupItemClickListener();
    }

}
