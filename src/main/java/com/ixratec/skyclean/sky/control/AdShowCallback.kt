package com.ixratec.skyclean.sky.control

// Runs once the interstitial that ControlActivity shows is over: opens the requested screen.
class AdShowCallback(private val activity: ControlActivity) : () -> Unit {
    override fun invoke() {
        activity.launchTargetActivity()
    }
}
