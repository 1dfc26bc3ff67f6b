/*
 * Shows a full-width dialog pinned to the bottom of the screen for a one-plus-two subject choice.
 * The user picks one primary subject, 物理 or 历史, with two buttons, and two secondary subjects from
 * a four-item grid. After any button or row tap, selectedSubjects is rebuilt as primarySubject
 * followed by secondarySubjects. setupSubjects splits the incoming string to seed both parts and
 * the checked rows. Confirm hands the combined string to the listener once it holds at least three
 * entries.
 */
package com.alvabex.treasy.weight;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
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

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.LogUtils;
import com.lb.ykzyonline.R;
import com.alvabex.treasy.bean.SingleSubjectBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 3+1+2选科dialog
 */
public class SelectThreeOneTwoSubDialog extends Dialog {
    @BindView(R.id.id_tv_physics)
    public TextView mTvPhysics;
    @BindView(R.id.id_tv_history)
    public TextView mTvHistory;
    @BindView(R.id.id_rv_subs)
    public RecyclerView mRvSubs;

    public List<SingleSubjectBean> subjects;
    public Context context;

    /**
     * Starts at 2, the cap on checked secondary rows; row taps adjust it.
     */
    public int selectedCount = 2;
    /**
     * The constructor and setupSubjects replace these defaults; primarySubject and
     * secondarySubjects are the halves that taps recombine into selectedSubjects.
     */
    public String selectedSubjects = "物理,化学,生物";
    public String primarySubject = "物理";
    public String secondarySubjects = "化学,生物";

    /**
     * context must be an Activity, and selectedSubjects must contain at least three
     * comma-separated names, since setupSubjects reads index 2.
     */
    public SelectThreeOneTwoSubDialog(@NonNull Context context,
                                      String selectedSubjects) {
        super(context);
        this.context = context;
        this.subjects = new ArrayList<>();
        this.selectedSubjects = selectedSubjects;
    }

    @OnClick({R.id.id_tv_confirm,R.id.id_tv_history,R.id.id_tv_physics})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.id_tv_confirm:
                LogUtils.e(selectedSubjects);
                // Example: primary 物理 with only 化学 checked gives "物理,化学", length 2, so the toast
                // shows. With no rows checked the string is "物理,", and split drops the trailing
                // empty entry, giving length 1.
                if(selectedSubjects.split(",").length<3){
                    ToastUtils.showShort("请选择3门科目");
                    return;
                }
                if(listener != null){
                    listener.onSubjectSelected(selectedSubjects);
                }
                dismiss();
                break;
            case R.id.id_tv_history:
                // Switching primary keeps the current secondary choice and swaps which button is
                // highlighted.
                primarySubject = "历史";
                selectedSubjects = primarySubject + "," + secondarySubjects;
                mTvHistory.setBackgroundResource(R.drawable.shape_choose_province_blue_bg_corner);
                mTvHistory.setTextColor(ContextCompat.getColor(context, android.R.color.white));
                mTvPhysics.setBackgroundResource(R.drawable.shape_choose_province_gray_bg_corner);
                mTvPhysics.setTextColor(ContextCompat.getColor(context, R.color.c323232));
                break;
            case R.id.id_tv_physics:
                primarySubject = "物理";
                selectedSubjects = primarySubject + "," + secondarySubjects;
                mTvPhysics.setBackgroundResource(R.drawable.shape_choose_province_blue_bg_corner);
                mTvPhysics.setTextColor(ContextCompat.getColor(context, android.R.color.white));
                mTvHistory.setBackgroundResource(R.drawable.shape_choose_province_gray_bg_corner);
                mTvHistory.setTextColor(ContextCompat.getColor(context, R.color.c323232));
                break;
        }
    }

    /**
     * 初始化科目列表
     */
    public final void setupSubjects() {
        // Highlights whichever of 物理 or 历史 appears anywhere in the incoming string, checking 物理
        // first; if neither appears, both buttons keep their layout styling.
        if(isSubjectSelected("物理")){
            mTvPhysics.setBackgroundResource(R.drawable.shape_choose_province_blue_bg_corner);
            mTvPhysics.setTextColor(ContextCompat.getColor(context, android.R.color.white));
            mTvHistory.setBackgroundResource(R.drawable.shape_choose_province_gray_bg_corner);
            mTvHistory.setTextColor(ContextCompat.getColor(context, R.color.c323232));
        }else if(isSubjectSelected("历史")){
            mTvHistory.setBackgroundResource(R.drawable.shape_choose_province_blue_bg_corner);
            mTvHistory.setTextColor(ContextCompat.getColor(context, android.R.color.white));
            mTvPhysics.setBackgroundResource(R.drawable.shape_choose_province_gray_bg_corner);
            mTvPhysics.setTextColor(ContextCompat.getColor(context, R.color.c323232));
        }

        // Treats the first entry as primary and the next two as secondary; "物理,化学,生物" gives
        // primary "物理" and secondary "化学,生物".
        primarySubject = selectedSubjects.split(",")[0];
        secondarySubjects = selectedSubjects.split(",")[1] + "," + selectedSubjects.split(",")[2];

        // A row starts checked when its name appears in the incoming string. When the last two
        // entries are among these four, two rows start checked, matching the initial selectedCount
        // of 2.
        subjects.add(new SingleSubjectBean(3, "生物",isSubjectSelected("生物")));
        subjects.add(new SingleSubjectBean(5, "地理",isSubjectSelected("地理")));
        subjects.add(new SingleSubjectBean(6, "政治",isSubjectSelected("政治")));
        subjects.add(new SingleSubjectBean(7, "化学",isSubjectSelected("化学")));


        mRvSubs.setLayoutManager(new GridLayoutManager(context, 3));
        CommonAdapter<SingleSubjectBean> subjectAdapter = new CommonAdapter<SingleSubjectBean>(
                context, R.layout.rv_item_single_subject, subjects) {

            @Override
            public void convert(ViewHolder holder, SingleSubjectBean bean, final int position) {
                TextView mTvItem = holder.getView(R.id.tv_item);
                mTvItem.setText(bean.getName());
                if (bean.isChecked()) {
                    mTvItem.setBackgroundResource(R.drawable.shape_choose_province_blue_bg_corner);
                    mTvItem.setTextColor(ContextCompat.getColor(mContext, android.R.color.white));
                } else {
                    mTvItem.setBackgroundResource(R.drawable.shape_choose_province_gray_bg_corner);
                    mTvItem.setTextColor(ContextCompat.getColor(mContext, R.color.c323232));
                }
                mTvItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // An unchecked row is refused once two are checked; a checked row always
                        // unchecks.
                        if(!bean.isChecked()){
                            if(selectedCount < 2){
                                selectedCount++;
                                bean.setChecked(true);
                            }else{
                                ToastUtils.showShort("最多选中2门科目");
                            }
                        }else{
                            selectedCount--;
                            bean.setChecked(false);
                        }
                        notifyDataSetChanged();

                        secondarySubjects = "";
                        StringBuffer subBuffer = new StringBuffer();
                        for (int i = 0; i < subjects.size(); i++) {
                            if(subjects.get(i).isChecked()){
                                subBuffer.append("," + subjects.get(i).getName());
                            }
                        }
                        // Secondary names are joined in list order, not tap order, then prefixed
                        // with primarySubject. For example, checking 化学 and then 地理 under primary
                        // 物理 gives "地理,化学" and "物理,地理,化学".
                        secondarySubjects = subBuffer.toString().replaceFirst(",","");
                        selectedSubjects = primarySubject + "," + secondarySubjects;
                    }
                });


            }
        };
        mRvSubs.setAdapter(subjectAdapter);
    }

    /**
     * Returns true only on an exact match with one comma-separated entry. In this class it runs
     * only during setup, before any tap changes selectedSubjects.
     */
    public final boolean isSubjectSelected(String subject){
        String[] oldSubjectArr = selectedSubjects.split(",");
        for (int i = 0; i < oldSubjectArr.length ; i++) {
            if(subject.equals(oldSubjectArr[i])){
                return true;
            }
        }
        return false;
    }

    // 回调接口
    public interface OnSubjectSelectListener {
        void onSubjectSelected(String subject);
    }

    public OnSubjectSelectListener listener;

    public void setListener(OnSubjectSelectListener listener){
        this.listener = listener;
    }

    /**
     * setupSubjects must follow ButterKnife.bind, because it reads both buttons and mRvSubs.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_three_one_two_subject);
        ButterKnife.bind(this);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialogstyle); // 添加动画
        //获取屏幕尺寸
        Display d = ((Activity) context).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = (int) (d.getWidth());
        window.setAttributes(lp);

        setupSubjects();
    }
}
