/*
 * Shows a bottom-anchored, full-width dialog holding a non-cyclic wheel with count entries, each a
 * fixed label followed by a 1-based number. Scrolling the wheel stores the 0-based position in
 * selectedIndex. Confirm dismisses the dialog and passes that index to the listener, and cancel
 * only dismisses. Both buttons reach OnClick through ButterKnife, which binds them in onCreate,
 * and they do nothing when ClickThrottle.allowClick() returns false.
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

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.contrarywind.view.WheelView;
import com.lb.ykzyonline.R;

import app.util.ClickThrottle;

import java.util.ArrayList;
import java.util.List;

import com.contrarywind.listener.OnItemSelectedListener;
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;

public class SelectVolunteerIndexDialog extends Dialog {
    public OnIndexSelectedListener listener;
    public Context context;

    public int count;
    /**
     * Starts at 0, so confirming without touching the wheel reports the first entry. Only the
     * wheel's item-selected callback changes it.
     */
    public int selectedIndex = 0;
    @BindView(R.id.wheelview)
    public WheelView mWheelView;

    /**
     * The context must be an Activity, because onCreate casts it to get the window manager. count
     * sets the number of wheel entries. With 0 the wheel is empty, yet confirm still reports index
     * 0.
     */
    public SelectVolunteerIndexDialog(@NonNull Context context, int count) {
        super(context);
        this.context = context;
        this.count = count;
    }

    @OnClick({R.id.id_tv_cancel, R.id.id_tv_confirm})
    public void OnClick(View v) {
        // A throttled click is ignored entirely, and the dialog stays open.
        if (!ClickThrottle.allowClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.id_tv_cancel:
                dismiss();
                break;
            case R.id.id_tv_confirm:
                // The dialog is dismissed before the listener runs, so the callback sees the
                // dialog already closing.
                dismiss();
                if (listener != null) {
                    listener.onIndexSelected(selectedIndex);
                }
                break;
        }
    }

    public interface OnIndexSelectedListener {
        void onIndexSelected(int selectedIndex);
    }

    public void setListener(OnIndexSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_volunteer_index);
        ButterKnife.bind(this);
        //设置dialog大小
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        Window window = getWindow(); //得到对话框
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialogstyle); // 添加动画
        // The cast throws ClassCastException if the dialog was built with a non-Activity context.
        WindowManager wm = ((Activity) context).getWindowManager();
        Display d = wm.getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams lp = window.getAttributes(); // 获取对话框当前的参数值
        // Combined with bottom gravity, matching the display width makes the dialog span the
        // screen as a bottom sheet.
        lp.width = d.getWidth(); // 宽度设置为屏幕
        window.setAttributes(lp);

        mWheelView.setCyclic(false);
        List<String> indexs = new ArrayList<>();
        // With count 3 the labels end in 1, 2 and 3. Wheel position i is reported as index i, so a
        // label's number is always index + 1.
        for (int i = 0; i < count; i ++) {
            indexs.add("院校志愿" + (i + 1));
        }
        ArrayWheelAdapter<String> sp = new ArrayWheelAdapter<>(indexs);
        mWheelView.setAdapter(sp);
        mWheelView.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int i) {
                selectedIndex = i;
            }
        });
        //设置选中item的颜色
        mWheelView.setTextColorCenter(ContextCompat.getColor(context, R.color.c1E82FF));
        //设置是否根据距离中心选项的远近设置item的透明度
        mWheelView.setAlphaGradient(true);
    }
}
