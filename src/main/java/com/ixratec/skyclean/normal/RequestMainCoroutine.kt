/*
 * Shows the cached native ad through the activity binding, unless no ad is loaded or adContainer
 * is already visible.
 */
package com.ixratec.skyclean.normal

import android.view.View
import app.ads.AdManager

fun requestMainCoroutine(activityInstance: MainActivity) {
    val ad = AdManager.nativeAd
    if (ad!= null) {
        if (activityInstance.binding.adContainer.visibility != View.VISIBLE) {
            AdManager.showNativeAd(ad, activityInstance, activityInstance.binding)
        }
    }
}
