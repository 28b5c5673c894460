/*
 * Base broadcast receiver that calls the subclass's onFinish only for intents carrying the
 * finish-DIY action; other actions and null intents are ignored.
 */
package com.quaberia.diy.theme.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

abstract class DiyFinishReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent?.action == "action_finish_diy_event") {
            onFinish()
        }
    }

    abstract fun onFinish()
}
