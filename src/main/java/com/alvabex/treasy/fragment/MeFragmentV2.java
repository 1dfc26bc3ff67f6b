/*
 * Fragment for the "me" tab. It shows the account header, VIP state and a menu of entries, and
 * each tapped entry opens an activity, a web page, a dialog or a toast. refreshUserInfo rebuilds
 * the header from the MMKV keys, LoginManager and the integer flags in AppConfig.pendingJson, and
 * it runs from initData, from onResume and on EventBus event 3. onCreate registers with EventBus
 * and onDestroy unregisters it and stops the icon animation. onResume fetches the remaining quota
 * into remainingNum, and the send-VIP click reads that field.
 */
package com.alvabex.treasy.fragment;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.lb.ykzyonline.R;
import com.alvabex.treasy.activity.ExoOrderListActivity;
import com.alvabex.treasy.activity.FollowCollegeActivityV1;
import com.alvabex.treasy.activity.LoginActivityV2;
import com.alvabex.treasy.activity.NormalWebActivity;
import com.alvabex.treasy.activity.NormalWebTestActivity;
import com.alvabex.treasy.activity.SettingActivity;
import com.alvabex.treasy.activity.VipActivity;
import com.alvabex.treasy.activity.WechatGroupIntroduceActivity;
import com.alvabex.treasy.base.BaseFragment;
import com.alvabex.treasy.bean.BaseBean;
import com.alvabex.treasy.bean.EventPostBean;
import com.alvabex.treasy.bean.UserInfoBean;
import com.alvabex.treasy.weight.CircleImageView;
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

import app.util.AppUtils;
import app.util.ClickThrottle;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Views come from R.layout.frag_me_new_v2 through ButterKnife, so the bound fields are only usable
 * once BaseFragment has inflated and bound that layout.
 */
public class MeFragmentV2 extends BaseFragment {

    @BindView(R.id.rl_me_wechat_group)
    public RelativeLayout rlWechatGroup;

    @BindView(R.id.id_rl_my_order)
    public RelativeLayout idRlMyOrder;

    @BindView(R.id.id_rl_my_school)
    public RelativeLayout idRlMySchool;

    @BindView(R.id.id_ll_login)
    public LinearLayout idLlLogin;

    @BindView(R.id.id_rl_my_customer_service)
    public RelativeLayout idRlMyCustomerService;

    @BindView(R.id.id_ci_headimg)
    public CircleImageView idCiHeadimg;

    @BindView(R.id.id_iv_me_next_arrow)
    public ImageView idIvMeNextArrow;

    @BindView(R.id.id_tv_user_title)
    public TextView idTvUserTitle;

    @BindView(R.id.id_iv_vip_ic)
    public ImageView idIvVipIc;

    @BindView(R.id.id_tv_user_hide)
    public TextView idTvUserHide;

    @BindView(R.id.id_tv_vip_time)
    public TextView idTvVipTime;

    @BindView(R.id.id_iv_open_vip_banner)
    public ImageView idIvOpenVipBanner;
    @BindView(R.id.id_rl_my_setting)
    public RelativeLayout idRlMySetting;

    @BindView(R.id.id_ll_send_vip)
    public LinearLayout idLlSendVip;

    @BindView(R.id.img_my_school)
    public ImageView imgMySchool;

    @BindView(R.id.img_my_order)
    public ImageView imgMyOrder;

    @BindView(R.id.img_customer_service)
    public ImageView imgCustomerService;

    @BindView(R.id.img_my_setting)
    public ImageView imgMySetting;

    @BindView(R.id.id_tv_p_num)
    public TextView idTvPNum;

    @BindView(R.id.id_rl_my_ts_jy)
    public RelativeLayout idRlMyTsJy;

    @BindView(R.id.img_me_wechat)
    public ImageView imgWechat;

    @BindView(R.id.id_iv_vip_btn_ban)
    public ImageView idIvVipBtnBan;

    @BindView(R.id.tv_vip)
    public TextView tvVip;

    /**
     * Drives the pulsing of imgWechat; it is built in initData and stopped through animatorSet in
     * onDestroy.
     */
    public ValueAnimator scaleAnimator;

    public AnimatorSet animatorSet;

    /**
     * Remaining quota text from the server, starting at "0" so the send-VIP dialog stays closed
     * until onResume has loaded a real value.
     */
    public String remainingNum="0";

    public LoadingDialog loadingDialog;

    public MeFragmentV2() {
        // 退出登录：取消微信授权并清除本地登录信息
        new Handler() {
            @Override
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);
                UMShareAPI.get(attachedContext).deleteOauth(MeFragmentV2.this.getActivity(), SHARE_MEDIA.WEIXIN.toSnsPlatform().mPlatform, new UMAuthListener() {
                    @Override
                    public void onCancel(SHARE_MEDIA media, int i) {
                    }

                    @Override
                    public void onComplete(SHARE_MEDIA media, int i, Map<String, String> map) {
                    }

                    @Override
                    public void onError(SHARE_MEDIA media, int i, Throwable throwable) {
                    }

                    @Override
                    public void onStart(SHARE_MEDIA media) {
                    }
                });
                MMKV.defaultMMKV().encode("SPF_IS_LOGIN", false);
                MMKV.defaultMMKV().encode("spf_username", "");
                MMKV.defaultMMKV().encode("spf_user_headimg", "");
                ToastUtils.showShort("退出成功");
                refreshUserInfo();
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }
        };
    }

    /**
     * Update listener for scaleAnimator that applies the current animated value to both axes, so
     * the icon scales evenly between 1.0 and 1.5.
     */
    private void scaleWechatIcon(ValueAnimator value) {
        Float cp = (Float) value.getAnimatedValue();
        // 执行缩放
        imgWechat.setScaleX(cp);
        imgWechat.setScaleY(cp);

    }

    @Override
    public void initData() {
        // With a 300 ms duration, REVERSE mode and infinite repeats, the icon grows from 1.0 to
        // 1.5 in 300 ms and shrinks back in the next 300 ms, giving a 600 ms cycle that runs until
        // cancelled.
        scaleAnimator = ValueAnimator.ofFloat(1.0f, 1.5f);
        animatorSet = new AnimatorSet();
        //设置时长
        scaleAnimator.setDuration(300);
        //重复样式
        scaleAnimator.setRepeatMode(ValueAnimator.REVERSE);
        //重复次数，无限
        scaleAnimator.setRepeatCount(ValueAnimator.INFINITE);
        //动画监听
        scaleAnimator.addUpdateListener(this::scaleWechatIcon);
        //设置动画播放的内容
        animatorSet.play(scaleAnimator);
        //开启动画
        animatorSet.start();
        // Runs after the animation is started so the header matches the stored login state on
        // first display.
        refreshUserInfo();
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initView() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_me_new_v2;
    }

    public static MeFragmentV2 newInstance() {
        return new MeFragmentV2();
    }

    /**
     * Single handler for every menu entry, dispatched on the view id; entries with no matching
     * case fall through to default and do nothing.
     */
    @OnClick({R.id.id_ll_login, R.id.id_iv_vip_btn_ban, R.id.id_ll_send_vip_onclick, R.id.id_iv_open_vip_banner,
            R.id.id_rl_my_order, R.id.id_rl_my_school, R.id.id_rl_my_setting, R.id.id_rl_my_customer_service,
            R.id.id_rl_my_ts_jy, R.id.id_rl_my_ts_gx, R.id.vip_equity_line, R.id.rl_me_wechat_group})
    public void onClick(View v) {
        // Drops the tap entirely when ClickThrottle refuses it, which stops repeated taps from
        // opening the same screen or request twice.
        if (!ClickThrottle.allowClick()) {
            return;
        }
        switch (v.getId()) {

            // The banner checks VIP status before logging the event, so only non-VIP taps are
            // reported; the two cases below report every tap first.
            case R.id.id_iv_open_vip_banner:
                if (LoginManager.getInstance().isVip()) {
                    ToastUtils.showLong("恭喜您，您已经是尊贵的VIP用户！！！");
                } else {
                    LoginManager.getInstance().reportLoginEvent(attachedContext, "MeFragment", "1", "我的-开通vip", "");
                    VipActivity.start(getContext(), "MeFragment--我的");
                }
                break;

            case R.id.id_iv_vip_btn_ban:
            case R.id.vip_equity_line:
                LoginManager.getInstance().reportLoginEvent(attachedContext, "MeFragment", "1", "我的-开通vipBanner", "");

                if (LoginManager.getInstance().isVip()) {
                    ToastUtils.showShort("您已经是尊贵的VIP了");
                } else {
                    VipActivity.start(getContext(), "MeFragment--我的");
                }

                break;

            case R.id.id_ll_login:
                LoginManager.getInstance().reportLoginEvent(attachedContext, "MeFragment", "1", "我的-登录头像", "");
                // Login is only opened when the stored flag is false; a logged-in user tapping the
                // header gets the event report and nothing else.
                if (!MMKV.defaultMMKV().decodeBool("SPF_IS_LOGIN", false)) {
                    LoginActivityV2.launch(attachedContext,1);
                }
                break;

            case R.id.id_ll_send_vip_onclick: {
                // Both the initial value and a server answer of "0" suppress the dialog, so the
                // click is ignored until a non-zero count has arrived.
                if("0".equals(remainingNum)){
                    break;
                }
                // 创建Dialog实例
                Dialog dialog = new Dialog(attachedContext, R.style.default_dialog_style_with_dim);
                // 在创建时不自动取消
                dialog.setCancelable(false);

                // 加载自定义布局
                View customLayout = getLayoutInflater().inflate(R.layout.dialog_show_send_vip, null);

                // 获取布局中的EditText
                EditText et_user_id = customLayout.findViewById(R.id.et_user_id);
                // The dialog cannot be cancelled by the user, so it only closes when the request
                // below answers through one of its callbacks.
                TextView id_tv_send= customLayout.findViewById(R.id.id_tv_send);

                // 设置Dialog的内容
                dialog.setContentView(customLayout);

                dialog.show();

                // 为按钮添加点击事件
                id_tv_send.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The typed text is sent as-is, including an empty string when nothing was
                        // entered.
                        String user_id=et_user_id.getText().toString();
                        ApiRequests.getRankingList(attachedContext, user_id, new ResultCallback<BaseBean<List>>() {
                            @Override
                            public void onError(ApiException e) {
                                ToastUtils.showShort(e.getMessage());
                                dialog.dismiss();
                            }

                            @Override
                            public void onSuccess(BaseBean<List> t) {
                                // Any non-null response counts as success, without looking at its
                                // data; either way the dialog is dismissed afterwards.
                                if(t!=null){
                                    ToastUtils.showShort("赠送成功");
                                }else{
                                    ToastUtils.showShort("赠送失败");
                                }
                                dialog.dismiss();
                            }
                        });

                    }
                });
                break;
            }

            case R.id.rl_me_wechat_group:
                LoginManager.getInstance().reportLoginEvent(attachedContext, "MeFragment", "1", "我的-微信群", "");
                WechatGroupIntroduceActivity.start(attachedContext);
                break;

            case R.id.id_rl_my_customer_service: {
                // This local dialog is separate from the loadingDialog field and is dismissed on
                // every path out of this case.
                LoadingDialog loadingDialog = new LoadingDialog(attachedContext, "正在加载");
                loadingDialog.show();
                LoginManager.getInstance().reportLoginEvent(attachedContext, "MeFragment", "1", "我的-联系客服", "");
                // Without WeChat installed no request is made, and the loader is closed before the
                // toast.
                if (!AppUtils.isWeChatInstalled(attachedContext)) {
                    loadingDialog.dismiss();
                    ToastUtils.showShort("请安装微信客户端");
                    break;
                }
                ApiRequests.getCustomerServiceLinkByDevice(attachedContext, new ResultCallback<BaseBean<String>>() {
                        @Override
                        public void onSuccess(BaseBean<String> t) {
                            loadingDialog.dismiss();
                            // A null data value and a failed request both fall back to
                            // AppConfig.customerServiceUrl, and openWebPage then falls back again
                            // if that URL is empty.
                            if (t.getData() != null) {
                                String qwUrl = t.getData();
                                openWebPage(qwUrl);
                                return;
                            }
                            openWebPage(AppConfig.customerServiceUrl);
                        }

                        @Override
                        public void onError(ApiException e) {
                            loadingDialog.dismiss();
                            openWebPage(AppConfig.customerServiceUrl);
                        }
                    });
                break;
            }

            case R.id.id_rl_my_order:
                ExoOrderListActivity.start(attachedContext);
                break;

            case R.id.id_rl_my_school:
                LoginManager.getInstance().reportLoginEvent(attachedContext, "MeFragment", "1", "我的-关注院校", "");
                startActivity(new Intent(attachedContext, FollowCollegeActivityV1.class));
                break;

            case R.id.id_rl_my_setting:
                LoginManager.getInstance().reportLoginEvent(attachedContext, "MeFragment", "1", "我的-设置", "");
                SettingActivity.start2(attachedContext);
                break;

            case R.id.id_rl_my_ts_gx:
                // Only mode 1 compares versions. For example, a configValue of 25 against a
                // version code of 24 posts event 1002, while 24 against 24 shows the up-to-date
                // toast.
                if (AppConfig.mode == 1) {
                    //  检查版本升级
                    if (AppConfig.configValue > AppUtils.getVersionCode()) {
                        EventBus.getDefault().post(new EventPostBean(1002, ""));
                    } else {
                        ToastUtils.showShort("已是最新版本");
                    }
                } else {
                    ToastUtils.showShort("已是最新版本");
                }
                break;

            //投诉与建议
            case R.id.id_rl_my_ts_jy:
                // getString throws JSONException when "metsjyurl" is absent; the exception is
                // printed and no page opens.
                try {
                    UserInfoBean tsJyUserInfo = LoginManager.getInstance().getUserInfo();
                    // For a base URL u and a user id of 42, the page opened is u?uid=42; with no
                    // stored user info or an empty URL, nothing happens.
                    if (tsJyUserInfo != null && !AppConfig.pendingJson.getString("metsjyurl").isEmpty()) {
                        String url = AppConfig.pendingJson.getString("metsjyurl")+"?uid="+ tsJyUserInfo.getId();
                        NormalWebActivity.start(attachedContext, url, "投诉与建议");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here is paired with the unregister in onDestroy, so events arrive for the
        // whole life of the fragment instance.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The animator repeats forever, so without cancel it would keep updating imgWechat after
        // the fragment is gone.
        if( animatorSet !=null){
            animatorSet.cancel();
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so the view updates in refreshUserInfo can run directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventPostBean event) {
        // Only ids 3 and 4 are handled; any other id is ignored by this fragment.
        switch (event.getId()) {

            case 3:
                refreshUserInfo();
                break;
            case 4:
                LogUtils.e("EVENTBUS_ONEKEY_LOGIN");
                LoginActivityV2.launch(attachedContext,1);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshUserInfo();
        try{
            // A value of 0 hides the complaint entry and any other value shows it; a missing key
            // throws and leaves the current visibility as it is.
            if(AppConfig.pendingJson.getInt("metsjy")==0){
                idRlMyTsJy.setVisibility(View.GONE);
            }else{
                idRlMyTsJy.setVisibility(View.VISIBLE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The result only updates the UI and remainingNum when data is non-null; errors are
        // ignored, so the last known count stays.
        ApiRequests.getAnalysisPurchaseCount(attachedContext, new ResultCallback<BaseBean<String>>() {

            @Override
            public void onSuccess(BaseBean<String> t) {
                if (t.getData() != null) {
                     // This local shadows the field, which is why the assignment below names
                     // MeFragmentV2.this explicitly.
                     String remainingNum= t.getData();
                    idTvPNum.setText("剩余名额："+ remainingNum+"名");
                    MeFragmentV2.this.remainingNum = remainingNum;
                }

            }

            @Override
            public void onError(ApiException e) {
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    public final void openWebPage(String url) {

        JSONObject contactJson = AppConfig.cacheJson;
        // optString gives an empty string when "wx" is missing, so an empty url can still reach
        // NormalWebTestActivity.
        url = TextUtils.isEmpty(url) ? contactJson.optString("wx") : url;
        NormalWebTestActivity.start(attachedContext, url);
    }


    /**
     * Rebuilds the whole header from stored state on each call, so every branch sets the
     * visibility of the views it controls rather than relying on earlier calls.
     */
    public final void refreshUserInfo() {

        boolean spf_is_login = MMKV.defaultMMKV().decodeBool("SPF_IS_LOGIN", false);

        // Only the presence of the key matters; the value stored under it is never read.
        if (MMKV.defaultMMKV().containsKey("spf_is_show_wechat")) {
            rlWechatGroup.setVisibility(View.VISIBLE);
        } else {
            rlWechatGroup.setVisibility(View.GONE);

        }

        // The login flag decides which text is shown, while isVip separately decides between the
        // VIP and non-VIP widgets in both branches.
        if (spf_is_login) {
            idIvMeNextArrow.setVisibility(View.GONE);

            String userName = MMKV.defaultMMKV().decodeString("spf_username");
            String userHeadImg = MMKV.defaultMMKV().decodeString("spf_user_headimg");

            // An empty stored avatar URL falls back to the bundled default image.
            if (TextUtils.isEmpty(userHeadImg)) {
                Glide.with(attachedContext).load(R.drawable.icon_me_default_headimg).into(idCiHeadimg);
            } else {
                Glide.with(attachedContext).load(userHeadImg).into(idCiHeadimg);
            }
            UserInfoBean userInfoBean = LoginManager.getInstance().getUserInfo();
            // Name and ID are only filled when a user record with a positive id exists; otherwise
            // the previous text stays.
            if (userInfoBean != null && userInfoBean.getId() > 0) {

                if (TextUtils.isEmpty(userName)) {
                    String phone = LoginManager.getInstance().getUserInfo().getPhone();
                    if (!TextUtils.isEmpty(phone)) {
                        // Masks the middle four digits: 12345678901 becomes 123****8901, and a
                        // string without a run of eleven digits is shown unchanged.
                        String result = phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
                        idTvUserTitle.setText(result);
                    }

                } else {
                    idTvUserTitle.setText(userName);
                }

                // The same view shows the hint text when logged out, so the size is reset here to
                // 14.
                idTvUserHide.setText("ID:" + userInfoBean.getId());
                idTvUserHide.setTextSize(14);
            }

            idIvVipIc.setVisibility(View.VISIBLE);




            // VIP users get the send-VIP row when the sendvip flag is non-zero, and the buy banner
            // is hidden.
            if (LoginManager.getInstance().isVip()) {

                //开通会员

                idIvVipIc.setImageResource(R.drawable.me_vip_ic);

                idIvVipBtnBan.setVisibility(View.GONE);
                tvVip.setVisibility(View.GONE);



                try{
                    if(AppConfig.pendingJson.getInt("sendvip")==0){
                        idLlSendVip.setVisibility(View.GONE);
                    }else{
                        idLlSendVip.setVisibility(View.VISIBLE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            } else {
                tvVip.setVisibility(View.VISIBLE);
                idIvVipIc.setImageResource(R.drawable.me_no_vip_ic);
                idLlSendVip.setVisibility(View.GONE);

                // For non-VIP users the sendvip flag controls the buy banner instead, and the
                // send-VIP row is always hidden.
                try{
                    if(AppConfig.pendingJson.getInt("sendvip")==0){
                        idIvVipBtnBan.setVisibility(View.GONE);
                    }else{
                        idIvVipBtnBan.setVisibility(View.VISIBLE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

        } else {

            // Logged-out state resets the avatar, title and subtitle to fixed defaults, since the
            // saved name and avatar were cleared or never set.
            idIvMeNextArrow.setVisibility(View.GONE);
            Glide.with(attachedContext).load(R.drawable.icon_me_default_headimg).into(idCiHeadimg);
            idTvUserTitle.setText("登录/注册");
            idTvUserHide.setText("登录后体验更多功能");

            // VIP status is checked here too, so a VIP reported by LoginManager still gets the VIP
            // widgets while the stored login flag is false.
            if (LoginManager.getInstance().isVip()) {

                idIvVipIc.setImageResource(R.drawable.me_vip_ic);

                idIvVipBtnBan.setVisibility(View.GONE);
                tvVip.setVisibility(View.GONE);

                try{
                    if(AppConfig.pendingJson.getInt("sendvip")==0){
                        idLlSendVip.setVisibility(View.GONE);
                    }else{
                        idLlSendVip.setVisibility(View.VISIBLE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            } else {
                // Non-VIP logged-out users do not see the VIP badge at all, unlike the logged-in
                // non-VIP case, which shows the non-VIP badge.
                idIvVipIc.setVisibility(View.GONE);
                idIvVipIc.setImageResource(R.drawable.me_no_vip_ic);
                idLlSendVip.setVisibility(View.GONE);
                tvVip.setVisibility(View.VISIBLE);
                try{
                    if(AppConfig.pendingJson.getInt("sendvip")==0){
                        idIvVipBtnBan.setVisibility(View.GONE);
                    }else{
                        idIvVipBtnBan.setVisibility(View.VISIBLE);
                    }
                } catch (JSONException e) {

                }

            }
        }
    }
}
