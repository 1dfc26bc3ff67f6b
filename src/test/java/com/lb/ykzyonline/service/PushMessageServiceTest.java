/*
 * Tests push events by building the broadcast the push SDK would send, looking up the receiver the
 * app's manifest registers for it, and calling that receiver's onReceive directly with the
 * application as context. Robolectric's records of activities started and broadcasts sent from the
 * application are then checked: a notification tap must open GuideActivity with the title and
 * alert, and a custom message must be rebroadcast carrying only its text. The last test reaches
 * the message centre through the bell on the home tab of a signed-in main screen.
 */
package com.lb.ykzyonline.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.alvabex.treasy.activity.GuideActivity;
import com.alvabex.treasy.activity.MessageActivity;
import com.lb.ykzyonline.R;

import java.util.List;

import app.util.ClickThrottle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import support.ScoreUser;
import support.TestBackend;

/** Job 36: push events as Android delivers the push SDK's broadcast to the manifest's receiver, and the message centre. */
@RunWith(RobolectricTestRunner.class)
public class PushMessageServiceTest {

    /** The broadcast the push SDK sends to the app for an event (its action named in the extras). */
    private static Intent push(String event) {
        // The package name as category is what lets the manifest's intent filter match; the event
        // goes in an extra with a prefix, so NOTIFICATION_OPENED becomes
        // cn.jpush.android.intent.NOTIFICATION_OPENED.
        Application app = RuntimeEnvironment.getApplication();
        return new Intent("cn.jpush.android.intent.RECEIVE_MESSAGE").addCategory(app.getPackageName())
                .putExtra("cn.jpush.android.ACTION", "cn.jpush.android.intent." + event);
    }

    /** Delivers it as Android does: to a new instance of the receiver the manifest registers for it. */
    private static void send(Intent broadcast) throws ReflectiveOperationException {
        Application app = RuntimeEnvironment.getApplication();
        // Takes the first matching receiver and fails with IndexOutOfBoundsException if none
        // matches; the receiver is then created through its no-argument constructor from the class
        // name, as the system does for manifest receivers.
        ResolveInfo receiver = app.getPackageManager().queryBroadcastReceivers(broadcast, 0).get(0);
        ((BroadcastReceiver) Class.forName(receiver.activityInfo.name).getDeclaredConstructor().newInstance()).onReceive(app, broadcast);
    }

    @Test
    public void notificationTapOpensTheLauncherWithItsTitleAndAlert() throws ReflectiveOperationException {
        Application app = RuntimeEnvironment.getApplication();
        send(push("NOTIFICATION_OPENED")
                .putExtra("cn.jpush.android.MSG_ID", "m1")
                .putExtra("cn.jpush.android.NOTIFICATION_CONTENT_TITLE", "志愿填报提醒")
                .putExtra("cn.jpush.android.ALERT", "今晚截止"));
        // Read from the application, since the receiver starts activities from the context it was
        // given.
        Intent opened = shadowOf(app).getNextStartedActivity();

        assertEquals(GuideActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("志愿填报提醒", opened.getStringExtra("cn.jpush.android.NOTIFICATION_CONTENT_TITLE"));
        assertEquals("今晚截止", opened.getStringExtra("cn.jpush.android.ALERT"));
        // Masking with both flags checks that both are set while ignoring any others the receiver
        // adds.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK,
                opened.getFlags() & (Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Test
    public void customMessageIsBroadcastWithItsTextOnly() throws ReflectiveOperationException {
        Application app = RuntimeEnvironment.getApplication();
        send(push("MESSAGE_RECEIVED")
                .putExtra("cn.jpush.android.MSG_ID", "m2")
                .putExtra("cn.jpush.android.TITLE", "标题")
                .putExtra("cn.jpush.android.MESSAGE", "院校库已更新"));
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        // The receiver's broadcast is the last one recorded.
        Intent message = sent.get(sent.size() - 1);

        assertEquals("com.jiguang.demo.message", message.getAction());
        assertEquals("院校库已更新", message.getStringExtra("msg"));
        // Exactly one extra means the title and message id are not passed on.
        assertEquals(1, message.getExtras().size());
    }

    @Test
    public void messageCentreOpensFromTheHomeTabsBell() {
        Activity main = ScoreUser.signedIn();
        // Resets the click throttle, as tap does in the Me tab tests, so this click is not
        // dropped.
        ClickThrottle.lastTimeMillis = 0;
        main.findViewById(R.id.id_iv_message).performClick();
        assertTrue(TestBackend.startNext(main) instanceof MessageActivity);
    }
}
