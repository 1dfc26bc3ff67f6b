package com.alvabex.treasy.activity;

import static com.alvabex.treasy.activity.PurchaseSteps.click;
import static com.alvabex.treasy.activity.PurchaseSteps.deviceUser;
import static com.alvabex.treasy.activity.PurchaseSteps.lastCall;
import static com.alvabex.treasy.activity.PurchaseSteps.shown;
import static com.alvabex.treasy.activity.PurchaseSteps.text;
import static com.alvabex.treasy.activity.PurchaseSteps.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.alvabex.treasy.weight.PayFailureDialog;
import com.lb.ykzyonline.R;
import com.tencent.mmkv.MMKV;

import app.config.LoginManager;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import support.TestBackend;
import support.ToastText;

/**
 * Job 30, WeChat groups: the groups screen shows the stand-in's default group (v3/join_group_list);
 * joining a paid group orders a place at the stand-in (v3/buyGroupChance), which stays unpaid, so
 * the failure dialog shows instead of the QR page; once the test itself marks that order paid,
 * v3/checkIsJoinGroup lets the user straight through to the group's QR page, whose 保存 writes the
 * QR area to a picture.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WechatGroupTest {

    @Test
    public void joiningAPaidGroupStaysUnpaidUntilTheOrderIsPaidThenOpensItsQrPage() {
        Activity home = deviceUser();
        WechatGroupIntroduceActivity.start(home);
        Activity groups = TestBackend.startNext(home);
        waitUntil(() -> "只需9.90元".equals(text(groups, R.id.priceText)));
        assertEquals(View.VISIBLE, groups.findViewById(R.id.payLayout).getVisibility());

        click(groups.findViewById(R.id.addGroupLayout));
        waitUntil(() -> shown(PayFailureDialog.class) != null);
        assertEquals("1", lastCall("v3/buyGroupChance").get("pay_type"));
        String orderNo = MMKV.defaultMMKV().decodeString("spf_key_order_no");
        assertEquals(TestBackend.SERVER.latestOrder(LoginManager.getInstance().getUserInfo().getId(), "group"), orderNo);
        assertNull(shadowOf(groups).getNextStartedActivity());
        shown(PayFailureDialog.class).dismiss();

        TestBackend.SERVER.markPaid(orderNo);
        click(groups.findViewById(R.id.addGroupLayout));
        waitUntil(() -> shadowOf(groups).peekNextStartedActivity() != null);

        Intent qrPage = shadowOf(groups).getNextStartedActivity();
        assertEquals(WechatGroupAddActivity.class.getName(), qrPage.getComponent().getClassName());
        assertTrue(qrPage.getStringExtra("qr_code_url").endsWith("/files/img/group_qr.png"));
        assertTrue(qrPage.getStringExtra("kefu_url").endsWith("/files/page/kefu.html"));
        Activity qr = Robolectric.buildActivity(WechatGroupAddActivity.class, qrPage).setup().get();
        assertFalse(LoginManager.getInstance().isVip());

        // A storage request that the system cuts short answers with no names: nothing counts as granted.
        click(qr.findViewById(R.id.downTextView));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestBackend.settle();
        qr.onRequestPermissionsResult(shadowOf(qr).getLastRequestedPermission().requestCode, new String[0], new int[0]);
        assertEquals("获取权限失败", ToastText.latest());

        shadowOf(qr.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(qr.findViewById(R.id.downTextView));
        assertEquals("图片已保存到相册", ToastText.latest());
        assertTrue(new File(qr.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "linear_layout.png").length() > 0);
    }
}
