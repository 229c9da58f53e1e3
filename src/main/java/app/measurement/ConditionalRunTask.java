/*
 * Applies a new consent setting in a fixed order. It records the consent state, resets data from
 * startTime, applies the setting with its flags and duration, and flushes SharedSource. When
 * ConfigRegistry.crashFlag is on, it then compares the new setting with the second one it was
 * given.
 */
package app.measurement;

import app.expr.SharedSource;

public final class ConditionalRunTask implements Runnable {
    public final ConsentSettings session;
    public final int flags;
    public final boolean enabled;
    public final ConsentSettings session2;
    public final EventSink owner;
    public final long startTime;
    public final long duration;

    public ConditionalRunTask(EventSink eventManager, ConsentSettings consentsettings, long l, int i, long l1, boolean flag, ConsentSettings consentsettings1) {
        owner = eventManager;
        session = consentsettings;
        startTime = l;
        flags = i;
        duration = l1;
        enabled = flag;
        session2 = consentsettings1;
    }

    @Override
    public final void run() {
        owner.updateConsentState(session);
        owner.resetData(startTime, false);
        EventSink.applyConsentSetting(owner, session, flags, duration, true, enabled);
        SharedSource.flushAll();
        // The flag is read with a null app id, and checkConsentChange runs only after every
        // earlier step has finished.
        if(owner.manager.measurementHelper.getBooleanFlag(null, ConfigRegistry.crashFlag))
            EventSink.checkConsentChange(owner, session, session2);
    }
}
