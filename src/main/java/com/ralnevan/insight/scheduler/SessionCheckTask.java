/*
 * A repeating task that polls the runtime parameters for a session id. Once a valid id is found it
 * stores the id in the session holder, and from then on no further polling is scheduled.
 */
package com.ralnevan.insight.scheduler;

import android.os.Handler;
import android.text.TextUtils;

import com.ralnevan.insight.InsightCore;
import com.ralnevan.insight.util2.DebugLogger;

import stringtable.StringDecoder;

/**
 * Repeatedly looks up the session id and stores it once it is valid.
 */

public class SessionCheckTask extends RepeatingTask {

    public SessionCheckTask(Handler handler, long delay, long timespan) {
        super(handler, delay, timespan);
    }

    @Override
    public void run() {
        // An id is already stored, so the method returns without rescheduling, which ends the
        // polling.
        if (InsightCore.getSessionHolder().hasSessionId()) {
            return;
        }

        String sessionId = InsightCore.getParams().getSessionId();
        String msg;

        // An id counts as valid only when it is non-empty and differs from a fixed sentinel
        // string.
        if (!TextUtils.isEmpty(sessionId) && !StringDecoder.decode("", "").equals(sessionId)) {
            InsightCore.getSessionHolder().setSessionId(sessionId);
            msg = StringDecoder.decode("", "") + sessionId;

        } else {
            // It reschedules only on failure, one interval later.
            schedule(getInterval());
            msg = StringDecoder.decode("", "");
        }

        DebugLogger.logInfo((Object) msg);
    }
}
