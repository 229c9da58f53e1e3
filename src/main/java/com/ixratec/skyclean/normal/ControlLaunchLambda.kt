/*
 * Runs as a no-argument callback that routes the user by accessibility-service state. Without the
 * service, it shows an interstitial or the guide screen. With it, it copies the activity's extras
 * map into a Bundle and starts ControlActivity.
 */
package com.ixratec.skyclean.normal

import android.content.Intent
import android.os.Bundle
import app.ads.InterstitialAdManager
import app.cleaner.mainflow.ClearMainStateAction
import app.prefs.isAccessibilityServiceEnabled
import app.strings.StringDecoder
import com.ixratec.skyclean.sky.control.ControlActivity

class ControlLaunchLambda(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        if (!isAccessibilityServiceEnabled(activity)) {
            // Show the interstitial first when ads are enabled and one is loaded
            if (InterstitialAdManager.enabled) {
                // When ads are enabled but none is loaded, this takes the same guide path as when
                // ads are disabled.
                if (InterstitialAdManager.interstitialAd != null) {
                    InterstitialAdManager.show(activity, ClearMainStateAction(activity))
                } else {
                    activity.openGuideWithAd()
                }
            } else {
                activity.openGuideWithAd()
            }
        } else {
            activity.extras[StringDecoder.decode("", "")] = StringDecoder.decode("", "")
            val extras = activity.extras
            if (extras.isNotEmpty()) {
                // Each value goes in through putSerializable, so every value in extras must be
                // Serializable to travel in the Intent.
                val bundle = Bundle()
                for ((key, value) in extras) {
                    bundle.putSerializable(key, value)
                }
                activity.startActivity(Intent(activity, ControlActivity::class.java).putExtras(bundle))
            } else {
                activity.startActivity(Intent(activity, ControlActivity::class.java))
            }
        }
    }
}
