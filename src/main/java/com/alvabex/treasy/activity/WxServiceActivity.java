/*
 * Shows a WeChat customer-service screen. initParams reads an optional type and image URL from the
 * launching Intent. When type is not 1 and no URL was passed, it falls back to a qrcode URL from
 * AppConfig.cacheJson, and initPresenter then loads that URL into the image with Glide. Tapping
 * the tv_save_qrcode view opens a mini program page in WeChat, or shows a toast asking the user to
 * install WeChat when it is absent.
 */
package com.alvabex.treasy.activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.lb.ykzyonline.R;
import com.alvabex.treasy.base.BaseActivity;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.util.AppUtils;

import org.json.JSONObject;

import app.config.AppConfig;

/**
 * 微信客服
 */
public class WxServiceActivity extends BaseActivity {

    @BindView(R.id.img_qrcode)
    public ImageView imgQrcode;
    @BindView(R.id.tv_text)
    public TextView tvText;

    /**
     * Value of the arg_type extra. 1 switches the screen to the one-to-one expert title and
     * caption; any other value, default 0, uses the cached qrcode fallback.
     */
    public int type = 0;
    public String url;

    @OnClick({R.id.tv_save_qrcode})
    public void OnClick(View view) {

        if (view.getId() == R.id.tv_save_qrcode) {
            if (AppUtils.isWeChatInstalled(this)) {
                jumpToMiniProgram(this);
            } else {
                ToastUtils.showShort("请安装微信客户端");
            }
        }
    }


    /**
     * 跳转到小程序
     */
    public final void jumpToMiniProgram(Context context) {

        // The request goes through the WeChat OpenSDK, and sendReq hands it to the installed
        // WeChat app, which is why OnClick checks for installation first.
        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        // 小程序原始id
        req.userName = "YOUR_MINI_PROGRAM_ID";
        // 小程序页面
        req.path = "pages/center/baoming";
        // 0 为正式版
        req.miniprogramType = 0;
        api.sendReq(req);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        immersionBar.titleBar(toolbar).init();
    }

    @Override
    public void initParams() {
        type = getIntent().getIntExtra("arg_type", 0);
        url = getIntent().getStringExtra("arg_url");

        if (type == 1) {
            setTitle("微信一对一专家");
            tvText.setText("专家一对一咨询");
        } else {
            JSONObject json = AppConfig.cacheJson;
            // An explicit arg_url wins; the cached value is read only when the extra is missing or
            // empty, and optString yields an empty string if the key is absent.
            if (TextUtils.isEmpty(url)) {
                url = json.optString("qrcode", "");
            }
        }
    }

    @Override
    public void initPresenter() {
        // url comes from initParams, so this must run after it; with type 1 and no arg_url, url
        // stays null and the image is left empty.
        if (!TextUtils.isEmpty(url)) {
            Glide.with(this).load(url).into(imgQrcode);
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wx_service;
    }
}
