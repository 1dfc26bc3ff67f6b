/*
 * Settings screen with rows for clearing the image cache, account deletion, the two agreement
 * pages, about, and logout; every tap first passes ClickThrottle, and several rows also report an
 * event through LoginManager. Work that finishes later reports back through the shared handler:
 * message 1 after a cache clear on a background thread, message 2 for logout after a fixed delay.
 * The account-deletion dialog calls back into onDialogButtonClick, whose agree button opens
 * customer service: a server link is requested, and the configured link is used when the request
 * fails or returns an empty link.
 */
package com.alvabex.treasy.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.lb.ykzyonline.R;
import com.alvabex.treasy.base.BaseActivity;
import com.alvabex.treasy.bean.BaseBean;
import com.alvabex.treasy.weight.LoadingDialog;
import com.alvabex.treasy.weight.shadow.ShadowLayout;
import com.tencent.mmkv.MMKV;

import dialog.DestroyAccountDialog;
import dialog.DialogCallback;

import app.dialog.ConversationDialog;

import api.ApiException;
import api.ApiRequests;
import api.ResultCallback;

import app.util.AppUtils;
import app.util.ClickThrottle;
import app.util.ImageCacheManager;
import app.util.ViewUtils;

import app.config.AppConfig;
import app.config.LoginManager;

import org.json.JSONObject;

/**
 * <p>描述：设置</b>
 */
public class SettingActivity extends BaseActivity implements DialogCallback<Object> {

    @BindView(R.id.id_rl_about_us)
    public RelativeLayout mRlAboutUs;
    @BindView(R.id.id_tv1)
    public TextView tv1;
    @BindView(R.id.id_tv2)
    public TextView tv2;
    @BindView(R.id.id_tv_cache)
    public TextView mTvCache;//缓存大小
    @BindView(R.id.id_rl_clear_cache)
    public RelativeLayout mRlClearCache;
    @BindView(R.id.id_rl_user_xieyi)
    public RelativeLayout mRlUserxieyi;
    @BindView(R.id.id_tv3)
    public TextView tv3;
    @BindView(R.id.id_rl_yinsi)
    public RelativeLayout mRlYinsi;
    @BindView(R.id.id_tv4)
    public TextView tv4;
    @BindView(R.id.id_tv5)
    public TextView tv5;
    @BindView(R.id.id_rl_log_off)
    public RelativeLayout mRlLogOff;
    @BindView(R.id.id_tv6)
    public TextView tv6;
    @BindView(R.id.id_rl_destory_acount)
    public RelativeLayout mRlDestoryAcount;
    @BindView(R.id.tv_exit)
    public ShadowLayout tvExit;
    @BindView(R.id.id_tv7)
    public TextView tv7;

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initParams() {

    }

    public static void start2(Context context) {
        Intent intent = new Intent(context, SettingActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        //设置共同沉浸式样式
        immersionBar.titleBar(toolbar).init();
    }

    @Override
    public void initData() {
    }

    /**
     * Created anew for each cache clear but reused by logout when already set; the handler
     * dismisses whichever instance the field holds when its message arrives.
     */
    public LoadingDialog loadingDialog;
    // 注销对话框
    public DestroyAccountDialog destroyAccountDialog;


    /**
     * 请求联系客服的接口
     */
    public final void requestContactService() {
        // A local dialog, separate from the loadingDialog field, dismissed on each of the three
        // outcomes below: WeChat missing, request error, request success.
        LoadingDialog loading = new LoadingDialog(this, "正在加载");
        loading.show();
        //上报事件
        LoginManager.getInstance().reportLoginEvent(this, "MeFragment"//App某个场景
                , "1"//event
                , "我的-联系客服"
                , "");

        // Without WeChat installed no request is made and the user only sees a toast.
        if (AppUtils.isWeChatInstalled(this)) {
            JSONObject configJson = AppConfig.cacheJson;
            // The fallback link is chosen before the request: AppConfig.customerServiceUrl when it
            // is set, otherwise the wx entry of the cached config JSON.
            String customerServiceUrl = AppConfig.customerServiceUrl;
            String wxUrl;
            if (TextUtils.isEmpty(customerServiceUrl)){
                wxUrl = configJson.optString("wx");
            }else {
                wxUrl = customerServiceUrl;
            }
            ApiRequests.getCustomerServiceLinkByDevice(this,
                    new ResultCallback<BaseBean<String>>() {
                        @Override
                        public void onError(ApiException e) {
                            loading.dismiss();
                            openWxWeb(wxUrl);
                        }

                        @Override
                        public void onSuccess(BaseBean data) {
                            loading.dismiss();
                            // A null link opens nothing, while an empty one still reaches
                            // openWxWeb, which swaps in the config wx link.
                            if (data.getData() != null) {
                                String data1 = (String) data.getData();
                                openWxWeb(data1);
                            }
                        }

                    });
        } else {
            loading.dismiss();
            ToastUtils.showShort("请安装微信客户端");
        }
    }

    /**
     * 打开客服链接，链接为空时使用配置中的 wx 链接
     */
    public final void openWxWeb(String url) {
        // Same empty check as the fallback in requestContactService, so a null or empty url ends
        // up as the config wx value; optString gives an empty string when wx is absent.
        JSONObject configJson = AppConfig.cacheJson;
        String wxUrl;
        if (TextUtils.isEmpty(url)){
            wxUrl = configJson.optString("wx");
        }else {
            wxUrl = url;
        }
        NormalWebTestActivity.start(this, wxUrl);
    }

    @Override
    public void onDialogButtonClick(int id) {
        // destroyAccountDialog is assigned in onClick before it is shown, so it is set whenever
        // its buttons call back here; agreeing starts the contact request and closes the dialog at
        // once, without waiting for the request.
        switch (id) {
            case R.id.tv_agree:
                /**
                 * 请求联系客服的接口，然后跳转
                 */
                requestContactService();

                destroyAccountDialog.dismiss();
                break;
            case R.id.tv_cancel:
                destroyAccountDialog.dismiss();
                break;
        }
    }

    @OnClick({R.id.id_rl_destory_acount, R.id.id_rl_user_xieyi, R.id.id_rl_yinsi, R.id.id_rl_about_us, R.id.id_rl_clear_cache, R.id.id_rl_check_update, R.id.id_rl_log_off, R.id.tv_exit})
    @Override
    public void onClick(View view) {
        // Throttled taps are dropped before any event report or dialog.
        if (!ClickThrottle.allowClick()) return;
        switch (view.getId()) {
            case R.id.id_rl_clear_cache:
                //上报事件
                LoginManager.getInstance().reportLoginEvent(this, "SettingActivity"//App某个场景
                        , "1"//event
                        , "设置-清缓"
                        , "");
                // Clearing starts only after the user confirms in this dialog; closing it only
                // dismisses it.
                ConversationDialog dialog = new ConversationDialog(this)
                        .build();

                dialog.setOpenVipText(R.string.clear);
                dialog.setContentGravity(Gravity.CENTER);
                dialog.setContentText(getResources().getString(R.string.clear_info));
                dialog.setListener(new ConversationDialog.ConversationListener() {
                    @Override
                    public void onOpenVip() {
                        /**
                         * 开启一个loading，显示清理中...
                         * 清理完成获取大小
                         * 显示
                         */
                        loadingDialog = new LoadingDialog(SettingActivity.this, "清理中...");
                        loadingDialog.show();
                        dialog.dismiss();
                        // The clear runs off the main thread, and its result is posted as message
                        // 1 with a 500 ms delay, so the handler rather than this thread dismisses
                        // the loading dialog and updates the size text.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                ImageCacheManager.getInstance().clearCache(SettingActivity.this);
                                SettingActivity.this.handler.sendEmptyMessageDelayed(1, 500);
                            }
                        }).start();
                    }

                    @Override
                    public void onClose() {
                        dialog.dismiss();
                    }
                });
                dialog.show();
                break;
            case R.id.id_rl_user_xieyi:
                //上报事件
                LoginManager.getInstance().reportLoginEvent(this, "SettingActivity"//App某个场景
                        , "1"//event
                        , "设置-用协"
                        , "");
                NormalWebActivity.start(this, "https://docs.example/agreement/terms.html", "用户协议");
                break;
            case R.id.id_rl_about_us:
                //上报事件
                LoginManager.getInstance().reportLoginEvent(this, "SettingActivity"//App某个场景
                        , "1"//event
                        , "设置-关于"
                        , "");
                startActivity(new Intent(this, AboutUsActivity.class));
                break;
            case R.id.id_rl_yinsi:
                //上报事件
                LoginManager.getInstance().reportLoginEvent(this, "SettingActivity"//App某个场景
                        , "1"//event
                        , "设置-隐协"
                        , "");
                NormalWebActivity.start(this, "https://docs.example/agreement/privacy.html", "隐私政策");
                break;
            case R.id.id_rl_destory_acount:
                /**
                 * 请求注销账号
                 */
                destroyAccountDialog = new DestroyAccountDialog(this)
                        .setListener(this);
                destroyAccountDialog.show();
                break;
            case R.id.tv_exit:
                //上报事件
                LoginManager.getInstance().reportLoginEvent(this, "SettingActivity"//App某个场景
                        , "1"//event
                        , "我的-设置-退出"
                        , "");
                // 退出登录
                if (loadingDialog == null)
                    loadingDialog = new LoadingDialog(this, "退出中...");

                // Logout itself happens one second later in the handler (message 2), while the
                // loading dialog shows.
                loadingDialog.show();
                handler.sendEmptyMessageDelayed(2, 1000);
                break;
            default:
                break;
        }
    }

    /**
     * Built with the no-argument constructor, so messages run on the looper of the thread that
     * created the activity; both cases touch views and dialogs from there.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            /**
             * 缓存清理完成后在显示
             */
            if (msg.what == 1) {
                if (loadingDialog != null)
                    loadingDialog.dismiss();
                // The size is read again from ImageCacheManager after the clear instead of being
                // set to a fixed value.
                mTvCache.setText(ImageCacheManager.getInstance().getCacheSize(SettingActivity.this));
            }
            if (msg.what == 2) {
                // Logout only resets these three MMKV values; the exit row is hidden the next time
                // onResume runs, since that is where SPF_IS_LOGIN is read.
                MMKV.defaultMMKV().encode("SPF_IS_LOGIN", false);
                MMKV.defaultMMKV().encode("spf_username", "");
                MMKV.defaultMMKV().encode("spf_user_headimg", "");
                ToastUtils.showShort("退出成功");
                if (loadingDialog != null)
                    loadingDialog.dismiss();
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // 设置退出登录按钮的显示与隐藏的控制
        boolean spfIsLogin = MMKV.defaultMMKV().decodeBool("SPF_IS_LOGIN", false);
        if (spfIsLogin) {
//           有登录
            tvExit.setVisibility(View.VISIBLE);
        } else {
//            未登录
            tvExit.setVisibility(View.GONE);
        }
    }

    /**
     * Pairs each row container with its label for ViewUtils.applyItemStyle, including the log-off
     * row with tv6.
     */
    @Override
    public void initPresenter() {
        // 清缓存
        ViewUtils.applyItemStyle(this, mRlClearCache, tv1);
        // 注销账号
        ViewUtils.applyItemStyle(this, mRlDestoryAcount, tv2);
        // 用户协议
        ViewUtils.applyItemStyle(this, mRlUserxieyi, tv3);
        // 隐私协议
        ViewUtils.applyItemStyle(this, mRlYinsi, tv4);
        // 关于我们
        ViewUtils.applyItemStyle(this, mRlAboutUs, tv5);
        ViewUtils.applyItemStyle(this, mRlLogOff, tv6);
        // 退出登录
        ViewUtils.applyItemStyle(this, tvExit, tv7);
    }
}
