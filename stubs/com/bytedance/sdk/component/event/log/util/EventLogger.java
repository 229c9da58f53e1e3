// Stands in for the Pangle SDK's event-log logger (com.bytedance.sdk.component.event.log.util), not in the project:
// writes to the device log.
package com.bytedance.sdk.component.event.log.util;

import android.util.Log;

public final class EventLogger {

    private static final String TAG = "EventLog";

    private EventLogger() {
    }

    public static void debug(String message) {
        Log.d(TAG, message);
    }
}
