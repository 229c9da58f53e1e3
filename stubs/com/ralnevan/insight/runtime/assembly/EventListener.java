// Stand-in for the crash reporter's assembly package (not in the first commit): the steps of assembling a crash.
package com.ralnevan.insight.runtime.assembly;

import com.ralnevan.insight.entity.CrashEntity;

public final class EventListener {

    public interface Callback {
        void onError(Throwable throwable);

        CrashEntity onEvent(int step, CrashEntity entity);

        CrashEntity onEventWithFlag(int step, CrashEntity entity, boolean last);
    }
}
