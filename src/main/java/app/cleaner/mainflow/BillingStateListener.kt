/*
 * Receives connection callbacks and sends each reported state to MainActivity.handleAdEvent, so
 * the activity handles every state change in one place. When the reported state is t5.h_2.h, the
 * message is also logged to EventTracker as a string in a Bundle. When the service connects,
 * activity.adPending is set and the current state is read from the service.
 */
package app.cleaner.mainflow

import android.os.Bundle
import android.os.RemoteException
import app.analytics.EventTracker
import app.util.StringDecoder
import com.github.shadowsocks.aidl.IShadowsocksService
import com.github.shadowsocks.aidl.ShadowsocksConnection
import com.github.shadowsocks.aidl.TrafficStats
import com.ixratec.skyclean.normal.MainActivity

class BillingStateListener(
    private val activity: MainActivity
) : ShadowsocksConnection.Callback {

    override fun d(state: t5.h_2, message: String?) {
        if (state === t5.h_2.h) {
            // Kotlin's toString on a nullable value gives "null" for a null message, so the bundle
            // always gets a string.
            val msg = message.toString()
            StringDecoder.decode("", "")
            val analytics = EventTracker.get()
            val eventName = StringDecoder.decode("", "")
            val bundle = Bundle()
            bundle.putString(StringDecoder.decode("", ""), msg)
            analytics.track(eventName, bundle)
        }
        MainActivity.handleAdEvent(activity, state)
    }

    override fun f(service: IShadowsocksService) {
        StringDecoder.decode("", "")
        activity.adPending = true
        // service.state is used as an index into values(). A RemoteException sends state d and
        // returns early, so handleAdEvent still runs exactly once on this path.
        val state = try { t5.h_2.values()[service.state] } catch (e: RemoteException) {
            MainActivity.handleAdEvent(activity, t5.h_2.d)
            return
        }
        MainActivity.handleAdEvent(activity, state)
    }

    override fun b() {}

    override fun c() {}

    override fun e(stats: TrafficStats) {}

    /**
     * Reports the same fallback state d that f uses when reading the state fails.
     */
    override fun a() {
        MainActivity.handleAdEvent(activity, t5.h_2.d)
    }
}
