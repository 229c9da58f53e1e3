package adevents

// The log tag of the ad flows.
object AdLogger {
    const val TAG = "AdLogger"
}
