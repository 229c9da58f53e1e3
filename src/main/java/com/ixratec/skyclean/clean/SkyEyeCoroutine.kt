/*
 * Shows a loaded banner ad and the button bar, then releases that ad; otherwise does nothing.
 */
package com.ixratec.skyclean.clean

import android.view.View
import app.ads.BannerAdLoader

suspend fun skyEye(activity: CleanGroupActivity) {
    BannerAdLoader.bannerAd?.let {
        CleanGroupActivity.attachBanner(activity)
        activity.binding.buttonBar.visibility = View.VISIBLE
        BannerAdLoader.release(it)
    }
}
