/*
 * Shows a full-width dialog pinned to the bottom of the screen for picking three subjects from a
 * fixed list, seven for 浙江 and six otherwise. It reports the choice as one comma-separated string.
 * setupSubjectList builds the list and pre-checks every subject named in the incoming
 * selectedSubjects. Each row tap toggles its bean, keeps selectedCount between zero and three, and
 * rebuilds selectedSubjects from the checked rows in list order. The confirm handler passes that
 * string to the listener only once selectedCount is at least three.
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
 * 7选3dialog
 */
public class SelectSevenSubDialog extends Dialog {
    @BindView(R.id.id_rv_subs)
    public RecyclerView mRvSubs;

    public List<SingleSubjectBean> subjects;
    public Context context;

    /**
     * Starts at 3 whatever the constructor string names; row taps adjust it, and both the
     * three-item cap and the confirm check read it.
     */
    public int selectedCount = 3;
    /**
     * Comma-separated subject names; replaced by the constructor argument, then rebuilt after
     * every row tap.
     */
    public String selectedSubjects = "物理,化学,生物";

    public String province;

    /**
     * context must be an Activity, because onCreate casts it to read the screen width.
     */
    public SelectSevenSubDialog(@NonNull Context context, String province, String selectedSubjects) {
        super(context);
        this.context = context;
        this.subjects = new ArrayList<>();
        this.province = province;
        this.selectedSubjects = selectedSubjects;
    }

    @OnClick({R.id.id_tv_confirm})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.id_tv_confirm:
                LogUtils.e(selectedSubjects);
                // Confirm is blocked until three rows are checked; at three, the string goes to
                // the listener and the dialog closes.
                if(selectedCount< 3){
                    ToastUtils.showShort("最多选中3门科目");
                    return;
                }
                if(listener != null){
                    listener.onSubjectSelected(selectedSubjects);
                }
                dismiss();
                break;
        }
    }

    /**
     * 初始化科目列表
     */
    public final void setupSubjectList() {
        // The two branches differ only by 技术; ids 1 to 7 follow list order.
        if(province.equals("浙江")){
            subjects.add(new SingleSubjectBean(1, "物理", isDefaultSubject("物理")));
            subjects.add(new SingleSubjectBean(2, "化学", isDefaultSubject("化学")));
            subjects.add(new SingleSubjectBean(3, "生物", isDefaultSubject("生物")));
            subjects.add(new SingleSubjectBean(4, "历史", isDefaultSubject("历史")));
            subjects.add(new SingleSubjectBean(5, "地理", isDefaultSubject("地理")));
            subjects.add(new SingleSubjectBean(6, "政治", isDefaultSubject("政治")));
            subjects.add(new SingleSubjectBean(7, "技术", isDefaultSubject("技术")));
        }else{
            subjects.add(new SingleSubjectBean(1, "物理", isDefaultSubject("物理")));
            subjects.add(new SingleSubjectBean(2, "化学", isDefaultSubject("化学")));
            subjects.add(new SingleSubjectBean(3, "生物", isDefaultSubject("生物")));
            subjects.add(new SingleSubjectBean(4, "历史", isDefaultSubject("历史")));
            subjects.add(new SingleSubjectBean(5, "地理", isDefaultSubject("地理")));
            subjects.add(new SingleSubjectBean(6, "政治", isDefaultSubject("政治")));
        }

        mRvSubs.setLayoutManager(new GridLayoutManager(context, 3));
        CommonAdapter<SingleSubjectBean> subjectAdapter = new CommonAdapter<SingleSubjectBean>(
                context, R.layout.rv_item_seven_subject, subjects) {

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
                        // A tap on an unchecked row is refused when three are already checked; a
                        // tap on a checked row always unchecks it.
                        if(!bean.isChecked()){
                            if(selectedCount < 3){
                                selectedCount++;
                                bean.setChecked(true);
                            }else{
                                ToastUtils.showShort("最多选中3门科目");
                            }
                        }else{
                            selectedCount--;
                            bean.setChecked(false);
                        }
                        notifyDataSetChanged();

                        // Example: with 物理 and 生物 checked the buffer holds ",物理,生物", and
                        // replaceFirst strips the leading comma to give "物理,生物"; with nothing
                        // checked the result is empty.
                        selectedSubjects = "";
                        StringBuffer subBuffer = new StringBuffer();
                        for (int i = 0; i < subjects.size(); i++) {
                            if(subjects.get(i).isChecked()){
                                subBuffer.append("," + subjects.get(i).getName());
                            }
                        }

                        selectedSubjects = subBuffer.toString().replaceFirst(",","");
                    }
                });


            }
        };
        mRvSubs.setAdapter(subjectAdapter);
    }

    /**
     * Returns true only when the subject exactly equals one comma-separated entry of
     * selectedSubjects. It has to run before row taps rebuild that string, as setupSubjectList
     * does.
     */
    public final boolean isDefaultSubject(String subject){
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
     * setupSubjectList runs last because it needs mRvSubs, which ButterKnife.bind fills from the
     * layout set just before.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_seven_subject);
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

        setupSubjectList();
    }
}
