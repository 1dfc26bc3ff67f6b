/*
 * Signs the user in either through WeChat with the UMeng share SDK or through JVerification's
 * one-tap phone-number flow, then stores the user record the server returns. The WeChat path
 * starts at the login click, which proceeds only once the protocol toggle is checked. From there,
 * authListener shows a progress dialog, and on completion getWxUserInfo fetches the profile and
 * sends openid and unionid to ApiRequests.login. The phone path installs two custom auth-page
 * configs, and loginAuth then hands a token to loginWithVerifyToken. Both server callbacks dismiss
 * the shared progressDialog and persist the result when the user id is positive.
 */
package com.alvabex.treasy.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jiguang.verifysdk.api.AuthPageEventListener;
import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.JVerifyUIClickCallback;
import cn.jiguang.verifysdk.api.JVerifyUIConfig;
import cn.jiguang.verifysdk.api.PrivacyBean;
import cn.jiguang.verifysdk.api.VerifyListener;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.lb.ykzyonline.R;
import com.alvabex.treasy.base.BaseActivity;
import com.alvabex.treasy.bean.BaseBean;
import com.alvabex.treasy.bean.UserInfoBean;
import com.alvabex.treasy.weight.LoadingDialog;
import com.tencent.mmkv.MMKV;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import api.ApiException;
import api.ApiRequests;
import api.ResultCallback;

import app.config.AppConfig;
import app.config.LoginManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class WxLoginActivity extends BaseActivity {
    /**
     * Checkbox for the protocol; its background is swapped between the selected and unselected
     * drawables to mirror protocolChecked.
     */
    @BindView(R.id.id_iv_select)
    public ImageView mIvSelect;
    /**
     * Shared by every login path. showProgressDialog replaces it with a new instance, and
     * dismissProgressDialog hides whichever instance is current.
     */
    public ProgressDialog progressDialog;
    /**
     * Created lazily by authListener.onStart, so later starts reuse the same instance.
     */
    public LoadingDialog loadingDialog;
    /**
     * Gates the WeChat login click. It starts false, is flipped only by the protocol toggle and is
     * not written to the saved state, so a recreated activity needs the box ticked again.
     */
    public boolean protocolChecked = false;

    /**
     * Starts the activity with no extras; the custom WeChat button on the auth page uses this to
     * open the screen.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, WxLoginActivity.class));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the UMShareAPI instance tied to this activity after the base teardown has run.
        UMShareAPI.get(this).release();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Forwards the bundle to UMShareAPI so the SDK can keep its own authorization state if the
        // activity is recreated.
        UMShareAPI.get(this).onSaveInstanceState(outState);
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // Extends the base class's immersion bar with title-bar spacing for toolbar, and init
        // applies the combined settings.
        immersionBar.titleBar(toolbar).init();
    }

    @Override
    public void initParams() {
        // Only builds a dialog with the login message and does not show it; showProgressDialog
        // later dismisses and replaces this instance.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("登录中");
    }

    @Override
    public void initData() {

    }

    @Override
    public void initPresenter() {
        // Syncs the checkbox drawable with protocolChecked. Because the flag starts false, a fresh
        // start shows the unselected icon.
        if (protocolChecked) {
            mIvSelect.setBackgroundResource(R.drawable.icon_login_select_proctol);
        } else {
            mIvSelect.setBackgroundResource(R.drawable.icon_login_unselect_proctol);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wx_login;
    }


    /**
     * QQ/微信授权等
     */
    public UMAuthListener authListener = new UMAuthListener() {
        // Runs when authorization begins. It prepares loadingDialog once and shows a fresh
        // progress dialog, which stays up until a later callback dismisses it.
        @Override
        public void onStart(SHARE_MEDIA platform) {
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(WxLoginActivity.this, "登陆中");
            }
            showProgressDialog("登录中");
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // Authorization alone does not log in. Completion calls getWxUserInfo, which requests
            // the profile and calls the server, and that chain is what closes the dialog.
            getWxUserInfo();
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            // On an authorization error the dialog is closed, and the throwable's message is both
            // toasted and logged.
            dismissProgressDialog();
            ToastUtils.showShort(t.getMessage());
            LogUtils.e("authListener 错误" + t.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            // Cancelling only closes the dialog and logs. The user stays on this screen and
            // protocolChecked is unchanged.
            dismissProgressDialog();
            LogUtils.e("UMAuthListener 用户已取消");
        }
    };


    /**
     * 获取用户信息
     */
    public final void getWxUserInfo() {
        // Resolves the WeChat platform through its SNS platform entry. The profile is then fetched
        // with a listener whose server call is what completes the login.
        SHARE_MEDIA umengId = SHARE_MEDIA.WEIXIN.toSnsPlatform().mPlatform;
        final UMShareAPI mShareAPI = UMShareAPI.get(WxLoginActivity.this);
        mShareAPI.getPlatformInfo(WxLoginActivity.this, umengId, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                StringBuilder sb = new StringBuilder();
                // Only the map's keys go into the log string. The values for openid, unionid, name
                // and iconurl are read separately below.
                Set<String> keys = data.keySet();
                for (String key : keys) {
                    // values may contain access tokens, so only the keys are logged
                    sb.append(key).append("\n");
                }
                LogUtils.e(sb.toString());
                // Sends login type 2 with the current user's id from LoginManager, plus openid and
                // unionid from the profile map; the other string arguments are fixed. If a key is
                // missing, data.get returns null and that null is passed on as is.
                ApiRequests.login(WxLoginActivity.this,2, LoginManager.getInstance().getUserInfo().getId(),"", data.get("openid"),data.get("unionid"),"0","0", new ResultCallback<BaseBean<UserInfoBean>>() {
                    @Override
                    public void onError(ApiException error) {
                        // TextUtils.isEmpty covers both null and empty, so the generic failure
                        // toast appears only when the server gives no usable message.
                        if (!TextUtils.isEmpty(error.getMessage())) {
                            ToastUtils.showShort(error.getMessage());
                        } else {
                            ToastUtils.showShort("登录失败");
                        }
                        dismissProgressDialog();
                    }

                    @Override
                    public void onSuccess(BaseBean<UserInfoBean> response) {
                        dismissProgressDialog();
                        // A login counts only when data is present with an id above zero. For
                        // example, id 0 or a null body falls to the else branch, which toasts the
                        // server message and leaves the activity open.
                        if (response.getData()!=null && response.getData().getId() > 0) {
                            // Stores the user JSON and the login flag, then the WeChat nickname
                            // and avatar URL. Those last two come from the profile map, not from
                            // the server response.
                            MMKV.defaultMMKV().encode("spf_userinfo", GsonUtils.toJson(response.getData()));
                            MMKV.defaultMMKV().encode("SPF_IS_LOGIN", true);
                            MMKV.defaultMMKV().encode("spf_username", data.get("name"));
                            MMKV.defaultMMKV().encode("spf_user_headimg", data.get("iconurl"));
                            // Result code 300 is set before finish so the launching activity
                            // receives it in onActivityResult.
                            setResult(300);
                            finish();
                            ToastUtils.showShort("登录成功");
                            // The event report comes after finish; the activity is still a usable
                            // context here because finish only schedules teardown.
                            LoginManager.getInstance().reportSimpleEvent(WxLoginActivity.this, "2");
                        } else {
                            ToastUtils.showShort(response.getMessage());
                        }
                    }
                });
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                // A failed profile fetch closes the dialog and is only logged, whereas
                // authListener.onError also shows a toast.
                dismissProgressDialog();
                LogUtils.e("getWxUserInfo 错误" + t.getMessage());
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                dismissProgressDialog();
                LogUtils.e("getWxUserInfo 用户已取消");
            }
        });

    }

    /**
     * 一键登录
     */
    public final void startVerifyLogin() {
        //设置授权UI
        configAbilityPage();
        // Runs right after configAbilityPage so the SDK auth pages use the custom configs built
        // for this attempt.
        JVerificationInterface.loginAuth(this, true, new VerifyListener() {
            @Override
            public void onResult(int code, String content, String operator) {
                // Code 6000 is the only branch treated as success. In that case the SDK page is
                // closed and content is used as the token; any other code only closes the progress
                // dialog.
                if (code == 6000) {
                    JVerificationInterface.dismissLoginAuthActivity();
                    loginWithVerifyToken(content);
                } else {
                    dismissProgressDialog();
                }
                // on success the content is the login token and is not logged
                LogUtils.e("[" + code + "]message=" + (code == 6000 ? "" : content) + ", operator=" + operator);
            }
        }, new AuthPageEventListener() {
            @Override
            public void onEvent(int code, String s1) {
                // Auth-page events are only logged and change neither the dialog nor the login
                // state.
                LogUtils.e("[onEvent]. [" + code + "]message=" + s1);
            }
        });
    }

    /**
     * 配置授权UI
     */
    public final void configAbilityPage() {
        // Both configs are rebuilt on every call, so each attempt creates new custom views instead
        // of reusing views attached to an earlier auth page.
        JVerifyUIConfig uiConfig = buildWxAuthUiConfig();
        JVerifyUIConfig uiConfig1 = buildAuthUiConfig();
        JVerificationInterface.setCustomUIWithConfig(uiConfig, uiConfig1);
    }

    public void showProgressDialog(String message) {
        // Dismissing first keeps at most one dialog on screen; the old instance is then replaced
        // and dropped.
        dismissProgressDialog();
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(message);
        progressDialog.show();
    }

    public void dismissProgressDialog() {
        // Does nothing when no dialog exists or it is already hidden, so any callback can call it
        // without tracking whether a dialog was shown.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * 授权页面UI配置
     */
    public final JVerifyUIConfig buildAuthUiConfig() {

        //自定义控件，以下为自定义按钮示例
        JVerifyUIConfig.Builder builder = new JVerifyUIConfig.Builder();
        List<PrivacyBean> privacyBeanList = new ArrayList<>();
        // Privacy entries appear in list order, user agreement first and then privacy policy, each
        // with an empty third field.
        privacyBeanList.add(new PrivacyBean("《用户协议》", "https://docs.example/agreement/terms.html", ""));
        privacyBeanList.add(new PrivacyBean("《隐私政策》", "https://docs.example/agreement/privacy.html", ""));
        // Navigation-bar button aligned to the right edge; clicking it only shows a fixed toast.
        Button customNavControlButton = new Button(this);
        customNavControlButton.setText("导航栏按钮");
        customNavControlButton.setTextColor(0xFF3A404C);
        customNavControlButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        RelativeLayout.LayoutParams leftLayoutParam = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        leftLayoutParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        customNavControlButton.setLayoutParams(leftLayoutParam);

        // A 15dp close icon placed 20dp from the top-left, added below with a true flag and no
        // callback.
        ImageView customImageView = new ImageView(this);
        customImageView.setImageResource(R.drawable.icon_login_close);
        RelativeLayout.LayoutParams layoutParams =
                new RelativeLayout.LayoutParams(SizeUtils.dp2px(15), SizeUtils.dp2px(15));
        layoutParams.setMargins(SizeUtils.dp2px(20), SizeUtils.dp2px(20), 0, 0);
        customImageView.setLayoutParams(layoutParams);

        // Places logo, number field, slogan and login button top to bottom at Y offsets 30, 150,
        // 185 and 210, with privacy unchecked at start. The number size here goes through dp2px,
        // unlike the raw values in buildWxAuthUiConfig.
        builder.setAuthBGImgPath("main_bg")
                .setNavColor(0xFF0086D0)
                .setNavText("登录")
                .setNavTextColor(0xFFFFFFFF)
                .setNavReturnImgPath("umcsdk_return_bg")
                .setPrivacyNavReturnBtnPath("back_white")
                .setLogoWidth(70)
                .setLogoHeight(70)
                .setLogoHidden(false)
                .setNumberColor(0xFF333333)
                .setNumberSize(SizeUtils.dp2px(15))
                .setLogBtnText("本机号码一键登录")
                .setLogBtnTextColor(0xFFFFFFFF)
                .setLogBtnImgPath("umcsdk_login_btn_bg")
                .setPrivacyNameAndUrlBeanList(privacyBeanList)
                .setAppPrivacyColor(0xFF666666, 0xFF0085D0)
                .setUncheckedImgPath("umcsdk_uncheck_image")
                .setCheckedImgPath("umcsdk_check_image")
                .setSloganTextColor(0xFF999999)
                .setLogoOffsetY(30)
                .setLogoImgPath("icon")
                .setNumFieldOffsetY(150)
                .setSloganOffsetY(185)
                .setLogBtnOffsetY(210)
                .setPrivacyOffsetY(10)
                .setPrivacyState(false)
                .setNavTransparent(true)
                .setStatusBarTransparent(true)
                .setStatusBarDarkMode(true)
                .setNavBarDarkMode(true)
                .addNavControlView(customNavControlButton, new JVerifyUIClickCallback() {
                    @Override
                    public void onClicked(Context context, View view) {
                        Toast.makeText(context, "导航栏自定义按钮", Toast.LENGTH_SHORT).show();
                    }
                })
                .addCustomView(customImageView, true, null);

        return builder.build();
    }

    /**
     * 授权页面UI配置
     */
    public final JVerifyUIConfig buildWxAuthUiConfig() {

        //自定义控件，以下为自定义按钮示例
        JVerifyUIConfig.Builder builder = new JVerifyUIConfig.Builder();
        ImageView im = new ImageView(getApplicationContext());
        im.setImageResource(R.drawable.umcsdk_load_dot_white);
        RelativeLayout.LayoutParams layoutParams_im = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        layoutParams_im.addRule(RelativeLayout.CENTER_IN_PARENT);

        im.setLayoutParams(layoutParams_im);

        List<PrivacyBean> privacyBeanList = new ArrayList<>();
        // Lists only the privacy policy, whereas buildAuthUiConfig lists two entries.
        privacyBeanList.add(new PrivacyBean("《隐私政策》", "https://docs.example/agreement/privacy.html", ""));
        Button customNavControlButton = new Button(this);
        customNavControlButton.setText("导航栏按钮");
        customNavControlButton.setTextColor(0xFF3A404C);
        customNavControlButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        RelativeLayout.LayoutParams leftLayoutParam = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        leftLayoutParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        customNavControlButton.setLayoutParams(leftLayoutParam);

        TextView customTextView = new TextView(this);
        // Slogan line centred horizontally 250dp from the top. It is the one custom view added
        // with a false flag.
        customTextView.setText("成功帮助1千万考生填志愿");
        customTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        customTextView.setTextColor(ContextCompat.getColor(this, R.color.c9D9D9D));
        RelativeLayout.LayoutParams textV = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        textV.addRule(RelativeLayout.CENTER_HORIZONTAL);
        textV.topMargin = SizeUtils.dp2px(250);
        customTextView.setLayoutParams(textV);

        ImageView customImageView = new ImageView(this);
        customImageView.setImageResource(R.drawable.icon_login_close);
        RelativeLayout.LayoutParams layoutParams =
                new RelativeLayout.LayoutParams(SizeUtils.dp2px(15), SizeUtils.dp2px(15));
        layoutParams.setMargins(SizeUtils.dp2px(20), SizeUtils.dp2px(20), 0, 0);
        customImageView.setLayoutParams(layoutParams);

        TextView customTextView2 = new TextView(this);
        // SMS-login link 510dp from the top; its callback opens MobileLoginActivity and finishes
        // this activity.
        customTextView2.setText("短信登录");
        customTextView2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        customTextView2.setTextColor(ContextCompat.getColor(this, R.color.c333333));
        RelativeLayout.LayoutParams textV2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        textV2.addRule(RelativeLayout.CENTER_HORIZONTAL);
        textV2.topMargin = SizeUtils.dp2px(510);
        customTextView2.setLayoutParams(textV2);

        //自定义微信一键登录按钮
        LinearLayout relativeLayout = new LinearLayout(this);
        // The variable relativeLayout holds a LinearLayout with the WeChat icon and a label 5dp to
        // its right, both centred on a rounded blue background.
        relativeLayout.setBackgroundResource(R.drawable.selecor_corner_blue);
        relativeLayout.setGravity(Gravity.CENTER);

        ImageView imageView = new ImageView(this);
        imageView.setBackgroundResource(R.drawable.icon_login_wx);
        relativeLayout.addView(imageView);

        TextView textView = new TextView(this);
        textView.setText("微信登录");
        textView.setTextColor(ContextCompat.getColor(this, R.color.white));
        LinearLayout.LayoutParams textV3 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        textV3.setMargins(SizeUtils.dp2px(5), 0, 0, 0);
        textView.setLayoutParams(textV3);
        relativeLayout.addView(textView);

        // Makes the WeChat button 120 by 40dp and centres it 80dp above the bottom edge of the
        // auth page.
        RelativeLayout.LayoutParams layoutParams2 =
                new RelativeLayout.LayoutParams(SizeUtils.dp2px(120), SizeUtils.dp2px(40));
        layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutParams2.addRule(RelativeLayout.CENTER_HORIZONTAL);
        layoutParams2.bottomMargin = SizeUtils.dp2px(80);
        relativeLayout.setLayoutParams(layoutParams2);
        // Puts the logo at Y 150, the number at 300, the slogan at 340 and a 325 by 50 login
        // button at 430, with the nav bar hidden and privacy unchecked at start. The privacy check
        // dialog is enabled, and a hint toast built here is handed to the SDK.
        builder.setNavColor(0xFF0086D0)
                .setNavText("登录")
                .setNavTextColor(0xFFFFFFFF)
                .setNavReturnImgPath("umcsdk_return_bg")
                .setPrivacyNavReturnBtnPath("black_arrow_back")
                .setNeedCloseAnim(true)
                .setNeedStartAnim(true)
                .setLogoWidth(92)
                .setLogoHeight(92)
                .setLogoHidden(false)
                .setNumberSize(30)
                .setSloganTextSize(14)
                .setNumberColor(0xFF333333)
                .setLogBtnText("本机号码一键登录")
                .setLogBtnTextColor(0xFFFFFFFF)
                .setLogBtnImgPath("umcsdk_login_btn_bg")
                .setPrivacyNameAndUrlBeanList(privacyBeanList)
                .setPrivacyWithBookTitleMark(true)
                .setPrivacyUnderlineText(true)
                .setPrivacyText("登录即代表同意", "")
                .setAppPrivacyColor(0xFF666666, 0xFF0085D0)
                .setUncheckedImgPath("unselect_proctol")
                .setCheckedImgPath("xuanze")
                .setPrivacyCheckboxSize(15)
                .setSloganTextColor(0xFF999999)
                .setLogoOffsetY(150)
                .setLogoImgPath("icon")
                .setNumFieldOffsetY(300)
                .setSloganOffsetY(340)
                .setLogBtnOffsetY(430)
                .setLogBtnHeight(50)
                .setLogBtnWidth(325)
                .setLogBtnTextSize(18)
                .setLogBtnImgPath("selecor_corner_blue")
                .setPrivacyState(false)
                .setNavTransparent(true)
                .setStatusBarHidden(false)
                .setNavHidden(true)
                .setVirtualButtonHidden(true)
                .setStatusBarTransparent(true)
                .setVirtualButtonTransparent(true)
                .setPrivacyVirtualButtonTransparent(true)
                .setStatusBarDarkMode(true)
                .setNavBarDarkMode(false)
                .enablePrivacyCheckDialog(true)
                .enableHintToast(true, Toast.makeText(getApplicationContext(), "亲，你要勾选下协议啊", Toast.LENGTH_SHORT))
                .setPrivacyCheckboxInCenter(true)
                .setPrivacyOffsetX(30)
                .setPrivacyOffsetY(150)
                .setPrivacyCheckboxHidden(false)
                .setPrivacyTextCenterGravity(true)
                .setPrivacyNavColor(ContextCompat.getColor(this, R.color.page_bg))
                .setPrivacyNavTitleTextColor(ContextCompat.getColor(this, R.color.c323232))
                .addNavControlView(customNavControlButton, new JVerifyUIClickCallback() {
                    @Override
                    public void onClicked(Context context, View view) {
                        Toast.makeText(context, "导航栏自定义按钮", Toast.LENGTH_SHORT).show();
                    }
                })
                .addCustomView(customTextView2, true, new JVerifyUIClickCallback() {
                    @Override
                    public void onClicked(Context context, View view) {
                        // Switches to SMS login and also finishes this activity, so leaving
                        // MobileLoginActivity does not return here.
                        MobileLoginActivity.start(context, true);
                        finish();
                    }
                })
                .addCustomView(customImageView, true, null)
                .addCustomView(customTextView, false, null)
                .addCustomView(relativeLayout, true, new JVerifyUIClickCallback() {
                    @Override
                    public void onClicked(Context context, View view) {
                        // Starts WxLoginActivity from the context the auth page passes in.
                        WxLoginActivity.start(context);
                    }
                })
        ;

        return builder.build();
    }

    /**
     * 根据验证token获取用户信息
     */
    public final void loginWithVerifyToken(String token) {
        // Sends login type 1 with the JVerification token and empty WeChat fields. Unlike the
        // WeChat path, it saves through LoginManager.saveUserInfo and sets no result code.
        ApiRequests.login(WxLoginActivity.this,1, LoginManager.getInstance().getUserInfo().getId(),token, "","", "","", new ResultCallback<BaseBean<UserInfoBean>>() {
            @Override
            public void onError(ApiException error) {
                LogUtils.e("onFail");
                if (!TextUtils.isEmpty(error.getMessage())) {
                    ToastUtils.showShort(error.getMessage());
                } else {
                    ToastUtils.showShort("登录失败");
                }
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(BaseBean<UserInfoBean> response) {
                LogUtils.e("onSuccess");
                // Logs the user JSON before the id check, so it is logged even when the login is
                // then rejected.
                LogUtils.e(GsonUtils.toJson(response.getData()));
                dismissProgressDialog();
                // Same acceptance rule as the WeChat path: data must be present with a positive
                // id, otherwise the server message is toasted and the screen stays open.
                if (response.getData()!=null && response.getData().getId() > 0) {
                    LoginManager.getInstance().saveUserInfo(GsonUtils.toJson(response.getData()));
                    MMKV.defaultMMKV().encode("SPF_IS_LOGIN", true);
                    finish();
                    ToastUtils.showShort("登录成功");
                    LoginManager.getInstance().reportSimpleEvent(WxLoginActivity.this, "2");
                } else {
                    ToastUtils.showShort(response.getMessage());
                }
            }
        });
    }

    @OnClick({R.id.id_tv_user, R.id.id_rl_back, R.id.id_tv_mobile_login, R.id.id_cl_login, R.id.id_ll_slect_protocol, R.id.id_tv_private})
    public void OnClick(View view) {
        // One handler serves six views, so every bound id needs its own case here.
        switch (view.getId()) {
            case R.id.id_tv_user:
                // The agreement and privacy links only open NormalWebActivity with a URL and
                // title; they leave protocolChecked as it is.
                NormalWebActivity.start(this, "https://docs.example/agreement/terms.html", "用户协议");
                break;
            case R.id.id_tv_private:
                NormalWebActivity.start(this, "https://docs.example/agreement/privacy.html", "隐私政策");
                break;
            case R.id.id_rl_back:
                this.finish();
                break;
            case R.id.id_cl_login:
                // WeChat login is refused with a toast until the protocol is ticked. Otherwise the
                // profile request goes straight to authListener.
                if (protocolChecked) {
                    SHARE_MEDIA umengId = SHARE_MEDIA.WEIXIN.toSnsPlatform().mPlatform;
                    UMShareAPI.get(this).getPlatformInfo(WxLoginActivity.this, umengId, authListener);

                } else {
                    ToastUtils.showShort("请点击同意协议");
                }
                break;
            case R.id.id_ll_slect_protocol:
                // Flips protocolChecked and keeps the checkbox drawable in step with it.
                if (protocolChecked) {
                    protocolChecked = false;
                    mIvSelect.setBackgroundResource(R.drawable.icon_login_unselect_proctol);
                } else {
                    protocolChecked = true;
                    mIvSelect.setBackgroundResource(R.drawable.icon_login_select_proctol);
                }
                break;
            case R.id.id_tv_mobile_login:
                // One-tap login runs only when AppConfig.enabled is true and checkVerifyEnable
                // reports one-tap verification as available. In every other case the user is sent
                // to SMS login and this activity finishes.
                if (AppConfig.enabled) {
                    if (!JVerificationInterface.checkVerifyEnable(this)) {
                        MobileLoginActivity.start(this, true);
                        finish();
                    } else {
                        //开始获取token
                        startVerifyLogin();
                    }
                } else {
                    MobileLoginActivity.start(this, true);
                    finish();
                }
        }
    }
}
