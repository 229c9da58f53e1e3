package app.cleaner.mainflow

import android.os.Bundle
import android.os.RemoteException
import app.analytics.EventTracker
import app.util.StringDecoder
import com.ixratec.skyclean.normal.MainActivity

class BillingStateListener(
    private val activity: MainActivity
) : s5.c_2.a_2 {

    override fun d(state: t5.h_2, message: String?) {
        if (state === t5.h_2.h) {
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

    override fun f(service: s5.a_2) {
        StringDecoder.decode("", "")
        activity.adPending = true
        val state = try { t5.h_2.values()[service.state] } catch (e: RemoteException) {
            MainActivity.handleAdEvent(activity, t5.h_2.d)
            return
        }
        MainActivity.handleAdEvent(activity, state)
    }

    override fun b() {}

    override fun c() {}

    override fun e(stats: s5.e_2) {}

    override fun a() {
        MainActivity.handleAdEvent(activity, t5.h_2.d)
    }
}
