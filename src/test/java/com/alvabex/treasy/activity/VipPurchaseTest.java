package com.alvabex.treasy.activity;

import static com.alvabex.treasy.activity.PurchaseSteps.click;
import static com.alvabex.treasy.activity.PurchaseSteps.deviceUser;
import static com.alvabex.treasy.activity.PurchaseSteps.lastCall;
import static com.alvabex.treasy.activity.PurchaseSteps.phoneLogin;
import static com.alvabex.treasy.activity.PurchaseSteps.shown;
import static com.alvabex.treasy.activity.PurchaseSteps.text;
import static com.alvabex.treasy.activity.PurchaseSteps.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.alvabex.treasy.weight.PayFailureDialog;
import com.lb.ykzyonline.R;
import com.tencent.mmkv.MMKV;

import app.config.LoginManager;

import formpay.FormPayActivity;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import support.TestBackend;
import support.ToastText;

/**
 * Job 28, VIP purchase: Vip2Activity (the target of every VIP gate) orders the chosen plan at the
 * stand-in with v3/buy_vip; WeChat is not installed and the form page never reports a payment, so
 * the order stays unpaid, PayFailureDialog shows and the user stays non-VIP until the test itself
 * marks the order paid at the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class VipPurchaseTest {

    /** A phone-signed-in user on the VIP screen, its default plan shown. */
    private static Vip2Activity vipScreen() {
        Activity home = deviceUser();
        phoneLogin(home);
        VipActivity.start(home, "test");
        Vip2Activity vip = (Vip2Activity) TestBackend.startNext(home);
        waitUntil(() -> vip.mSelVipPlan != null);
        return vip;
    }

    /** Agrees to the terms and pays the shown plan with WeChat; returns the failure dialog. */
    private static PayFailureDialog payWithWechat(Vip2Activity vip) {
        click(vip.findViewById(R.id.idRlPrivate));
        click(vip.findViewById(R.id.linear_wx));
        click(vip.findViewById(R.id.linear_bottom));
        waitUntil(() -> shown(PayFailureDialog.class) != null);
        return shown(PayFailureDialog.class);
    }

    @Test
    public void choosingAPlanOrdersItAtTheStandInAndTheUnpaidOrderShowsTheFailureDialog() {
        Vip2Activity vip = vipScreen();
        // The default plan of v3/vip_list (level 2): price, and the cut off its original price.
        assertEquals("298", text(vip, R.id.tv_price_vip));
        assertEquals("直降200元", text(vip, R.id.tv_old_down));

        PayFailureDialog failure = payWithWechat(vip);

        Map<String, String> order = lastCall("v3/buy_vip");
        assertEquals("2", order.get("vip_level"));
        assertEquals("1", order.get("pay_type"));
        int uid = LoginManager.getInstance().getUserInfo().getId();
        assertEquals(TestBackend.SERVER.latestOrder(uid, "vip"), MMKV.defaultMMKV().decodeString("spf_key_order_no"));
        assertFalse(LoginManager.getInstance().isVip());

        // "I have paid" asks the stand-in, where the order is still unpaid.
        click(failure.findViewById(R.id.tv_complete));
        waitUntil(() -> ToastText.shown("未检测到付款信息，请联系客服"));
        assertEquals(MMKV.defaultMMKV().decodeString("spf_key_order_no"), lastCall("v1/find_order").get("order_no"));
        assertFalse(LoginManager.getInstance().isVip());
    }

    @Test
    public void onlyAnOrderThePaymentSideMarksPaidMakesTheUserVip() {
        Vip2Activity vip = vipScreen();
        PayFailureDialog failure = payWithWechat(vip);
        assertFalse(LoginManager.getInstance().isVip());

        TestBackend.SERVER.markPaid(MMKV.defaultMMKV().decodeString("spf_key_order_no"));
        click(failure.findViewById(R.id.tv_complete));

        waitUntil(() -> LoginManager.getInstance().isVip());
        Intent next = shadowOf(vip).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(0, next.getIntExtra("tabindex", -1));
    }

    @Test
    public void payingNeedsTheTermsAgreedAndAPhoneLogin() {
        Activity home = deviceUser();
        VipActivity.start(home, "test");
        Vip2Activity vip = (Vip2Activity) TestBackend.startNext(home);
        waitUntil(() -> vip.mSelVipPlan != null);
        int ordersBefore = TestBackend.SERVER.received("v3/buy_vip").size();

        click(vip.findViewById(R.id.linear_bottom));
        assertEquals("请阅读并同意支付协议", ToastText.latest());

        // A device user has not logged in: paying opens the login screen instead.
        click(vip.findViewById(R.id.idRlPrivate));
        click(vip.findViewById(R.id.linear_bottom));
        assertEquals(LoginActivityV2.class.getName(), shadowOf(vip).getNextStartedActivity().getComponent().getClassName());
        assertEquals(ordersBefore, TestBackend.SERVER.received("v3/buy_vip").size());
    }

    @Test
    public void theAlipayFormPageNeverReportsAPaymentSoTheFailureDialogShows() {
        Vip2Activity vip = vipScreen();
        click(vip.findViewById(R.id.idRlPrivate));
        click(vip.findViewById(R.id.linear_alipay));
        click(vip.findViewById(R.id.linear_bottom));
        waitUntil(() -> shadowOf(vip).peekNextStartedActivity() != null);

        Intent formIntent = shadowOf(vip).getNextStartedActivity();
        assertEquals(FormPayActivity.class.getName(), formIntent.getComponent().getClassName());
        assertEquals("2", lastCall("v3/buy_vip").get("pay_type"));
        String orderNo = TestBackend.SERVER.latestOrder(LoginManager.getInstance().getUserInfo().getId(), "vip");
        assertTrue(formIntent.getStringExtra(FormPayActivity.EXTRA_FORM).contains(orderNo));

        // Leaving the pay page is the only outcome it has.
        ActivityController<FormPayActivity> form = Robolectric.buildActivity(FormPayActivity.class, formIntent).setup();
        assertNull(shown(PayFailureDialog.class));
        form.pause().stop().destroy();
        waitUntil(() -> shown(PayFailureDialog.class) != null);
        assertFalse(LoginManager.getInstance().isVip());
    }

    @Test
    public void theFirstBackOffersThePlanAgainAndItsPayButtonOrdersItWithTheChosenWay() {
        Vip2Activity vip = vipScreen();
        click(vip.findViewById(R.id.idRlPrivate));
        vip.onBackPressed();
        assertFalse(vip.isFinishing());
        View payNow = vip.findViewById(R.id.payButton);
        assertEquals("298", text(vip, R.id.priceText));

        // Its second option is the form (Alipay) way.
        click(vip.findViewById(R.id.secondPlanLayout));
        click(payNow);
        waitUntil(() -> shadowOf(vip).peekNextStartedActivity() != null);
        assertEquals(FormPayActivity.class.getName(), shadowOf(vip).getNextStartedActivity().getComponent().getClassName());
        assertEquals("2", lastCall("v3/buy_vip").get("pay_type"));
        assertFalse(LoginManager.getInstance().isVip());
    }

    @Test
    public void theOlderVipScreenPaysThroughTheAlipayStandInWhichAnswersUnpaid() throws InterruptedException {
        Activity home = deviceUser();
        phoneLogin(home);
        VipActivity legacy = Robolectric.buildActivity(VipActivity.class, new Intent(home, VipActivity.class)).setup().get();
        click(legacy.findViewById(R.id.linear_alipay));
        Thread.sleep(1000); // the screen's click throttle (wall clock) lets one tap a second through
        click(legacy.findViewById(R.id.tv_go_pay));

        Intent payIntent = shadowOf(legacy).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), payIntent.getComponent().getClassName());
        assertEquals(2, payIntent.getIntExtra("arg_paytype", 0));
        PayActivity pay = Robolectric.buildActivity(PayActivity.class, payIntent).setup().get();
        // On a phone without the Alipay app, the page's hand-off link leaves the screen running.
        shadowOf(pay.getApplication()).checkActivities(true);
        shadowOf(pay.webView).getWebViewClient().shouldOverrideUrlLoading(pay.webView, "alipays://platformapi/startApp?appId=20000067");

        waitUntil(() -> shown(PayFailureDialog.class) != null);
        assertEquals("2", lastCall("v3/buy_vip").get("pay_type"));
        assertNotNull(MMKV.defaultMMKV().decodeString("spf_key_order_no"));
        assertFalse(LoginManager.getInstance().isVip());
    }
}
