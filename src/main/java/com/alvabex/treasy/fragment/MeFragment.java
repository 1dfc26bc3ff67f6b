/*
 * Drives a profile screen that shows the avatar, name, ID and score summary, with rows for login,
 * VIP, followed colleges, customer service, score editing, settings, orders and logout. Login
 * state lives in MMKV under SPF_IS_LOGIN, spf_username and spf_user_headimg. refreshLoginViews
 * reads those keys, while refreshUserInfo reads LoginManager's user bean and then calls
 * refreshLoginViews. Refreshes happen on resume, when the fragment is shown again, on EventBus
 * event id 3, and when the score editor returns result code 200. Logout runs through a delayed
 * Handler message that clears the MMKV keys and redraws the views.
 */
package com.alvabex.treasy.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.lb.ykzyonline.R;
import com.alvabex.treasy.activity.EditScoreActivityV2;
import com.alvabex.treasy.activity.ExoOrderListActivity;
import com.alvabex.treasy.activity.FollowCollegeActivityV1;
import com.alvabex.treasy.activity.LoginActivityV2;
import com.alvabex.treasy.activity.NormalWebActivity;
import com.alvabex.treasy.activity.SettingActivity;
import com.alvabex.treasy.activity.VipActivity;
import com.alvabex.treasy.base.BaseFragment;
import com.alvabex.treasy.bean.BaseBean;
import com.alvabex.treasy.bean.EventPostBean;
import com.alvabex.treasy.bean.UserInfoBean;
import com.alvabex.treasy.weight.CircleImageView;
import com.alvabex.treasy.weight.LoadingDialog;
import com.alvabex.treasy.weight.shadow.ShadowLayout;
import com.tencent.mmkv.MMKV;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import api.ApiException;
import api.ApiRequests;
import api.ResultCallback;

import app.util.ClickThrottle;
import app.util.AppUtils;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import app.config.AppConfig;
import app.config.LoginManager;

public class MeFragment extends BaseFragment {
    /**
     * Handles the delayed logout message posted by the tv_exit click. It never checks msg.what, so
     * any message sent here logs out. It revokes the WEIXIN authorization through UMShareAPI with
     * no-op callbacks, then clears login state, redraws the views and dismisses loadingDialog if
     * one exists.
     */
    public Handler logoutHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);

            UMShareAPI.get(getActivityContext(MeFragment.this)).deleteOauth(MeFragment.this.getActivity(),
                    SHARE_MEDIA.WEIXIN.toSnsPlatform().mPlatform, new UMAuthListener() {
                        @Override
                        public void onStart(SHARE_MEDIA platform) {
                        }

                        @Override
                        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                        }

                        @Override
                        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                        }

                        @Override
                        public void onCancel(SHARE_MEDIA platform, int action) {
                        }
                    });
            // refreshLoginViews reads back this false value and these empty strings, so the exit
            // button hides and the default avatar with the login prompt appears.
            MMKV.defaultMMKV().encode("SPF_IS_LOGIN", false);
            MMKV.defaultMMKV().encode("spf_username", "");
            MMKV.defaultMMKV().encode("spf_user_headimg", "");

            ToastUtils.showShort("退出成功");
            refreshLoginViewsFrom(MeFragment.this);
            if (getLoadingDialog(MeFragment.this) != null) {
                getLoadingDialog(MeFragment.this).dismiss();
            }
        }
    };
    /**
     * Assigned in onCreate, so the score editor can only be launched after onCreate has run.
     */
    public ActivityResultLauncher<Intent> activityResultLauncher;

    @Override
    public int getLayoutId() {
        return R.layout.frag_me_new;
    }

    @BindView(R.id.id_toolbar)
    public Toolbar mToolbar;

    @BindView(R.id.id_ci_headimg)
    public CircleImageView mHeadImg;
    @BindView(R.id.id_tv_name)
    public TextView mTvName;
    @BindView(R.id.id_tv_id)
    public TextView mTvId;
    /**
     * Created lazily on the first logout tap and reused after that. The logout handler reads it
     * through getLoadingDialog to dismiss it.
     */
    public LoadingDialog loadingDialog;

    @BindView(R.id.tv_exit)
    public ShadowLayout slExit;


    @Override
    public void initData() {
        // Gives the toolbar the status bar's height as padding, so the header is not drawn under
        // the status bar.
        ImmersionBar.with(this).titleBar(mToolbar).init();
    }

    @BindView(R.id.linear_edit)
    public LinearLayout mLlEdit;

    @BindView(R.id.tv_pici)
    public TextView tvPici;
    @BindView(R.id.tv_score)
    public TextView tvScore;
    @BindView(R.id.tv_kelei)
    public TextView tvKelei;

    /**
     * Fills score, subject, batch and ID only when LoginManager returns a user whose id is above
     * 0. Otherwise those views keep their previous text. It always ends with refreshLoginViews, so
     * the avatar, name and exit button follow MMKV state even when there is no user bean.
     */
    public final void refreshUserInfo() {
        UserInfoBean userInfoBean = LoginManager.getInstance().getUserInfo();
        if (userInfoBean != null && userInfoBean.getId() > 0) {
            tvScore.setText(userInfoBean.getScore() + "分");
            tvKelei.setText(userInfoBean.getSubject() + "");
            if (!TextUtils.isEmpty(userInfoBean.getBatch())) {
                tvPici.setText(userInfoBean.getBatch() + "");
            } else {
                // An empty or null batch falls back to the fixed label 专科批.
                tvPici.setText("专科批");
            }
            // The ID text joins the fixed prefix, the VOL_CHANNEL manifest meta-data value and the
            // numeric id. For example, channel value abc with id 42 gives ID:GKZYZJabc42.
            mTvId.setText("ID:GKZYZJ" + AppUtils.getManifestMetaData(attachedContext, "VOL_CHANNEL") + userInfoBean.getId());
        }
        refreshLoginViews();
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {

    }

    @OnClick({R.id.id_ll_login, R.id.id_rl_vip, R.id.id_rl_school, R.id.id_rl_service,
            R.id.id_rl_set, R.id.tv_exit, R.id.id_rl_dd, R.id.linear_edit})
    public void onClick(View v) {
        // Taps refused by ClickThrottle return before any event is reported or any screen is
        // opened.
        if (!ClickThrottle.allowClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.id_ll_login:
                LoginManager.getInstance().reportLoginEvent(attachedContext, "MeFragment", "1", "我的-登录头像", "");
                // The avatar tap always reports the event but opens login only when SPF_IS_LOGIN
                // is false. When logged in, nothing else happens.
                if (!MMKV.defaultMMKV().decodeBool("SPF_IS_LOGIN", false)) {
                    //未登录点击头像登录
                    LoginActivityV2.launch(attachedContext, 1);
                }
                break;
            case R.id.id_rl_vip:
                LoginManager.getInstance().reportLoginEvent(attachedContext, "MeFragment", "1", "我的-开通vip", "");
                VipActivity.start(getContext(), "MeFragment--我的");
                break;
            case R.id.id_rl_school:
                //关注院校
                LoginManager.getInstance().reportLoginEvent(attachedContext, "MeFragment", "1", "我的-关注院校", "");
                startActivity(new Intent(attachedContext, FollowCollegeActivityV1.class));

                break;
            case R.id.id_rl_service:
                // The dialog is shown before the WeChat check and dismissed on every branch:
                // success, request error, or app not installed.
                final LoadingDialog dialog = new LoadingDialog(attachedContext, "正在加载");
                dialog.show();
                LoginManager.getInstance().reportLoginEvent(attachedContext, "MeFragment", "1", "我的-联系客服", "");
                if (AppUtils.isWeChatInstalled(attachedContext)) {
                    ApiRequests.getCustomerServiceLinkByDevice(attachedContext, new ResultCallback<BaseBean<String>>() {
                        @Override
                        public void onSuccess(BaseBean<String> t) {
                            dialog.dismiss();
                            // A non-null but empty link is still passed on, and
                            // openCustomerService then uses the cached wx value rather than
                            // AppConfig.customerServiceUrl.
                            if (t.getData() != null) {
                                String data = t.getData();
                                openCustomerServiceFrom(MeFragment.this, data);
                            } else {
                                openCustomerServiceFrom(MeFragment.this, AppConfig.customerServiceUrl);
                            }
                        }

                        @Override
                        public void onError(ApiException error) {
                            dialog.dismiss();
                            // When the request fails, the configured default link is opened
                            // instead.
                            openCustomerServiceFrom(MeFragment.this, AppConfig.customerServiceUrl);
                        }
                    });
                } else {
                    dialog.dismiss();
                    ToastUtils.showShort("请安装微信客户端");
                }
                break;

            case R.id.linear_edit:
                LoginManager.getInstance().reportLoginEvent(attachedContext, "MeFragment", "1", "我的-修改分数", "");
                Intent intent3 = new Intent(attachedContext, EditScoreActivityV2.class);
                // The editor's result goes to the callback registered in onCreate, which refreshes
                // user info only for result code 200.
                activityResultLauncher.launch(intent3);

                break;

            case R.id.id_rl_set:
                //设置
                LoginManager.getInstance().reportLoginEvent(attachedContext, "MeFragment", "1", "我的-设置", "");
                SettingActivity.start2(attachedContext);

                break;
            case R.id.id_rl_dd:
                // Unlike the other rows, the orders row reports no event before opening its
                // screen.
                ExoOrderListActivity.start(attachedContext);
                break;
            case R.id.tv_exit:
                LoginManager.getInstance().reportLoginEvent(attachedContext, "MeFragment", "1", "我的-退出", "");
                if (loadingDialog == null) {
                    loadingDialog = new LoadingDialog(attachedContext, "退出中...");
                }
                loadingDialog.show();
                // The 1000 ms delay keeps the 退出中... dialog on screen before logoutHandler clears
                // the login state. The handler does not read the value 1.
                logoutHandler.sendEmptyMessageDelayed(1, 1000);
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy, so onMessageEvent receives events from creation to
        // destruction, including while the fragment is hidden.
        EventBus.getDefault().register(this);
        // 注册活动结果处理器
        activityResultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        // 处理 ActivityResult
                        if (result.getResultCode() == 200) {
                            refreshUserInfoFrom(MeFragment.this);
                        }
                    }
                });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // With show/hide switching, onResume does not run again, so becoming visible refreshes the
        // user info here and resets the status bar to fully transparent.
        if (!hidden) {
            refreshUserInfo();
            ImmersionBar.with(this).statusBarAlpha(0).init();
        }

        super.onHiddenChanged(hidden);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventPostBean eventPostBean) {
        //在此处当发送的事件类型是什么时，可以做哪些操作
        switch (eventPostBean.getId()) {
            case 3:
                refreshUserInfo();
                break;
            case 4:
                //一键登录
                LogUtils.e("EVENTBUS_ONEKEY_LOGIN");
                LoginActivityV2.launch(attachedContext, 1);

                break;

            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Refreshes on every resume, so changes made while another screen was on top show when the
        // user returns.
        refreshUserInfo();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * These static bridges let the anonymous handler and callbacks reach this fragment's members.
     * Each one forwards directly to the instance.
     */
    public static void refreshLoginViewsFrom(MeFragment meFragment) {
        meFragment.refreshLoginViews();
    }

    public static LoadingDialog getLoadingDialog(MeFragment meFragment) {
        return meFragment.loadingDialog;
    }

    public static void refreshUserInfoFrom(MeFragment meFragment) {
        meFragment.refreshUserInfo();
    }

    /**
     * The exit button is visible only when SPF_IS_LOGIN is true. When logged out, the default
     * avatar and the login prompt are shown regardless of any stored name or image.
     */
    public final void refreshLoginViews() {
        boolean isLogin = MMKV.defaultMMKV().decodeBool("SPF_IS_LOGIN", false);
        if (isLogin) {
            slExit.setVisibility(View.VISIBLE);
        } else {
            slExit.setVisibility(View.GONE);
        }
        if (!isLogin) {
            Glide.with(attachedContext).load(R.drawable.icon_me_default_headimg).into(mHeadImg);
            mTvName.setText("点击头像登录");
        } else {
            String username = MMKV.defaultMMKV().decodeString("spf_username");
            String headImgUrl = MMKV.defaultMMKV().decodeString("spf_user_headimg");

            // A missing or empty stored image URL falls back to the default avatar drawable.
            if (TextUtils.isEmpty(headImgUrl)) {
                Glide.with(attachedContext).load(R.drawable.icon_me_default_headimg).into(mHeadImg);
            } else {
                Glide.with(attachedContext).load(headImgUrl).into(mHeadImg);
            }
            // With no stored username, the name falls back to the user bean's phone. If the phone
            // is also empty, mTvName keeps whatever text it had before.
            if (TextUtils.isEmpty(username)) {
                UserInfoBean userInfoBean = LoginManager.getInstance().getUserInfo();
                String phone = userInfoBean != null ? userInfoBean.getPhone() : null;
                if (!TextUtils.isEmpty(phone)) {
                    // Mask the middle four digits of the phone number
                    phone = phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
                    mTvName.setText(phone);
                }
            } else {
                mTvName.setText(username);
            }

        }
    }

    public static void openCustomerServiceFrom(MeFragment meFragment, String data) {
        meFragment.openCustomerService(data);
    }

    /**
     * A null or empty url is replaced with the wx entry of AppConfig.cacheJson, which optString
     * returns as an empty string when the key is absent. The resulting url opens in
     * NormalWebActivity with the title 在线客服.
     */
    public final void openCustomerService(String url) {
        JSONObject cacheJson = AppConfig.cacheJson;
        if (TextUtils.isEmpty(url)) {
            url = cacheJson.optString("wx");

        }
        NormalWebActivity.start(attachedContext,
                url, "在线客服");
    }

    /**
     * Despite the name, this returns the fragment's attachedContext field, which the logout
     * handler uses to obtain UMShareAPI.
     */
    public static Context getActivityContext(MeFragment meFragment) {
        return meFragment.attachedContext;
    }
}
