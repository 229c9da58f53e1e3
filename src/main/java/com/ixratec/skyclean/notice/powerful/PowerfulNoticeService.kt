/*
 * Keeps a started, unbound service that posts the notifier's notification in the foreground when
 * it is created and again on every start command. A coroutine then ticks once a second and, after
 * a pause, moves the shared style index through 0, 1, 2, 3 and back to 0, reposting each time. The
 * style index lives in the companion, so it is shared by every instance in the process and
 * survives a service restart.
 */
package com.ixratec.skyclean.notice.powerful

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.ixratec.skyclean.sky.app.SkyApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PowerfulNoticeService : Service() {

    /**
     * Binding is not supported, so the service runs only through start commands.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
        val instance = PowerfulNotifier.get()
        val context = SkyApplication.context
        // The channel has to exist before the first post on Android O and later, so it is created
        // before showNotification.
        instance.createChannel(context)
        instance.showNotification(context, this, styleIndex)

        // Once every `interval` seconds, switch the notification to the next of the four styles
        CoroutineScope(Dispatchers.IO).launch {
            delay(1000)
            // Tick trace with interval 30: elapsed counts 0→30 over 30 ticks, and the 31st tick
            // switches style and resets elapsed, so a switch happens about every 31 seconds.
            while (true) {
                if (elapsed < interval) {
                    elapsed += 1
                } else {
                    // Wraps 3 back to 0, which keeps the index inside the four branches that
                    // showNotification handles.
                    if (styleIndex < 3) {
                        styleIndex += 1
                    } else {
                        styleIndex = 0
                    }
                    PowerfulNotifier.get().showNotification(
                        SkyApplication.context,
                        this@PowerfulNoticeService,
                        styleIndex
                    )
                    elapsed = 0
                }
                delay(1000)
            }
        }
    }

    private var elapsed = 0L
    private var interval = 30

    /**
     * Reposts the current style on each start, and START_STICKY asks the system to recreate the
     * service after it is killed, which runs onCreate again.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {

        val instance = PowerfulNotifier.get()
        val context = SkyApplication.context
        instance.showNotification(context, this, styleIndex)

        return START_STICKY
    }

    companion object {
        var styleIndex = 0
    }

}
