package com.lb.ykzyonline.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.alvabex.treasy.activity.GuideActivity;
import com.alvabex.treasy.activity.MessageActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import support.DeviceUser;
import support.TestBackend;

/** Job 36: push events as the push SDK hands them to the app's receiver, and the message centre. */
@RunWith(RobolectricTestRunner.class)
public class PushMessageServiceTest {

    @Test
    public void notificationTapOpensTheLauncherWithItsTitleAndAlert() {
        Application app = RuntimeEnvironment.getApplication();
        new PushMessageService().onReceive(app, new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED")
                .putExtra("cn.jpush.android.MSG_ID", "m1")
                .putExtra("cn.jpush.android.NOTIFICATION_CONTENT_TITLE", "志愿填报提醒")
                .putExtra("cn.jpush.android.ALERT", "今晚截止"));
        Intent opened = shadowOf(app).getNextStartedActivity();

        assertEquals(GuideActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("志愿填报提醒", opened.getStringExtra("cn.jpush.android.NOTIFICATION_CONTENT_TITLE"));
        assertEquals("今晚截止", opened.getStringExtra("cn.jpush.android.ALERT"));
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK,
                opened.getFlags() & (Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Test
    public void customMessageIsBroadcastWithItsTextOnly() {
        Application app = RuntimeEnvironment.getApplication();
        new PushMessageService().onReceive(app, new Intent("cn.jpush.android.intent.MESSAGE_RECEIVED")
                .putExtra("cn.jpush.android.MSG_ID", "m2")
                .putExtra("cn.jpush.android.TITLE", "标题")
                .putExtra("cn.jpush.android.MESSAGE", "院校库已更新"));
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        Intent message = sent.get(sent.size() - 1);

        assertEquals("com.jiguang.demo.message", message.getAction());
        assertEquals("院校库已更新", message.getStringExtra("msg"));
        assertEquals(1, message.getExtras().size());
    }

    @Test
    public void messageCentreOpensFromItsStartMethod() {
        Activity home = DeviceUser.start();
        MessageActivity.start(home);
        Activity messages = TestBackend.startNext(home);
        assertTrue(messages instanceof MessageActivity);
    }
}
