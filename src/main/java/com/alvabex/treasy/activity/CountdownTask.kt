/*
 * Each timer tick sends an empty message to the activity's countdown handler.
 */
package com.alvabex.treasy.activity

import java.util.TimerTask

class CountdownTask(private val activity: LoginActivityV2) : TimerTask() {
    override fun run() {
        activity.countdownHandler.sendEmptyMessage(0)
    }

}
