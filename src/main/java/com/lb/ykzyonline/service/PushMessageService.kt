/*
 * Handles callbacks from the JPush SDK receiver. Most callbacks only log their argument or
 * delegate to super. A custom message is forwarded as an app broadcast carrying its text under
 * "msg", and a completed registration triggers a broadcast with no extras. Opening a notification
 * launches GuideActivity with the notification title and content in its extras. Taps on
 * notification action buttons are told apart by an extra string and only logged.
 */
package com.lb.ykzyonline.service

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log

import cn.jpush.android.api.CmdMessage
import cn.jpush.android.api.CustomMessage
import cn.jpush.android.api.JPushMessage
import cn.jpush.android.api.NotificationMessage
import cn.jpush.android.service.JPushMessageReceiver

import com.alvabex.treasy.activity.GuideActivity

class PushMessageService : JPushMessageReceiver() {
    /**
     * This tag is used for every log call here, and all of them log at error level.
     */
    private val tag = "PushMessageService"
    /**
     * This override and the other alias, tag, check-tag and mobile-number result callbacks only
     * delegate to super and add no handling of their own.
     */
    override fun onAliasOperatorResult(context: Context?, jPushMessage: JPushMessage?) {
        super.onAliasOperatorResult(context, jPushMessage)
    }

    override fun onCheckTagOperatorResult(context: Context?, jPushMessage: JPushMessage?) {
        super.onCheckTagOperatorResult(context, jPushMessage)
    }

    override fun onCommandResult(context: Context?, cmdMessage: CmdMessage) {
        Log.e(tag, "[onCommandResult] $cmdMessage")
    }

    override fun onConnected(context: Context?, isConnected: Boolean) {
        Log.e(tag, "[onConnected] $isConnected")
    }

    override fun onMessage(context: Context, customMessage: CustomMessage) {

        Log.e(tag, "[onMessage] $customMessage")

        // 自定义消息不会展示在通知栏，完全要开发者写代码去处理
        val message = Intent("com.jiguang.demo.message")
        // The SDK does not display custom messages, so the text is rebroadcast under a fixed
        // action. Only receivers registered for that action receive it.
        message.putExtra("msg", customMessage.message)
        context.sendBroadcast(message)
    }

    override fun onMobileNumberOperatorResult(context: Context?, jPushMessage: JPushMessage?) {
        super.onMobileNumberOperatorResult(context, jPushMessage)
    }

    override fun onMultiActionClicked(context: Context?, intent: Intent) {
        Log.e(tag, "[onMultiActionClicked] 用户点击了通知栏按钮")
        // This value is null when the intent has no extras or the key is absent.
        val nActionExtra = intent.extras?.getString("cn.jpush.android.NOTIFIACATION_ACTION_EXTRA")

        //通过点击通知栏按钮的 Extra 去分辨具体的按钮点击
        when (nActionExtra.toString()) {
            "my_extra1" -> {
                Log.e(tag, "[onMultiActionClicked] 用户点击通知栏按钮一")
            }
            "my_extra2" -> {
                Log.e(tag, "[onMultiActionClicked] 用户点击通知栏按钮二")
            }
            "my_extra3" -> {
                Log.e(tag, "[onMultiActionClicked] 用户点击通知栏按钮三")
            }
            else -> {
                // A null extra becomes the string "null" through toString(), which matches no
                // branch and ends up here.
                Log.e(tag, "[onMultiActionClicked] 用户点击通知栏按钮未定义")
            }
        }
    }

    override fun onNotificationSettingsCheck(context: Context?, isOn: Boolean, source: Int) {
        super.onNotificationSettingsCheck(context, isOn, source)
        // The setting is logged after super runs: isOn tells whether notifications are enabled,
        // and source identifies the caller.
        Log.e(tag, "[onNotificationSettingsCheck] isOn:$isOn,source:$source")
    }

    override fun onNotifyMessageArrived(context: Context?, notificationMessage: NotificationMessage) {
        Log.e(tag, "[onNotifyMessageArrived] $notificationMessage")
    }

    override fun onNotifyMessageDismiss(context: Context?, message: NotificationMessage) {
        Log.e(tag, "[onNotifyMessageDismiss] $message")
    }

    override fun onNotifyMessageOpened(context: Context, message: NotificationMessage) {
        Log.e(tag, "[onNotifyMessageOpened] $message")
        // Any Throwable from building or starting the intent is caught and ignored, so a failed
        // launch leaves only the log line above.
        try {

            //打开自定义的Activity
            val i = Intent(context, GuideActivity::class.java)
            val bundle = Bundle()
            // The notification title and content are copied into the extras under these keys.
            bundle.putString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE", message.notificationTitle)
            bundle.putString("cn.jpush.android.ALERT", message.notificationContent)
            i.putExtras(bundle)
            // NEW_TASK is required to start an activity from a receiver's Context. CLEAR_TOP
            // finishes any activities above an existing GuideActivity in the task.
            i.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(i)
        } catch (throwable: Throwable) {
        }
    }

    override fun onRegister(context: Context, registrationId: String) {
        Log.e(tag, "[onRegister] $registrationId")
        // This broadcast carries no extras; the registration id itself only appears in the log.
        val rIntent = Intent("com.jiguang.demo.register")
        context.sendBroadcast(rIntent)
    }

    override fun onTagOperatorResult(context: Context?, jPushMessage: JPushMessage?) {
        super.onTagOperatorResult(context, jPushMessage)
    }
}
