package app.vpn.ui

import com.ixratec.skyclean.sky.at.vpn.VpnActivity
import kotlinx.coroutines.CoroutineScope

// The connecting timeout: if the VPN screen still waits after it, the screen shows the state it reached and goes on.
internal class ConnectingTask(
    private val activity: VpnActivity,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        activity.refreshVpnStatus(scope)
    }
}
