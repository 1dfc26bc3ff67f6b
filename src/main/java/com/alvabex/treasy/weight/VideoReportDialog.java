/*
 * Dialog for reporting an ExamVideoBean. It collects a mobile number and a text, checks both
 * locally, and sends them with the video id through ApiRequests.getNewsDetail while a
 * LoadingDialog is shown. Views are bound in onCreate, so OnClick and submitReport need onCreate
 * to have run first. A successful response closes this dialog; an error closes only the loading
 * window, leaving the typed text in place for another try.
 */
package com.alvabex.treasy.weight;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.lb.ykzyonline.R;
import com.alvabex.treasy.bean.BaseBean;
import com.alvabex.treasy.bean.ExamVideoBean;

import api.ApiException;
import api.ApiRequests;
import api.ResultCallback;

public class VideoReportDialog extends Dialog {

    private Activity activity;
    private ExamVideoBean videoBean;

    @BindView(R.id.id_et_mobile)
    EditText mEtMobile;
    @BindView(R.id.id_et_content)
    EditText mEtContent;
    @BindView(R.id.id_ct_report)
    TextView mCtReport;
    /**
     * Created on the first submission that passes both checks and reused for later attempts, so
     * repeated submits show the same loading window.
     */
    private LoadingDialog loadingDialog;

    public VideoReportDialog(@NonNull Activity context, ExamVideoBean bean) {
        super(context);
        activity = context;
        videoBean =  bean;
    }

    @OnClick({R.id.id_rl_close, R.id.id_ct_report})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.id_rl_close:
                dismiss();
                break;
            case R.id.id_ct_report:
                submitReport();
                break;
        }
    }

    private void submitReport() {
        String content = mEtContent.getText().toString().trim();
        String mobile = mEtMobile.getText().toString().trim();
        // The phone is checked first, so when both fields are invalid only the phone message
        // appears; RegexUtils.isMobileSimple decides which numbers are accepted.
        if (TextUtils.isEmpty(mobile) || !RegexUtils.isMobileSimple(mobile)) {
            ToastUtils.showShort("手机号格式有误，请核实");
            return;
        }
        // Length is counted in chars after trim. For example, 9 characters padded with spaces is
        // still rejected, while exactly 10 passes.
        if (TextUtils.isEmpty(content) || content.length() <10) {
            ToastUtils.showShort("输入的内容少于10个字");
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(activity,"举报中");
        }
        loadingDialog.show();
        ApiRequests.getNewsDetail(activity, videoBean.getVideo_id(), mobile,content, new ResultCallback<BaseBean>() {

            @Override
            public void onSuccess(BaseBean response) {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                ToastUtils.showShort("举报成功");
                // The qualified this names the outer dialog from inside the anonymous callback, so
                // the report dialog itself is closed after success.
                VideoReportDialog.this.dismiss();
            }

            @Override
            public void onError(ApiException e) {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                ToastUtils.showShort("失败");
            }


        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_report_video);
        // A transparent window background leaves only the layout's own shapes visible.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Binding must follow setContentView, because the ids are looked up in the inflated
        // layout; until then every @BindView field is null.
        ButterKnife.bind(this);
    }
}
