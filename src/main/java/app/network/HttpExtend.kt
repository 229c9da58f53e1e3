/*
 * Measures download bandwidth by reading a URL's stream one byte at a time on the IO dispatcher.
 * Every 200 ms it sends the latest sample to listener on the main thread and keeps a two-sample
 * average. complete gets that average once, either after ten seconds or when the stream ends. The
 * shared complete1 flag stops it from firing twice, and exceptions are only printed.
 */
package app.network

import app.connection.cancelCoroutineJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.InputStream
import java.net.URL

fun getNetworkSpeed(
    listener: (Float) -> Unit,
    complete: (Float) -> Unit,
    job: CoroutineScope,
) {
    var complete1: Boolean = false
    var cLen: Float = 0F

    ""
    ""
    ""

    val url = URL("")
    var lastMB: Float = 0F
    var lastBandwidth: Float = 0F
    var cBandwidth: Float = 0F
    var cMB: Int = 0
    // Starting at zero makes the first byte read trigger an update at once.
    var lastUpdateTime = 0L
    val startTime = System.currentTimeMillis()

    job.launch(Dispatchers.IO) {
        try {
            val conn = url.openConnection()
            // getContentLength returns -1 when the length is unknown. cMB is then at least 1, so
            // the ten-second check below never passes.
            cLen = conn.getContentLength().toFloat()
            val instream: InputStream = conn.getInputStream()
            while (instream.read() != -1 && complete1.not()) {
                cMB++
                // after 10 seconds the running average is reported once and the measurement ends
                if (System.currentTimeMillis() - startTime >= 1000 * 10 && cMB <= cLen) {
                    if (complete1.not()) {
                        complete1 = true
                        withContext(Dispatchers.Main) { complete.invoke(cBandwidth) }
                        cancelCoroutineJob()
                        // The loop condition reads one more byte before seeing complete1 is true,
                        // and then the loop ends.
                        continue
                    }
                }

                if (System.currentTimeMillis() - lastUpdateTime >= 200) {
                    lastUpdateTime = System.currentTimeMillis()
                    // cMB counts bytes, so 2097152 bytes gives 2.0 megabytes.
                    val currentMB = 1.0f * cMB / 1024 / 1024
                    // Megabits over a 0.2 s window: 0.5 MB more than last time gives 0.5*8/0.2 =
                    // 20.
                    val bandwidth = (currentMB - lastMB) * 8 / 0.2f
                    // Averages this sample with the previous one, so 20 and 10 give 15.
                    cBandwidth = (lastBandwidth + bandwidth) / 2
                    withContext(Dispatchers.Main) {
                        listener.invoke(bandwidth)
                    }
                    lastMB = currentMB
                    lastBandwidth = bandwidth
                }
            }
            // a stream that ends first reports the running average it has
            if (complete1.not()) {
                complete1 = true
                withContext(Dispatchers.Main) { complete.invoke(cBandwidth) }
            }
            instream.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
