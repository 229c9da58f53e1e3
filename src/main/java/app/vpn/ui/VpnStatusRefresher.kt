package app.vpn.ui

import app.ads.AdManager
import app.connection.NetworkState
import app.util.cancelCoroutineJob
import app.util.delay
import com.ixratec.skyclean.sky.at.vpn.VpnActivity
import kotlinx.coroutines.CoroutineScope

internal suspend fun VpnActivity.refreshVpnStatus(scope: CoroutineScope) {
    delay(15000)
    if (isRunning) {
        scope.cancelCoroutineJob()
        if (!NetworkState.connected) {
            showDisconnected()
        } else {
            showConnected()
        }
        if (AdManager.isEnabled) {
            val currentAd = AdManager.interstitialAd
            if (currentAd != null) {
                showInterstitialAd()
            } else {
                showAdLoading()
            }
        } else {
            hideAd()
        }
    }
}
