/*
 * Update prompt dialog that shows a version heading and the release notes, with an update button
 * that calls UpdateListener and then swaps itself for a progress bar. Progress is pushed in from
 * outside through the static setProgress, and every dismiss clears a flag in MMKV. The back key is
 * swallowed, so the dialog closes only through the close icon (shown only when
 * AppConfig.subjectType is 1), a touch outside, or a dismiss call.
 */
package app.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lb.ykzyonline.R;
import com.tencent.mmkv.MMKV;

import app.config.AppConfig;

/*
 * 升级弹窗
 */
public class UpdateDialog extends DefaultDialog implements View.OnClickListener {

    private final UpdateListener listener;
    /**
     * Static, so setProgress always drives the bar of the most recently constructed UpdateDialog.
     */
    private static ProgressBar progressBar;
    private Button updateButton;
    private LinearLayout progressLayout;

    @SuppressLint("SetTextI18n")
    public UpdateDialog(Context context, String version, String content, UpdateListener listener) {
        super(context);
        setContentView(R.layout.dialog_updata);
        this.listener = listener;

        findViewById(R.id.btn_update_app).setOnClickListener(this);
        ImageView closeIcon = findViewById(R.id.id_iv_dis);
        findViewById(R.id.id_iv_dis).setOnClickListener(this);
        progressLayout = findViewById(R.id.progress_lin);
        progressBar = findViewById(R.id.progressbar);
        updateButton = findViewById(R.id.btn_update_app);
        //设置点击外部是否可取消
        setCanceledOnTouchOutside(true);
        TextView vnTextV = findViewById(R.id.dg_updata_versionName_tx);
        TextView cententTextV = findViewById(R.id.dg_updata_centent_tx);
        vnTextV.setText("发现新版本,v" + version + "来啦~");
        cententTextV.setText("【优化】界面优化功能升级\n【升级】作文文库资源升级更多文章");

        cententTextV.setText(content);
        // With a max of 100, values passed to setProgress are read as percentages from 0 to 100.
        progressBar.setMax(100);
        if (AppConfig.subjectType == 1){
            closeIcon.setVisibility(View.VISIBLE);
        }else{
            closeIcon.setVisibility(View.GONE);
        }
    }

    public static void setProgress(int value) {
        progressBar.setProgress(value);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        MMKV kv = MMKV.defaultMMKV();
        // Stores false under this key on every dismiss, however the dialog was closed.
        kv.encode("spf_order_UPATA", false);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_update_app:
                // Without a listener the button does nothing and stays visible.
                if (this.listener != null) {
                    this.listener.onUpdate(null);
                    updateButton.setVisibility(View.GONE);
                    progressLayout.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.id_iv_dis:
                this.dismiss();
                break;
            default:
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) { // 监控/拦截/屏蔽返回键
            // Returning true consumes the back press, so it never reaches the default handling
            // that would cancel the dialog.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
