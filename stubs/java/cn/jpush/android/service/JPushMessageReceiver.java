// Stand-in for JPush (cn.jiguang.sdk:jpush), which is not served: the receiver of push events, handing each push broadcast to its callback (no push server sends any here).
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;

public abstract class JPushMessageReceiver extends BroadcastReceiver {

    /**
     * Hands a push broadcast (JPush's intent actions and extras) to the callback for its event. The
     * broadcast the manifest registers for, RECEIVE_MESSAGE, names its event's action in the extra
     * "cn.jpush.android.ACTION".
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if ("cn.jpush.android.intent.RECEIVE_MESSAGE".equals(action)) {
            action = intent.getStringExtra("cn.jpush.android.ACTION");
        }
        if ("cn.jpush.android.intent.REGISTRATION".equals(action)) {
            onRegister(context, intent.getStringExtra("cn.jpush.android.REGISTRATION_ID"));
        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(action)) {
            CustomMessage message = new CustomMessage();
            message.messageId = intent.getStringExtra("cn.jpush.android.MSG_ID");
            message.title = intent.getStringExtra("cn.jpush.android.TITLE");
            message.message = intent.getStringExtra("cn.jpush.android.MESSAGE");
            message.extra = intent.getStringExtra("cn.jpush.android.EXTRA");
            onMessage(context, message);
        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(action)) {
            onNotifyMessageArrived(context, notificationOf(intent));
        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(action)) {
            onNotifyMessageOpened(context, notificationOf(intent));
        } else if ("cn.jpush.android.intent.CONNECTION".equals(action)) {
            onConnected(context, intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false));
        }
    }

    private static NotificationMessage notificationOf(Intent intent) {
        NotificationMessage message = new NotificationMessage();
        message.msgId = intent.getStringExtra("cn.jpush.android.MSG_ID");
        message.notificationTitle = intent.getStringExtra("cn.jpush.android.NOTIFICATION_CONTENT_TITLE");
        message.notificationContent = intent.getStringExtra("cn.jpush.android.ALERT");
        message.notificationExtras = intent.getStringExtra("cn.jpush.android.EXTRA");
        return message;
    }

    /**
     * The onReceive above calls only onRegister, onMessage, onNotifyMessageArrived,
     * onNotifyMessageOpened and onConnected, so this and the other callbacks stay silent here,
     * while the SDK delivers alias, tag, command and other results through this receiver.
     */
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onCommandResult(Context context, CmdMessage cmdMessage) {
    }

    public void onConnected(Context context, boolean isConnected) {
    }

    public void onMessage(Context context, CustomMessage customMessage) {
    }

    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onMultiActionClicked(Context context, Intent intent) {
    }

    public void onNotificationSettingsCheck(Context context, boolean isOn, int source) {
    }

    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageDismiss(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
    }

    public void onRegister(Context context, String registrationId) {
    }

    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
    }
}
