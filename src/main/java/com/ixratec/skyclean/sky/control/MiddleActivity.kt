/*
 * Handles entry from notification and shortcut actions. It sets the notifier's channel flag, tears
 * down any showing ad screen and other tracked activities, and records a pending action for some
 * shortcut types before forwarding the request. The type extra picks the route: three types need
 * storage permission and one needs an active network before going to ControlActivity, otherwise
 * ZeroActivity opens; two go straight to ControlActivity and one to VpnActivity. Forwarded intents
 * copy the incoming type extra and add a fixed second extra. pendingAction is companion state, so
 * it outlives this activity until resetPendingAction clears it.
 */
package com.ixratec.skyclean.sky.control

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Bundle
import app.analytics.EventTracker
import app.binding.EmptyLayoutBinding
import app.cleaner.mainflow.BindingActivity
import app.notify.NotificationHelper
import app.picture.hasStoragePermission
import app.prefs.ActivityStack
import strings.StringDecoder
import com.ixratec.skyclean.R
import com.ixratec.skyclean.sky.app.SkyApplication
import com.ixratec.skyclean.normal.MainActivity
import com.ixratec.skyclean.normal.ZeroActivity
import com.ixratec.skyclean.sky.at.vpn.VpnActivity
import com.ixratec.skyclean.notice.powerful.PowerfulNotifier

class MiddleActivity : BindingActivity<EmptyLayoutBinding>() {

    override fun getLayoutId(): Int = R.layout.activity_control

    override fun onInitListeners() {
        // This is set before the early return further down, so it holds even when no type extra is
        // present.
        PowerfulNotifier.channelCreated = true

        val adActivity = SkyApplication.currentAdActivity
        // Clears adShowing and finishes the recorded ad activity, then drops the reference so a
        // later entry does not finish it twice.
        if (adActivity != null){
            SkyApplication.adShowing = false
            SkyApplication.currentAdActivity?.finish()
            SkyApplication.currentAdActivity = null
        }

        val openName = MainActivity::class.java.name
        // Passes MainActivity's class name as the one to keep, so other tracked screens are closed
        // before routing.
        ActivityStack.finishActivitiesExcept(openName)

        run {
            // This check also cancels the notification. The three checks run in turn, so if
            // several match, the last one's value stays in pendingAction.
            val isCleanShortcut =
                intent?.getStringExtra(StringDecoder.decode("", "")) == StringDecoder.decode("", "")
            if (isCleanShortcut) {
                NotificationHelper.holder.getInstance().cancelNotification(this)
                EventTracker.get().track(StringDecoder.decode("", ""), null)
                pendingAction = StringDecoder.decode("", "")
            }
        }

        run {
            val isNotifyShortcut =
                intent?.getStringExtra(StringDecoder.decode("", "")) == StringDecoder.decode("", "")

            if (isNotifyShortcut) {
                EventTracker.get().track(StringDecoder.decode("", ""), null)
                pendingAction = StringDecoder.decode("", "")
            }
        }

        run {
            val isSpeedShortcut =
                intent?.getStringExtra(StringDecoder.decode("", "")) == StringDecoder.decode("", "")

            if (isSpeedShortcut) {
                EventTracker.get().track(StringDecoder.decode("", ""), null)
                pendingAction = StringDecoder.decode("", "")
            }
        }

        // With no type extra the method returns here, after the bookkeeping above, and nothing is
        // launched.
        val shortcutType = intent?.getStringExtra(StringDecoder.decode("", "")) ?: return
        when (shortcutType) {
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", "") -> {
                // With storage permission the type is forwarded to ControlActivity; without it
                // ZeroActivity opens and no type is passed on.
                if (hasStoragePermission(this)) {
                    val intent = Intent(this, ControlActivity::class.java)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    val b = Bundle()
                    // this.intent is required because the local val named intent shadows the
                    // activity's incoming intent.
                    b.putString(StringDecoder.decode("", ""), this.intent.getStringExtra(StringDecoder.decode("", "")))
                    b.putString(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                    intent.putExtras(b)
                    startActivity(intent)
                } else {
                    val intent = Intent(this, ZeroActivity::class.java)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(intent)
                }
            }
            StringDecoder.decode("", "") -> {
                // A null activeNetworkInfo (no active network) or a network that is not connected
                // sends the user to ZeroActivity.
                val connectivityManager = getSystemService(StringDecoder.decode("", "")) as ConnectivityManager
                val activeNetwork: NetworkInfo? = connectivityManager.activeNetworkInfo
                if (activeNetwork == null || !activeNetwork.isConnected) {
                    val intent = Intent(this, ZeroActivity::class.java)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(intent)
                } else {
                    val intent = Intent(this, ControlActivity::class.java)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    val b = Bundle()
                    b.putString(StringDecoder.decode("", ""), this.intent.getStringExtra(StringDecoder.decode("", "")))
                    b.putString(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                    intent.putExtras(b)
                    startActivity(intent)
                }
            }
            StringDecoder.decode("", ""),
            StringDecoder.decode("", "") -> {
                // These two types skip both the permission and network checks and always forward
                // to ControlActivity.
                val intent = Intent(this, ControlActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                val b = Bundle()
                b.putString(StringDecoder.decode("", ""), this.intent.getStringExtra(StringDecoder.decode("", "")))
                b.putString(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                intent.putExtras(b)
                startActivity(intent)
            }
            StringDecoder.decode("", "") -> {
                val intent = Intent(this, VpnActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // VpnActivity gets only a boolean extra set to true; the type extra is not
                // forwarded.
                intent.putExtra(StringDecoder.decode("", ""),true)
                startActivity(intent)
            }
        }
    }
    companion object ResetHelper {
        /**
         * Starts empty, is set by the three shortcut checks and is cleared back to empty by
         * resetPendingAction; being in the companion object, it is shared by every instance.
         */
        var pendingAction = ""

        fun resetPendingAction() {
            pendingAction = ""
        }
    }
}
