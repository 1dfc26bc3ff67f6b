/*
 * Keeps the signed-in user as a JSON string under the MMKV key spf_userinfo; every getter reparses
 * that string, and saveUserInfo and markVip write it back. startOneKeyLogin styles the carrier
 * auth page with configAuthUi, then runs JVerificationInterface.loginAuth. On code 6000 it hands
 * the carrier token to loginWithToken, which posts it to the server, stores the returned user and
 * posts EventBus events. checkDailyReset compares a stored yyyy-MM-dd string with today and calls
 * resetQuota on first run or on a new day. Province settings are looked up in the JSON held in
 * AppConfig.provinceJsonPlan.
 */
package app.config;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import cn.jiguang.verifysdk.api.AuthPageEventListener;
import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.JVerifyUIConfig;
import cn.jiguang.verifysdk.api.PreLoginListener;
import cn.jiguang.verifysdk.api.PrivacyBean;
import cn.jiguang.verifysdk.api.VerifyListener;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.LogUtils;
import com.google.gson.reflect.TypeToken;
import com.lb.ykzyonline.R;
import com.alvabex.treasy.MainApplication;
import com.alvabex.treasy.activity.LoginActivityV2;
import com.alvabex.treasy.bean.BaseBean;
import com.alvabex.treasy.bean.EventPostBean;
import com.alvabex.treasy.bean.ProvinceConfigBean;
import com.alvabex.treasy.bean.UserInfoBean;
import com.tencent.mmkv.MMKV;

import api.ApiException;
import api.ApiRequests;
import api.ResultCallback;

import app.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class LoginManager {

    /**
     * Shared instance, created on the first getInstance call. The class has no other fields, so
     * every piece of state it touches lives in MMKV, AppConfig or MainApplication.
     */
    public static LoginManager instance;

    public static LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    /**
     * Parses the whole province JSON list again on every call and scans it in order. It returns
     * the first entry whose province equals the argument exactly, or null when the argument is
     * empty or nothing matches.
     */
    public ProvinceConfigBean getProvinceConfig(String province){
        if(TextUtils.isEmpty(province)){
            return null;
        }
        List<ProvinceConfigBean> mBatchList = GsonUtils.fromJson(AppConfig.provinceJsonPlan, new TypeToken<List<ProvinceConfigBean>>() {
        }.getType());
        LogUtils.e("mBatchList---->>0000>>>" + mBatchList.toString());
        for (int i = 0; i < mBatchList.size(); i++) {
            if(province.equals(mBatchList.get(i).getProvince())){
                LogUtils.e("mBatchList---->>1>>>" + mBatchList.get(i).toString());
                return mBatchList.get(i);
            }
        }
        return null;
    }

    /**
     * Returns the stored token only for a parsed user with an id above zero. If nothing is stored,
     * or the stored id is 0, the result is the empty string.
     */
    public String getToken(){
        String beanStr = MMKV.defaultMMKV().decodeString("spf_userinfo", "");
        if (!TextUtils.isEmpty(beanStr)) {
            UserInfoBean mMember = GsonUtils.fromJson(beanStr, UserInfoBean.class);
            if(mMember!=null && mMember.getId()>0){
                return mMember.getToken();
            }
        }
        return "";
    }

    /**
     * Unlike getToken and getUserInfo, this has no id check, so a stored user with id 0 yields "0"
     * rather than "". Only a missing or empty stored string gives "".
     */
    public String getUserId(){
        String beanStr = MMKV.defaultMMKV().decodeString("spf_userinfo", "");
        if (!TextUtils.isEmpty(beanStr)) {
            UserInfoBean mMember = GsonUtils.fromJson(beanStr, UserInfoBean.class);
            if(mMember!=null){
                return mMember.getId()+"";
            }
        }
        return "";
    }

    /**
     * Returns null when nothing is stored or the stored id is 0 or below, so callers must be ready
     * for null.
     */
    public UserInfoBean getUserInfo(){
        String beanStr = MMKV.defaultMMKV().decodeString("spf_userinfo", "");
        if (!TextUtils.isEmpty(beanStr)) {
            UserInfoBean mMember = GsonUtils.fromJson(beanStr, UserInfoBean.class);
            if(mMember!=null && mMember.getId()>0){
                return mMember;
            }
        }
        return null;
    }

    /**
     * Only the is_vip field matters here: any value above zero counts as VIP, whatever the stored
     * id is.
     */
    public boolean isVip(){
        String beanStr = MMKV.defaultMMKV().decodeString("spf_userinfo", "");
        if (!TextUtils.isEmpty(beanStr)) {
            UserInfoBean mMember = GsonUtils.fromJson(beanStr, UserInfoBean.class);
            if(mMember!=null && mMember.getIs_vip()>0){
                return true;
            }
        }
        return false;
    }

    /**
     * The response is only logged on either path. An exception thrown while building or sending
     * the request is caught and printed, so the caller never sees a failure.
     */
    public void reportLoginEvent(Context context,String object,String event,String actionName,String value){
        try {
            api.ApiRequests.trackEvent(context, object, event, actionName, value, new api.ResultCallback<BaseBean>() {
                @Override
                public void onSuccess(BaseBean data) {
                    LogUtils.e(""+GsonUtils.toJson(data));
                }

                @Override
                public void onError(api.ApiException error) {
                    LogUtils.e(""+error.getMessage());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * configAuthUi runs first so the custom layout and privacy settings are registered before
     * loginAuth opens the auth page.
     */
    public void startOneKeyLogin(Context context){
        configAuthUi(context);
        JVerificationInterface.loginAuth(context, true, new VerifyListener() {
            @Override
            public void onResult(int code, String content, String operator) {
                if (code == 6000) {
                    //登录接口请求成功,operator当前取号运营商,content为登录token
                    getInstance().reportLoginEvent(context,"LoginActivity","1","登录-一键","");
                    loginWithToken(content,context);
                }else {
                    //登录接口请求失败,参数为错误码和错误信息
                    JVerificationInterface.preLogin(context, 3000, new PreLoginListener() {
                        @Override
                        public void onResult(int code, String message) {
                            if(code!=7000){
                                AppConfig.enabled = false;
                            }else {
                                AppConfig.enabled = true;
                            }
                            LogUtils.e("["+code+"]message=" + message);
                        }
                    });
                }
                // the login token is not written to the log
                LogUtils.e("[" + code + "]message=" + (code == 6000 ? "" : content) + ", operator=" + operator);
            }
        }, new AuthPageEventListener() {
            @Override
            public void onEvent(int code, String message) {
                LogUtils.e("[onEvent]. [" + code + "]message=" + message);
            }
        });
    }

    /**
     * Fire-and-forget: both callbacks are empty, so the caller never learns whether the report
     * reached the server. loginWithToken sends type "2" after a successful login.
     */
    public void reportSimpleEvent(Context context,String type){
        api.ApiRequests.reportAppStats(context, type, new api.ResultCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean data) {

            }

            @Override
            public void onError(api.ApiException error) {

            }
        });
    }

    /**
     * Sets is_vip to 1 on the stored user and saves it through saveUserInfo, which also refreshes
     * the expert and WeChat flags. When nothing is stored it does nothing.
     */
    public void markVip(){
        String beanStr = MMKV.defaultMMKV().decodeString("spf_userinfo", "");
        if (!TextUtils.isEmpty(beanStr)) {
            UserInfoBean mMember = GsonUtils.fromJson(beanStr, UserInfoBean.class);
            if(mMember!=null){
                mMember.setIs_vip(1);
                LoginManager.getInstance().saveUserInfo(GsonUtils.toJson(mMember));
            }
        }
    }

    /**
     * Overwrites the stored JSON as given. Every getter reparses it, so malformed JSON affects
     * them all. Also stores the user's flags the screens read: spf_show_expert (is_pay_zj) and
     * spf_is_show_wechat (present when is_show_wechat is 1).
     */
    public void saveUserInfo(String json){
        MMKV.defaultMMKV().encode("spf_userinfo", json);
        UserInfoBean user = GsonUtils.fromJson(json, UserInfoBean.class);
        MMKV.defaultMMKV().encode("spf_show_expert", user.getIs_pay_zj());
        if (user.getIs_show_wechat() == 1) {
            MMKV.defaultMMKV().encode("spf_is_show_wechat", true);
        } else {
            // The key is removed rather than set to false. For example, an is_show_wechat value of
            // 0 or 2 both leave the key absent.
            MMKV.defaultMMKV().remove("spf_is_show_wechat");
        }
    }

    /**
     * Writes the two daily counters. Channel "0000" or "-100" gets 999 for both. Otherwise a VIP,
     * as judged by isVip, gets 10 edits and 50 tests, and everyone else gets 3 edits and 1 test.
     * The channel check comes first, so a VIP on those channels still gets 999.
     */
    public final void resetQuota(){
        LogUtils.e("setSpTimes--"+getInstance().isVip());
        if(AppUtils.getChannel().equals("0000") || AppUtils.getChannel().equals("-100"))
        {
            MMKV.defaultMMKV().encode("spf_edit_count", 999);
            MMKV.defaultMMKV().encode("spf_test_count", 999);
        }
        else
        {
            if(getInstance().isVip()){
                MMKV.defaultMMKV().encode("spf_edit_count", 10);
                MMKV.defaultMMKV().encode("spf_test_count", 50);
            }else {
                MMKV.defaultMMKV().encode("spf_edit_count", 3);
                MMKV.defaultMMKV().encode("spf_test_count", 1);
            }
        }
    }

    /**
     * setting authPageView
     */
    public final void configAuthUi(Context context) {
        // 设置隐私条款
        final List<PrivacyBean> mPrivacyBeans = new ArrayList<>();
        mPrivacyBeans.add(new PrivacyBean("《隐私政策》", "https://agreement.example/agreement/privacy_terms.html", ""));
        LayoutInflater inflater = LayoutInflater.from(context);
        LinearLayout linearLayout = new LinearLayout(context);
        // Inflating with a null root leaves main without layout params. The addView call below
        // gives it default ones, and that must happen before getLayoutParams is read for the width
        // change, or that read returns null.
        View main = inflater.inflate(R.layout.item_jiguang_login_type, null);

        linearLayout.addView(main);

        View llSms = main.findViewById(R.id.id_ll_sms);
        View llWx = main.findViewById(R.id.id_ll_wx);
        // Both rows close the one-tap page before opening LoginActivityV2: id_ll_sms launches it
        // with 2, and id_ll_wx launches it with 1.
        llSms.setOnClickListener((view -> {
            JVerificationInterface.dismissLoginAuthActivity();
            LoginActivityV2.launch(context,2);
        }));

        llWx.setOnClickListener((view -> {
            JVerificationInterface.dismissLoginAuthActivity();
            LoginActivityV2.launch(context,1);
        }));

        ViewGroup.LayoutParams layoutParams = main.getLayoutParams();
        // Forces the inflated row to the full width of the container, which is itself MATCH_PARENT
        // on the auth page.
        layoutParams.width=ViewGroup.LayoutParams.MATCH_PARENT;
        main.setLayoutParams(layoutParams);

        // Anchors the custom container to the bottom centre of the auth page, raised by a bottom
        // margin of SizeUtils.dp2px(90f).
        RelativeLayout.LayoutParams relativeLayoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        relativeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        relativeLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        relativeLayoutParams.setMargins(0, 0, 0, SizeUtils.dp2px(90f));
        linearLayout.setLayoutParams(relativeLayoutParams);

        // Registers the page style that the following loginAuth uses. With setPrivacyState(false),
        // the privacy box starts unticked, and the dialog and hint toast prompt the user until it
        // is ticked. The toast is created now from this context, and the custom container is
        // attached to the page through addCustomView.
        JVerificationInterface.setCustomUIWithConfig(
                new JVerifyUIConfig.Builder()
                .setNavColor(0xFF0086D0)                              //导航栏颜色
                .setAuthBGImgPath("icon_login_newbg")                   //原生授权页可单独指定背景图
                .setNavText("本机号码一键登录")                            //导航栏标题文字
                .setNavTextColor(0xff333333)                          //导航栏标题文字颜色
                .setNavReturnImgPath("icon_login_back")               //导航栏返回按钮图标
                .setPrivacyNavReturnBtnPath("icon_login_back")        //隐私页面导航栏返回按钮图标
                .setNavTextSize(18)                                   //导航栏标题文字大小
                .setNeedCloseAnim(true)                               //设置关闭动画
                .setNeedStartAnim(true)                               //设置启动动画
                .setLogoWidth(109)                                     //logo的宽度dp值
                .setLogoHeight(109)                                    //logo的高度dp值
                .setLogoHidden(false)                                 //隐藏logo控件
                .setNumberSize(30)                                    //设置手机号码字体大小
                .setSloganTextSize(14)                                //设置应用标语字体大小
                .setNumberColor(0xff333333)                       //设置手机号码字体颜色
                .setLogBtnText("一键登录")                                //登录按钮文字
                .setLogBtnTextColor(Color.WHITE)                      //登录按钮文字颜色
                .setLogBtnImgPath("shape_onekeylogin_btn")       //登录按钮图片
                .setPrivacyNameAndUrlBeanList(mPrivacyBeans)          // 设置隐私条款名称、url
                .setPrivacyWithBookTitleMark(true)                    //隐私条款名称是否添加书名号
                .setPrivacyUnderlineText(false)                       //隐私条款名称是否有下划线
                .setPrivacyText("请阅读并同意", "")                           //隐私协议条款内容
                .setPrivacyTextSize(11)                                //隐私条款文本字体大小
                .setAppPrivacyColor(0xffa3a3a3, 0xff177dfe)           //隐私条款内容文字颜色
                .setUncheckedImgPath("R.drawable.icon_login_unselect_new")
                .setCheckedImgPath("R.drawable.icon_login_select_new")
                .setPrivacyCheckboxSize(12)                           //勾选框宽高
                .setSloganTextColor(0xff999999)                       //设置应用标语字体颜色
                .setLogoImgPath("icon_login")                           //设置logo图片
                .setNumberFieldOffsetBottomY(260)                        //设置号码栏相对于屏幕底部偏移
                .setSloganBottomOffsetY(242)                                 //应用标语相对于屏幕底部偏移
                .setLogBtnBottomOffsetY(160)                          //登录按钮相对于屏幕底部偏移
                .setLogBtnHeight(50)                                  //设置登录按钮高度dp
                .setLogBtnWidth(300)                                  //设置登录按钮宽度dp
                .setLogBtnTextSize(18)                                //登录按钮文字大小
                .setPrivacyState(false)                                //设置隐私条款默认选择框是否勾选。
                .setNavTransparent(true)                               //设置导航栏透明
                .setStatusBarHidden(false)                            //设置状态栏是否隐藏
                .setNavHidden(false)                                  //设置导航栏是否隐藏
                .setVirtualButtonHidden(false)                        //设置虚拟按键是否隐藏
                .setStatusBarTransparent(true)                               //设置状态栏透明
                .setVirtualButtonTransparent(true)                    //设置虚拟按键透明
                .setPrivacyVirtualButtonTransparent(true)             //设置隐私页面状态栏和虚拟按键为透明
                .setStatusBarDarkMode(true)                           //设置状态栏深色模式，false不开启    true开启
                .setNavBarDarkMode(false)                             //设置虚拟按键深色模式，  false不开启    true开启
                .enablePrivacyCheckDialog(true)                       //设置点击协议栏未勾选协议时，是否弹出dialog提示
                .enableHintToast(true, Toast.makeText(context, "亲，你要勾选下协议啊", Toast.LENGTH_SHORT))         //未勾选协议时点击登录的toast文案，可自定义
                .setPrivacyCheckboxInCenter(true)                     //勾选框是否相对于整个隐私条款内容中间对齐
                .setPrivacyOffsetX(30)                                // 设置隐私栏相对于底部中间的X轴偏移
                .setPrivacyOffsetY(30)                                // 设置隐私栏相对于底部中间的Y轴偏移
                .setPrivacyCheckboxHidden(false)                      //隐藏隐私条款默认选择框
                .setPrivacyTextCenterGravity(true)                    //隐私条款多行时，多行居中对齐
                .setPrivacyNavColor(ContextCompat.getColor(context,R.color.page_bg))
                .setPrivacyNavTitleTextColor(ContextCompat.getColor(context,R.color.c323232))
                .addCustomView(linearLayout, true, (context1, view) -> {
                }).build());

    }

    /**
     * Compares two strings, not dates. Any difference between the stored day and today's
     * yyyy-MM-dd string triggers a reset, including a clock moved backwards. A second call on the
     * same day changes nothing.
     */
    public void checkDailyReset(){
        String lastDay = MMKV.defaultMMKV().decodeString("SPF_LAST_DAY", "");
        if (TextUtils.isEmpty(lastDay)) {
            //全新状态-需要重置
            resetQuota();
            // Today's date is written only after resetQuota, so the counters are set before the
            // day is marked as handled.
            MMKV.defaultMMKV().encode("SPF_LAST_DAY", TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy-MM-dd")));
        }else {
            if(!lastDay.equals(TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy-MM-dd")))){
                //跨天-需要重置
                resetQuota();
                MMKV.defaultMMKV().encode("SPF_LAST_DAY", TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy-MM-dd")));
            }
        }
    }

    /**
     * Sends login type 1 with the stored user's id and the carrier token. The call reads
     * getUserInfo().getId() directly, so a stored user with an id above zero must exist first.
     */
    public final void loginWithToken(String jgToken,Context context) {
        ApiRequests.login(context, 1, getInstance().getUserInfo().getId(), jgToken, "", "", "", "", new ResultCallback<BaseBean<UserInfoBean>>() {
            @Override
            public void onSuccess(BaseBean<UserInfoBean> data) {
                LogUtils.e("onSuccess");
                // A reply only counts as a login when it carries a user with an id above zero.
                // Then the user is saved, SPF_IS_LOGIN is set, type "2" is reported, and EventBus
                // events 3 and then 5 are posted. Otherwise the server's message is shown.
                if(data.getData()!=null && data.getData().getId()>0){
                    saveUserInfo(GsonUtils.toJson(data.getData()));
                    MMKV.defaultMMKV().encode("SPF_IS_LOGIN", true);
                    ToastUtils.showShort("登录成功");
                    LoginManager.getInstance().reportSimpleEvent(context,"2");
                    org.greenrobot.eventbus.EventBus.getDefault().post(new EventPostBean(3,""));
                    org.greenrobot.eventbus.EventBus.getDefault().post(new EventPostBean(5,""));
                }else {
                    ToastUtils.showShort(data.getMessage());
                }
                // Both the success and error paths close the auth page, so it never stays open
                // after the server answers.
                JVerificationInterface.dismissLoginAuthActivity();
            }

            @Override
            public void onError(ApiException error) {
                LogUtils.e("onFail");
                // Falls back to a fixed "登录失败" toast when the exception carries no message.
                if(!TextUtils.isEmpty(error.getMessage())){
                    ToastUtils.showShort(error.getMessage());
                }else {
                    ToastUtils.showShort("登录失败");
                }
                JVerificationInterface.dismissLoginAuthActivity();
            }
        });
    }

    public void setAuthHeader(String channelName){
        MainApplication.channel="";
        // The appended "" turns a null argument into the text "null" rather than storing null. For
        // example, setAuthHeader(null) leaves MainApplication.channel equal to "null".
        MainApplication.channel = channelName + "";
    }

    /**
     * Opens LoginActivityV2 with 1, the same value the id_ll_wx row on the auth page passes.
     */
    public void goLoginActivity(Context context){
        LoginActivityV2.launch(context, 1);
    }

}
