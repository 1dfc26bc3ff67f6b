/*
 * XPopup dropdown with a partial shadow that lists strings and reports the chosen one to
 * SchoolTabActivity as a filter. The constructor copies the given list and stores the type.
 * onCreate builds a RecyclerView with dividers over that same list. A tap passes the chosen string
 * to activity.applyFilter and then dismisses; for the "全部" entry it passes the activity's hotMajor
 * when type is 4, or hotCareer when type is 6. updateData replaces the type and the list contents
 * in place, so it depends on onCreate having run.
 */
package com.alvabex.treasy.weight;

import android.content.Context;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lb.ykzyonline.R;
import com.alvabex.treasy.activity.SchoolTabActivity;
import com.lxj.xpopup.impl.PartShadowPopupView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class CommonPopupWindow extends PartShadowPopupView {
    public CommonAdapter<String> adapter;
    /**
     * The adapter keeps this same list reference, so contents must be changed in place, as
     * updateData does; assigning a new list would leave the adapter showing the old one.
     */
    public List<String> majors = new ArrayList<>();
    public RecyclerView recyclerView;
    public String popularMajors = "" ;
    public String selectedMajor;
    public int type = 0;
    public SchoolTabActivity activity;

    /**
     * The context must be a SchoolTabActivity, or the cast throws ClassCastException; the incoming
     * list is copied, so later changes to the caller's list do not show here.
     */
    public CommonPopupWindow(@NonNull Context context , int type ,List<String> major) {
        super(context);
        activity = (SchoolTabActivity) context;
        this.type = type;
        majors.clear();
        majors.addAll(major);
        Log.e("sa======","===="+"CommonPopupWindow"+majors.size());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        recyclerView = findViewById(R.id.rv_major_classification);
        Log.e("sa======","===="+"onCreate"+majors.size());
        //设置分割线
        recyclerView.addItemDecoration(new DividerDecoration(
                getContext(), ContextCompat.getDrawable(getContext(),  R.drawable.shape_list_divider), 1));
        adapter = new CommonAdapter<String>(getContext(), R.layout.rv_list_fl,majors){
            @Override
            public void convert(ViewHolder holder, final String s, final int position) {
                holder.setText(R.id.tv_text , s);
                    }
                };
        recyclerView.setAdapter(adapter);
                //设置每个item点击事件
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // A position outside the list is ignored, but the popup is still dismissed below.
                if(position >= 0 && position < majors.size()) {
                    selectedMajor = majors.get(position);

                    // With any type other than 4 or 6, the "全部" entry is passed on as the literal
                    // string.
                    if(selectedMajor.equals("全部") && 4 == type ){
                        activity.applyFilter(activity.hotMajor,type);
                    }else if(selectedMajor.equals("全部") && 6 == type){
                        activity.applyFilter(activity.hotCareer,type);
                    }else {
                        activity.applyFilter(selectedMajor,type);
                    }
                }
                dismiss();//关闭
            }
                    @Override
                    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                        return false;
                    }
                });
            }

            @Override
            public void onDismiss() {
                super.onDismiss();

            }

    @Override
    public void onShow() {
        super.onShow();
        Log.e("sa=======","===show"+majors.size());
    }

    // notifyAllData:用于刷新数据

    public  void  updateData(int t, List<String> major){
        Log.e("sa=======","===notifyAllData");

        // The adapter is created in onCreate, so calling this before the popup has been created
        // fails on notifyDataSetChanged.
        type = t;
        majors.clear();
        majors.addAll(major);
        adapter.notifyDataSetChanged();//刷新数据
    }
    /**
     * XPopup inflates this layout into the shadow container; it must contain
     * rv_major_classification, which onCreate looks up.
     */
    @Override
    public int getImplLayoutId() {
        return R.layout.custom_popup_list;
    }

    public String getPopularMajors(){
        return popularMajors;
    }
}
