/*
 * Suspending VpnActivity extension that waits, then, if a start is still pending, cancels the
 * scope's job, shows the connection state and moves on to the result screen.
 */
package app.vpn.ui

import app.ads.InterstitialAdManager
import app.connection.cancelCoroutineJob
import com.ixratec.skyclean.sky.at.vpn.VpnActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal suspend fun VpnActivity.refreshVpnStatus(scope: CoroutineScope) {
    // Waits 15000 ms (15 s); if the coroutine is cancelled meanwhile, delay throws and nothing
    // below runs.
    delay(15000)
    if (pendingStart) {
        scope.cancelCoroutineJob()
        if (!VpnFlags.connected) {
            showDisconnected()
        } else {
            showConnected()
        }
        if (InterstitialAdManager.enabled) {
            val currentAd = InterstitialAdManager.interstitialAd
            if (currentAd != null) {
                showInterstitial()
            } else {
                openResultWithAd()
            }
        } else {
            openResult()
        }
    }
}
