package app.vpn.ui

import app.wifi.PingProbe
import com.ixratec.skyclean.sky.at.vpn.ServerActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Measures each listed server's round trip off the main thread, bands it for the list (0 unknown, 1 fast,
// 2 medium, 3 slow), then shows the list again.
internal class ServerLoadBlock(
    private val activity: ServerActivity,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        for (profile in ArrayList(activity.profiles)) {
            profile.ping = PingProbe.pingTime(profile.host)
            profile.pType = when {
                profile.ping < 0 -> 0
                profile.ping < 100 -> 1
                profile.ping < 300 -> 2
                else -> 3
            }
        }
        withContext(Dispatchers.Main) {
            activity.adapter.notifyDataSetChanged()
        }
    }
}
