/*
 * Handles a broadcast whose extras describe a notification click, tidying app state and then
 * opening a screen. With no context it returns at once; otherwise it sets
 * PowerfulNotifier.channelCreated and reflectively invokes a no-argument method on a system
 * service looked up by a decoded name. It then closes any tracked ad activity, asks ActivityStack
 * to finish activities other than MainActivity and records analytics for matching extras. Last, it
 * routes on an action extra to ControlActivity, ZeroActivity or VpnActivity.
 */
package com.ixratec.skyclean.notice

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import app.notify.NotificationHelper
import com.ixratec.skyclean.sky.app.SkyApplication
import com.ixratec.skyclean.normal.MainActivity
import com.ixratec.skyclean.normal.ZeroActivity
import com.ixratec.skyclean.sky.at.vpn.VpnActivity
import com.ixratec.skyclean.sky.control.ControlActivity
import com.ixratec.skyclean.notice.powerful.PowerfulNotifier
import app.analytics.EventTracker
import ic.StringTable
import app.prefs.ActivityStack
import app.picture.hasStoragePermission

class NoticeClickReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        Log.i(StringTable.decode("", ""), StringTable.decode("", ""))

        context ?: return

        PowerfulNotifier.channelCreated = true

        NoticeServiceStarter.lazyManager

        StringTable.decode("", "")
        // The reflective call runs only when the service lookup returns non-null, and any
        // exception from class loading, method lookup or invocation is caught and logged, so the
        // rest of the click handling still runs.
        val systemService = context.getSystemService(StringTable.decode("", ""))
        if (systemService != null) {
            try {
                val serviceClass = Class.forName(StringTable.decode("", ""))

                val serviceMethod = serviceClass.getMethod(StringTable.decode("", ""))
                serviceMethod.setAccessible(false)
                serviceMethod.invoke(systemService)
            } catch (e: Exception) {
                Log.i(StringTable.decode("", ""), StringTable.decode("", "") + e)
                e.printStackTrace()
            }
        }


        // The showing flag is reset and the stored reference is nulled after finish(), so
        // SkyApplication no longer holds the finished ad activity.
        val adActivity = SkyApplication.currentAdActivity
        if (null != adActivity) {
            SkyApplication.adShowing = false
            val activity = SkyApplication.currentAdActivity
            activity?.finish()
            SkyApplication.currentAdActivity = null
        }

        val activityStack = ActivityStack

        activityStack.finishActivitiesExcept(MainActivity::class.java.name)

        StringTable.decode("", "")

        // These three extra checks are independent ifs, so one intent may match and be tracked by
        // more than one of them; only this first match also cancels the notification.
        if (intent?.getStringExtra(StringTable.decode("", "")) == StringTable.decode("", "")) {
            NotificationHelper.holder.getInstance().cancelNotification(context)

            EventTracker.get().track(StringTable.decode("", ""), null)

            StringTable.decode("", "")
        }

        if (intent?.getStringExtra(StringTable.decode("", "")) == StringTable.decode("", "")) {
            EventTracker.get().track(StringTable.decode("", ""), null)
            StringTable.decode("", "")
        }

        if (intent?.getStringExtra(StringTable.decode("", "")) == StringTable.decode("", "")) {
            EventTracker.get().track(StringTable.decode("", ""), null)
            StringTable.decode("", "")
        }

        val action = intent?.getStringExtra(StringTable.decode("", ""))
        // Without an action extra nothing is opened, though the cleanup and tracking above have
        // already run; an action that matches no branch below is ignored the same way.
        if (null == action) return

        when (action) {
            StringTable.decode("", "") -> {
                // Each launch adds FLAG_ACTIVITY_NEW_TASK because a receiver's context is not an
                // activity; here the bundle copies one extra from the incoming intent and adds a
                // fixed decoded value.
                val jumpIntent = Intent(context, ControlActivity::class.java)
                jumpIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                val actionBundle = Bundle()
                actionBundle.putString(
                    StringTable.decode("", ""),
                    intent?.getStringExtra(StringTable.decode("", ""))
                )
                actionBundle.putString(
                    StringTable.decode("", ""),
                    StringTable.decode("", "")
                )
                jumpIntent.putExtras(actionBundle)
                context.startActivity(jumpIntent)
            }
            StringTable.decode("", ""),
            StringTable.decode("", ""),
            StringTable.decode("", "") -> {
                // Three actions share this branch: with storage permission they open
                // ControlActivity as the first action does, otherwise ZeroActivity opens with no
                // extras.
                if (hasStoragePermission(context)) {
                    val jumpIntent = Intent(context, ControlActivity::class.java)
                    jumpIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    val actionBundle = Bundle()
                    actionBundle.putString(
                        StringTable.decode("", ""),
                        intent?.getStringExtra(StringTable.decode("", ""))
                    )
                    actionBundle.putString(
                        StringTable.decode("", ""),
                        StringTable.decode("", "")
                    )
                    jumpIntent.putExtras(actionBundle)
                    context.startActivity(jumpIntent)
                } else {
                    val jumpIntent = Intent(context, ZeroActivity::class.java)
                    jumpIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(jumpIntent)
                }
            }
            StringTable.decode("", "") -> {
                val jumpIntent = Intent(context, VpnActivity::class.java)
                jumpIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                jumpIntent.putExtra(StringTable.decode("", ""), true)
                context.startActivity(jumpIntent)
            }
        }

    }
}
