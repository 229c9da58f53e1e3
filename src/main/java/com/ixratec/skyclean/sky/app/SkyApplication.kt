package com.ixratec.skyclean.sky.app

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import app.prefs.PreferenceHelper
import app.state.MsgNoticeLoop
import app.state.VpnTimerLoop
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SkyApplication : Application() {
    // Set by the first dismissal callback of InterstitialAdLoader's ad, so that the second one closes it.
    var adsShownOnce = false

    // Set by the first dismissal callback of AdsFragment, so that the second one finishes it.
    var isAppStarted = false

    override fun onCreate() {
        super.onCreate()
        instance = this
        val preferences = PreferenceHelper.getPreferences()
        isFirstLaunch = preferences.getBoolean(FIRST_LAUNCH_KEY, true)
        if (isFirstLaunch) PreferenceHelper.putValue(FIRST_LAUNCH_KEY, false)
        registerActivityLifecycleCallbacks(AdActivityTracker)
        // The VPN screen's connected-time counter and the persistent notification's refresh run for the process's life.
        CoroutineScope(Dispatchers.Main).launch { VpnTimerLoop.starVpnTimer() }
        CoroutineScope(Dispatchers.Main).launch { MsgNoticeLoop.showMsgNotice(this@SkyApplication) }
    }

    // Keeps the full-screen ad activity that is showing (an activity of a bundled ad SDK, not of this app), so
    // that a tap on the notification can close it.
    private object AdActivityTracker : ActivityLifecycleCallbacks {
        override fun onActivityResumed(activity: Activity) {
            if (!activity.javaClass.name.startsWith(APP_PACKAGE)) {
                currentAdActivity = activity
                adShowing = true
            }
        }

        override fun onActivityDestroyed(activity: Activity) {
            if (currentAdActivity === activity) {
                currentAdActivity = null
                adShowing = false
            }
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    }

    companion object {
        private const val FIRST_LAUNCH_KEY = "first_launch"
        private const val APP_PACKAGE = "com.ixratec.skyclean."

        lateinit var instance: SkyApplication
            private set

        val context: Context
            get() = instance

        // True on the first start after the app was installed.
        var isFirstLaunch = false
            private set

        var currentAdActivity: Activity? = null
        var adShowing = false

        // Set by the first dismissal callback of an interstitial, so that the second one goes on.
        var callbackReady = false
        var isReady = false
        var resumedOnce = false
    }
}
