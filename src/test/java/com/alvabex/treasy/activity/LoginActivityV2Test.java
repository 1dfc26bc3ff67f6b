/*
 * Drives the login screen in Robolectric on top of a device user's session. Each test opens
 * LoginActivityV2 from the home activity that the @Before step starts, fills its fields and
 * clicks. It then idles the test backend until the screen finishes, a toast shows or the stored
 * login flag is set. Assertions read what the fake server received on each path, through last for
 * the newest request, and what ended up in MMKV and LoginManager. sendCode is the shared first
 * step of the SMS flows: it types the phone, taps send and waits until the server has issued a
 * code for that number, so no test hardcodes a code.
 */
package com.alvabex.treasy.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import com.alvabex.treasy.bean.UserInfoBean;
import com.lb.ykzyonline.R;
import com.tencent.mmkv.MMKV;

import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.config.LoginManager;
import app.util.AppUtils;
import support.DeviceUser;
import support.TestBackend;
import support.ToastText;

/** Jobs 2, 3 and 4: sign-in by SMS code, one-click (carrier) and WeChat, on top of the device user. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityV2Test {
    /**
     * Home activity of the signed-in device user; every login screen is launched from it, and
     * one-click login takes it as its host.
     */
    private Activity home;

    /**
     * Runs before each test so that every flow starts from a device user, whose id the SMS test
     * expects back as unique_id.
     */
    @Before
    public void signInDevice() {
        home = DeviceUser.start();
    }

    /**
     * Launches the login screen with argument 1 and returns whatever activity the backend starts
     * next; the cast fails if another screen starts first.
     */
    private LoginActivityV2 openLogin() {
        LoginActivityV2.launch(home, 1);
        return (LoginActivityV2) TestBackend.startNext(home);
    }

    /**
     * Returns the most recent request sent to path; get throws when the server received none, so
     * callers ask only after a request was made.
     */
    private static Map<String, String> last(String path) {
        List<Map<String, String>> calls = TestBackend.SERVER.received(path);
        return calls.get(calls.size() - 1);
    }

    private static String sendCode(LoginActivityV2 login, String phone) {
        ((EditText) login.findViewById(R.id.id_et_input_phone)).setText(phone);
        login.findViewById(R.id.btCode).performClick();
        // The fake server issues the code asynchronously, so this idles until issuedCode for this
        // phone is non-null; reading it earlier would return null.
        TestBackend.idleUntil(() -> TestBackend.SERVER.issuedCode(phone) != null);
        return TestBackend.SERVER.issuedCode(phone);
    }

    @Test
    public void smsCodeTheServerIssuedSignsTheUserIn() {
        int deviceUser = LoginManager.getInstance().getUserInfo().getId();
        LoginActivityV2 login = openLogin();
        String code = sendCode(login, "13800000002");
        ((EditText) login.findViewById(R.id.id_et_code)).setText(code);
        // The privacy box is ticked first; without it the login tap opens the agreement dialog
        // instead, as the agreement test shows.
        login.findViewById(R.id.ivPrivacy).performClick();
        login.findViewById(R.id.tvLogin).performClick();
        // Login is asynchronous; the screen finishing is the signal that the success path ran.
        TestBackend.idleUntil(login::isFinishing);

        Map<String, String> sent = last("v3/login");
        // Type 3 marks SMS login; the other tests expect 1 for one-click and 2 for WeChat.
        assertEquals("3", sent.get("type"));
        assertEquals(String.valueOf(deviceUser), sent.get("unique_id"));
        assertEquals(code, sent.get("phonecode"));
        assertTrue(MMKV.defaultMMKV().decodeBool("SPF_IS_LOGIN", false));
        assertEquals("13800000002", LoginManager.getInstance().getUserInfo().getPhone());
        // A successful login also reports to v1_1/appads with conv_type 2, the device id and the
        // channel.
        Map<String, String> ads = last("v1_1/appads");
        assertEquals("2", ads.get("conv_type"));
        assertEquals(AppUtils.getDeviceId(), ads.get("android_id"));
        assertEquals(AppUtils.getChannel(), ads.get("channel"));
    }

    @Test
    public void oneClickLoginSendsTheCarrierTokenAsType1() {
        LoginManager.getInstance().startOneKeyLogin(home);
        // One-click login has no login screen to finish, so the stored login flag is the
        // completion signal.
        TestBackend.idleUntil(() -> MMKV.defaultMMKV().decodeBool("SPF_IS_LOGIN", false));

        Map<String, String> sent = last("v3/login");
        assertEquals("1", sent.get("type"));
        assertTrue(sent.get("login_token").startsWith("jv-"));
        assertTrue(LoginManager.getInstance().getUserInfo().getPhone().matches("1\\d{10}"));
    }

    @Test
    public void weChatLoginSendsTheProfileAsType2AndStoresItsName() {
        LoginActivityV2 login = openLogin();
        login.findViewById(R.id.ivPrivacy).performClick();
        login.findViewById(R.id.id_btn_wxlogin).performClick();
        TestBackend.idleUntil(login::isFinishing);

        Map<String, String> sent = last("v3/login");
        assertEquals("2", sent.get("type"));
        assertFalse(sent.get("wxopenid").isEmpty());
        // WeChat login sends phonecode "0" rather than an SMS code.
        assertEquals("0", sent.get("phonecode"));
        assertTrue(MMKV.defaultMMKV().decodeBool("SPF_IS_LOGIN", false));
        assertEquals("微信用户", MMKV.defaultMMKV().decodeString("spf_username"));
    }

    @Test
    public void wrongCodeIsRefusedAndLeavesTheUserSignedOut() {
        LoginActivityV2 login = openLogin();
        String code = sendCode(login, "13800000003");
        ((EditText) login.findViewById(R.id.id_et_code)).setText(code.equals("000000") ? "111111" : "000000");
        login.findViewById(R.id.ivPrivacy).performClick();
        login.findViewById(R.id.tvLogin).performClick();
        // Waits for the failure toast rather than for finishing, because a refused login keeps the
        // screen open.
        TestBackend.idleUntil(() -> ToastText.shown("登录失败,可联系客服处理"));

        assertFalse(login.isFinishing());
        assertFalse(MMKV.defaultMMKV().decodeBool("SPF_IS_LOGIN", false));
        assertEquals("", LoginManager.getInstance().getUserInfo().getPhone());
    }

    @Test
    public void loginWithoutTheAgreementTickedAsksFirstThenSignsIn() {
        LoginActivityV2 login = openLogin();
        String code = sendCode(login, "13800000004");
        ((EditText) login.findViewById(R.id.id_et_code)).setText(code);
        login.findViewById(R.id.tvLogin).performClick();
        Dialog agree = ShadowDialog.getLatestDialog();
        assertTrue(agree.isShowing());
        // Earlier tests may have left login requests, so this filters by this code instead of
        // counting requests.
        assertTrue(TestBackend.SERVER.received("v3/login").stream().noneMatch(m -> code.equals(m.get("phonecode"))));

        // Agreeing in the dialog both ticks the privacy box and continues the pending login
        // without a second tap.
        agree.findViewById(R.id.id_sl_agree).performClick();
        TestBackend.idleUntil(login::isFinishing);
        assertTrue(login.findViewById(R.id.ivPrivacy).isSelected());
        assertTrue(MMKV.defaultMMKV().decodeBool("SPF_IS_LOGIN", false));
    }

    @Test
    public void emptyCodeOrShortPhoneIsRefusedOnTheScreen() {
        LoginActivityV2 login = openLogin();
        // Baseline count, so the last check proves that neither refused tap reached the server.
        int before = TestBackend.SERVER.received("v3/login").size();
        ((EditText) login.findViewById(R.id.id_et_input_phone)).setText("1380000");
        // The code is still empty, so the code check fires first; filling the code then exposes
        // the length check on the 7-digit phone.
        login.findViewById(R.id.tvLogin).performClick();
        assertEquals("请填写验证码", ToastText.latest());
        ((EditText) login.findViewById(R.id.id_et_code)).setText("123456");
        login.findViewById(R.id.tvLogin).performClick();
        assertEquals("手机号格式有误，请核实", ToastText.latest());
        assertEquals(before, TestBackend.SERVER.received("v3/login").size());
    }

    @Test
    public void sentCodeStartsTheCountdownAndBlocksASecondSend() {
        LoginActivityV2 login = openLogin();
        sendCode(login, "13800000005");
        // Waits until the button shows the countdown prefix before trying a second send.
        TestBackend.idleUntil(() -> ((TextView) login.findViewById(R.id.btCode)).getText().toString().startsWith("重新获取("));
        int sends = TestBackend.SERVER.received("v1/send_code_new").size();
        login.findViewById(R.id.btCode).performClick();
        // Lets pending work run, so that a second request, if sent, would be counted.
        TestBackend.settle();
        assertEquals(sends, TestBackend.SERVER.received("v1/send_code_new").size());
        // Index sends - 1 is the last send request; its @sc field starts with the phone number.
        String sc = TestBackend.SERVER.received("v1/send_code_new").get(sends - 1).get("@sc");
        assertTrue(sc.startsWith("13800000005"));
    }
}
