/*
 * Takes two ping times and a resolved address for the same PingProbe target. It passes the first
 * ping, the gap between the two and the address to the callback on the main thread, then calls
 * cancelCoroutineJob on the given scope.
 */
package app.network

import app.connection.cancelCoroutineJob
import app.wifi.PingProbe
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.math.abs

class PingTestCoroutine(private val callback: (ping: Int, variab: Int, dns: String?) -> Unit) {

    suspend fun execute(job: CoroutineScope) {
        var dns : String?

        val ping = PingProbe.pingTime(PingProbe.SECONDARY_PATTERN)
        val nextPing = PingProbe.pingTime(PingProbe.SECONDARY_PATTERN)
        dns = PingProbe.resolveAddress(PingProbe.SECONDARY_PATTERN)

        // A gap between pings, so 40 and 55 give 15.
        val variab = abs(ping - nextPing)
        withContext(Dispatchers.Main) { callback.invoke(ping, variab, dns) }
        job.cancelCoroutineJob()
    }
}
