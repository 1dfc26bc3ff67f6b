/*
 * Bottom-anchored dialog that spans the screen width and shows the saved province and screening
 * choices, letting the user change them. onCreate inflates the layout, binds the views with
 * ButterKnife, sizes the window, fills the two summary texts from SPUtils, and then wires the
 * click handlers. The two selection rows open SelectProvinceActivity or SelectScreenActivity and
 * close the dialog. The confirm text closes the dialog and notifies the optional
 * OnConfirmListener.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.reflect.TypeToken;
import com.lb.ykzyonline.R;
import com.alvabex.treasy.activity.SelectProvinceActivity;
import com.alvabex.treasy.activity.SelectScreenActivity;
import com.alvabex.treasy.bean.ScreenBean;

import java.util.ArrayList;

public class CityAndIntentionDialog extends Dialog {

    /**
     * Host activity, used to launch the selection screens and to read the display width.
     */
    public Activity activity;
    /**
     * Optional callback set by the caller; while it is null, confirming only dismisses the dialog.
     */
    public OnConfirmListener listener;
    @BindView(R.id.id_iv_close)
    public ImageView idIvClose;

    @BindView(R.id.id_ll_sel_school_city)
    public LinearLayout idLlSelSchoolCity;
    @BindView(R.id.id_ll_sel_school_type)
    public LinearLayout idLlSelSchoolType;
    @BindView(R.id.id_iv_success)
    public TextView idIvSuccess;
    @BindView(R.id.id_tv_city_content)
    public TextView idTvCityContent;
    @BindView(R.id.id_tv_school_type_content)
    public TextView idTvSchoolTypeContent;


    public CityAndIntentionDialog(@NonNull Activity context) {
        super(context);
        this.activity = context;
    }

    /**
     * Starts the province picker from the host activity and dismisses the dialog; a newly picked
     * value is shown only when another instance runs onCreate, which reads SPUtils.
     */
    private void onSchoolCityClick(View view) {
        SelectProvinceActivity.start(activity);
        dismiss();
    }

    private void onSchoolTypeClick(View view) {
        SelectScreenActivity.start(activity);
        dismiss();
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    /**
     * The dialog is dismissed before the listener runs, so the callback fires with the dialog
     * already closing.
     */
    private void onSuccessClick(View view) {
        dismiss();
        if (listener != null) {
            listener.onConfirm();
        }
    }

    /**
     * Must run after ButterKnife.bind, because the bound view fields are null until then; onCreate
     * calls it as its last step.
     */
    public final void initListeners() {
        idLlSelSchoolCity.setOnClickListener(view -> onSchoolCityClick(view));
        idLlSelSchoolType.setOnClickListener(view -> onSchoolTypeClick(view));
        idIvClose.setOnClickListener(view -> onCloseClick(view));
        idIvSuccess.setOnClickListener(view -> onSuccessClick(view));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_sel_city_intention);
        ButterKnife.bind(this);
        // Makes the window background transparent, so only what the inflated layout draws is
        // visible.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);  //设置弹出位置
        window.setWindowAnimations(R.style.dialogstyle);//设置弹出动画

        Display disp =  activity.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = window.getAttributes();   //获取对话框当前的参数值

        // Matching the window width to the display width makes the bottom-anchored dialog reach
        // both screen edges.
        p.width = disp.getWidth() ; //宽度设置为屏幕

        window.setAttributes(p);     //设置生效

        // The city text is replaced only when a non-empty value is stored; otherwise the layout's
        // default text stays.
        String s = SPUtils.getInstance().getString("sel_province_flag");
        if(!s.isEmpty()){
            idTvCityContent.setText(""+s);
        }
        // Three stored JSON arrays of ScreenBean; the summary is built when at least one of them
        // is non-empty.
        String s1 = SPUtils.getInstance().getString("sel_screen_flag1");
        String s2 = SPUtils.getInstance().getString("sel_screen_flag2");
        String s3 = SPUtils.getInstance().getString("sel_screen_flag3");

        if(!s1.isEmpty() || !s2.isEmpty() || !s3.isEmpty()){
            StringBuffer str = new StringBuffer();
            ArrayList<ScreenBean> List1 = GsonUtils.fromJson(s1,new TypeToken<ArrayList<ScreenBean>>(){}.getType());
            ArrayList<ScreenBean> List2 = GsonUtils.fromJson(s2,new TypeToken<ArrayList<ScreenBean>>(){}.getType());
            ArrayList<ScreenBean> List3 = GsonUtils.fromJson(s3,new TypeToken<ArrayList<ScreenBean>>(){}.getType());

            // Each flagged entry's name is appended followed by a comma, and unflagged entries are
            // skipped; across the three lists, flagged names "A" and "B" give "A,B,".
            for (int i = 0; i < List1.size(); i++) {
                ScreenBean screenBean = List1.get(i);
                if (screenBean.isScrrenFlag()) {
                    str.append(screenBean.getScreenName());
                    if(List1.size()>0){
                        str.append(",");
                    }
                }
            }
            for (int i = 0; i < List2.size(); i++) {
                ScreenBean screenBean = List2.get(i);
                if (screenBean.isScrrenFlag()) {
                    str.append(screenBean.getScreenName());
                    if(List2.size()>0){
                        str.append(",");
                    }
                }
            }
            for (int i = 0; i < List3.size(); i++) {
                ScreenBean screenBean = List3.get(i);
                if (screenBean.isScrrenFlag()) {
                    str.append(screenBean.getScreenName());
                    if(List3.size()>0){
                        str.append(",");
                    }
                }
            }
            // The last character is dropped when it is a comma and the text is longer than one
            // character, so "A,B," becomes "A,B".
            String str2_intention = str.toString();
            if(str2_intention.length() >1 && str2_intention.substring(str2_intention.length()-1,str2_intention.length()).equals(",")){
                str2_intention = str2_intention.substring(0,str2_intention.length() - 1 );//截取最后一个字符（逗号）
            }

            idTvSchoolTypeContent.setText(""+str2_intention);
        }

        initListeners();
    }

    public interface OnConfirmListener {
        void onConfirm();
    }
}
