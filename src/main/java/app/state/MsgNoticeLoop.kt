/*
 * Suspends forever, so the loop ends only when its coroutine is cancelled at one of the delays.
 */
package app.state

import app.notify.NotificationHelper
import com.ixratec.skyclean.sky.app.SkyApplication
import kotlinx.coroutines.delay

object MsgNoticeLoop {
    // Re-posts the notification once a minute
    suspend fun showMsgNotice(application: SkyApplication) {
        delay(60000)
        while (true) {
            NotificationHelper.holder.getInstance().cancelNotification(application)
            // Reads NotificationHelper.lastId on each pass, so a new id takes effect at the next
            // minute.
            NotificationHelper.holder.getInstance().showNotification(application, NotificationHelper.lastId)
            delay(60000)
        }
    }
}
