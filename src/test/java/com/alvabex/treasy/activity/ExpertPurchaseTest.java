/*
 * Drives the expert-package purchase through real screens under Robolectric, against the test
 * server in TestBackend. It opens the consultation screen, picks a package and pays, then reads
 * the requests the server recorded, the orders list, the main screen's order dialog and the older
 * purchase dialog. consultation must run before buySecondPackage, because the rows it clicks exist
 * only once three packages are laid out. Tests that need a paid order call
 * TestBackend.SERVER.markPaid themselves and then start a fresh screen, so that a new fetch sees
 * the change. Server answers arrive asynchronously, so every check waits through waitUntil or
 * TestBackend.settle.
 */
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
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lb.ykzyonline.R;
import com.tencent.mmkv.MMKV;

import app.config.AppConfig;
import app.config.LoginManager;
import app.dialog.OrderInfoDialog;
import app.dialog.PurchaseDialog;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import support.TestBackend;
import support.ToastText;

/**
 * Jobs 26 and 27: an expert package bought on the expert consultation screen is ordered at the
 * stand-in (v3/h5_buy_expert) and stays unpaid (no WeChat app), so no info-entry page opens; the
 * orders screen lists only paid orders, by status, so the order shows under 信息录入 only after
 * the test itself marks it paid; a finished order opens the expert's form. (A tall screen, so that every package row is laid out.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class ExpertPurchaseTest {

    /** The expert consultation screen with the stand-in's packages listed. */
    private static Activity consultation(Activity from) {
        // start only queues an intent on the calling activity, and TestBackend.startNext(from)
        // then builds the queued screen, so these two calls must stay in this order.
        ExpertConsultationActivity.start(from);
        Activity screen = TestBackend.startNext(from);
        RecyclerView packages = screen.findViewById(R.id.rvExpert);
        // Three laid-out children means the package list has loaded; the tall screen set in
        // @Config keeps every row laid out, so getChildAt below finds them.
        waitUntil(() -> packages.getChildCount() == 3);
        TestBackend.settle(); // the online config (log_pay) decides whether paying needs a login
        return screen;
    }

    /** Chooses the second package and pays; returns its order number at the stand-in. */
    private static String buySecondPackage(Activity screen) {
        RecyclerView packages = screen.findViewById(R.id.rvExpert);
        // Index 1 is the second row, whose title the first test checks.
        click(packages.getChildAt(1));
        click(screen.findViewById(R.id.tvPay));
        // With no payment app to finish the payment, paying ends in this toast, so reaching it
        // means the order request has already been sent.
        waitUntil(() -> ToastText.shown("支付失败"));
        // Asks the server for the newest "expert" order of the signed-in user's id; the first test
        // checks that this is not null.
        return TestBackend.SERVER.latestOrder(LoginManager.getInstance().getUserInfo().getId(), "expert");
    }

    @Test
    public void buyingAnExpertPackageOrdersItAtTheStandInAndItStaysUnpaid() {
        Activity screen = consultation(deviceUser());
        RecyclerView packages = screen.findViewById(R.id.rvExpert);
        assertEquals("示例资深规划师一对一", ((TextView) packages.getChildAt(0).findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("示例金牌规划师一对一", ((TextView) packages.getChildAt(1).findViewById(R.id.tvTitle)).getText().toString());

        String orderNo = buySecondPackage(screen);

        // The discount label follows the chosen second package, not the first one.
        assertEquals("已优惠2000元", text(screen, R.id.discountTv));
        // lastCall gives the parameters of the newest request to that path; the three checks below
        // pin what was sent for the second package.
        Map<String, String> order = lastCall("v3/h5_buy_expert");
        assertEquals("2", order.get("expert_id"));
        assertEquals("3", order.get("order_demand"));
        assertEquals("1", order.get("pay_type"));
        assertNotNull(orderNo);
        // No payment result came, so the info-entry page of a paid order does not open.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void theChosenPackageKeepsItsDiscountWhenTheScreenComesBack() {
        Activity home = deviceUser();
        ExpertConsultationActivity.start(home);
        // The screen is built through an ActivityController rather than startNext, so the test can
        // pause and resume it itself.
        ActivityController<ExpertConsultationActivity> screen =
                Robolectric.buildActivity(ExpertConsultationActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        RecyclerView packages = screen.get().findViewById(R.id.rvExpert);
        waitUntil(() -> packages.getChildCount() == 3);
        click(packages.getChildAt(1));
        assertEquals("已优惠2000元", text(screen.get(), R.id.discountTv));

        // Back from another screen the list reloads, and the label still gives the chosen package's discount.
        int lists = TestBackend.SERVER.received("v3/buy_expert_list").size();
        // Pausing and then resuming acts as a return from another screen; the request count taken
        // just before lets the wait below see that a new list load went out.
        screen.pause().resume();
        waitUntil(() -> TestBackend.SERVER.received("v3/buy_expert_list").size() > lists);
        // settle lets the reloaded list's answer be applied before the label is read again.
        TestBackend.settle();
        assertEquals("已优惠2000元", text(screen.get(), R.id.discountTv));
    }

    @Test
    public void theOrdersScreenListsOnlyPaidOrdersByStatus() throws InterruptedException {
        Activity home = deviceUser();
        String orderNo = buySecondPackage(consultation(home));

        ExoOrderListActivity.start(home);
        ExoOrderListActivity unpaid = (ExoOrderListActivity) TestBackend.startNext(home);
        // The wait needs the status "5" request and a finished refresh, so the empty list checked
        // below is the final result and not a list still loading.
        waitUntil(() -> lastCall("v3/user_order") != null && "5".equals(lastCall("v3/user_order").get("status")) && !unpaid.idSrlOrder.isRefreshing());
        TestBackend.settle();
        // Empty because the order from buySecondPackage is still unpaid.
        assertEquals(0, unpaid.orderAdapter.getItemCount());

        // The first orders screen has already fetched, so after marking the order paid a second
        // screen is started to fetch again.
        TestBackend.SERVER.markPaid(orderNo);
        ExoOrderListActivity.start(home);
        ExoOrderListActivity orders = (ExoOrderListActivity) TestBackend.startNext(home);
        waitUntil(() -> orders.idRv.getChildCount() == 1);
        View row = orders.idRv.getChildAt(0);
        assertEquals(orderNo, ((TextView) row.findViewById(R.id.id_tv_order_no)).getText().toString());
        assertEquals("实付：¥3999", ((TextView) row.findViewById(R.id.id_tv_pay_price)).getText().toString());
        assertEquals("待完善考生信息", ((TextView) row.findViewById(R.id.id_tv_title)).getText().toString());

        click(row);
        Intent page = shadowOf(orders).getNextStartedActivity();
        assertEquals(NormalWebZJActivity.class.getName(), page.getComponent().getClassName());
        // The URL joins baseUrl with demand=3, the same value sent as order_demand when buying,
        // the order number, and status=5 from the tab being shown.
        assertEquals(AppConfig.baseUrl + "/h5/index.html#/pages/stuMess/index?demand=3&order_no=" + orderNo + "&status=5",
                page.getStringExtra("arg_url"));
        assertEquals("信息录入", page.getStringExtra("arg_name"));

        // The tab of finished orders (status 3) does not hold it.
        Thread.sleep(1000); // the tabs' click throttle (wall clock) lets one tap a second through
        // This tab's request carries status "3", as the wait below checks, and it must come back
        // empty.
        click(orders.findViewById(R.id.id_ll_type4));
        waitUntil(() -> lastCall("v3/user_order") != null && "3".equals(lastCall("v3/user_order").get("status")) && !orders.idSrlOrder.isRefreshing());
        TestBackend.settle();
        assertEquals(0, orders.orderAdapter.getItemCount());
    }

    /** A finished order (status 3; the stand-in's VIP user has one) opens the expert's form: schools with their lines, and majors. */
    @Test
    public void aFinishedOrderOpensTheExpertsFormOfSchoolsAndMajors() {
        Activity home = deviceUser();
        // The list below expects exactly one row, which must belong to the account signed in with
        // this number.
        phoneLogin(home, "13800000001");
        ExoOrderListActivity.startWithTab(home, 3);
        ExoOrderListActivity orders = (ExoOrderListActivity) TestBackend.startNext(home);
        waitUntil(() -> orders.idRv.getChildCount() == 1);
        click(orders.idRv.getChildAt(0));
        ExpertDetailsType2Activity detail = (ExpertDetailsType2Activity) TestBackend.startNext(orders);
        // Two children are the two school rows of the expert's form.
        waitUntil(() -> detail.idRv.getChildCount() == 2);

        View school = detail.idRv.getChildAt(0);
        assertEquals("河南示例大学", ((TextView) school.findViewById(R.id.id_tv_school_name)).getText().toString());
        assertEquals("河南示例四市", ((TextView) school.findViewById(R.id.id_tv_school_pro)).getText().toString());
        assertEquals("最低分/位次:584/34360", ((TextView) school.findViewById(R.id.id_tv_school_score)).getText().toString());
        // Each school row holds its own RecyclerView of majors; child 0 is its first major.
        View major = ((RecyclerView) school.findViewById(R.id.id_rv_item)).getChildAt(0);
        assertEquals("经济学", ((TextView) major.findViewById(R.id.id_tv_major_name)).getText().toString());
        assertEquals("选科不限,不限", ((TextView) major.findViewById(R.id.id_tv_xk)).getText().toString());
        assertEquals("计划招生10人", ((TextView) major.findViewById(R.id.id_tv_people_num)).getText().toString());
    }

    @Test
    public void onlyAPaidOrderAwaitingTheStudentsDetailsIsOfferedOnTheMainScreen() {
        Activity home = deviceUser();
        String orderNo = buySecondPackage(consultation(home));

        MainActivity.start(home);
        Activity before = TestBackend.startNext(home);
        // The is_entering check is asynchronous, so the wait also requires that no screen has been
        // started before the dialog check.
        waitUntil(() -> lastCall("v3/is_entering") != null && shadowOf(before).peekNextStartedActivity() == null);
        TestBackend.settle();
        // No dialog is offered while the order is unpaid.
        assertNull(shown(OrderInfoDialog.class));

        TestBackend.SERVER.markPaid(orderNo);
        MainActivity.start(home);
        Activity main = TestBackend.startNext(home);
        waitUntil(() -> shown(OrderInfoDialog.class) != null);
        click(shown(OrderInfoDialog.class).findViewById(R.id.id_tv_go_order));
        assertEquals(ExoOrderListActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // decodeBool falls back to true, so reading false shows that tapping the dialog's button
        // stored the flag as false.
        assertFalse(MMKV.defaultMMKV().decodeBool("spf_order_info", true));
    }

    @Test
    public void theFirstBackOnTheConsultationScreenHoldsTheUserBack() {
        Activity screen = consultation(deviceUser());
        // The first back press leaves the screen open, and only the second finishes it.
        screen.onBackPressed();
        assertFalse(screen.isFinishing());
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void theOlderPackageDialogPaysThroughTheAlipayStandInWhichAnswersUnpaid() {
        Activity home = deviceUser();
        PurchaseDialog dialog = new PurchaseDialog(home);
        dialog.show();
        // Waits until the second package's price has arrived from the server, so the clicks below
        // act on loaded data.
        waitUntil(() -> "1999".equals(((TextView) dialog.findViewById(R.id.tv_package_price2)).getText().toString()));
        click(dialog.findViewById(R.id.fl_package2));
        click(dialog.findViewById(R.id.linear_alipay));
        click(dialog.findViewById(R.id.tv_go_pay));

        Intent payIntent = shadowOf(home).getNextStartedActivity();
        assertEquals(PayZjActivity.class.getName(), payIntent.getComponent().getClassName());
        PayZjActivity pay = Robolectric.buildActivity(PayZjActivity.class, payIntent).setup().get();
        // On a phone without the Alipay app, the page's hand-off link leaves the screen running.
        shadowOf(pay.getApplication()).checkActivities(true);
        // The page's redirect is delivered by calling the WebView client directly; no handler
        // exists for the alipays scheme.
        shadowOf(pay.webView).getWebViewClient().shouldOverrideUrlLoading(pay.webView, "alipays://platformapi/startApp?appId=20000067");
        waitUntil(() -> ToastText.shown("支付失败"));

        // The older dialog orders through v4/a_buy_expert, sending level "3" for the second
        // package and pay_type "2" for the Alipay option.
        Map<String, String> order = lastCall("v4/a_buy_expert");
        assertEquals("3", order.get("level"));
        assertEquals("2", order.get("pay_type"));
        assertTrue(dialog.isShowing());
    }
}
