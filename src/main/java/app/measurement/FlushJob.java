/*
 * A delayed task that, when run, reschedules its alarm target, logs a verbose message, and then
 * has the target's host upload queued events.
 */
package app.measurement;

import app.strings.StringDecoder;

public final class FlushJob extends DelayedTask2 {

    public final AlarmScheduler flushTarget;

    public FlushJob(AlarmScheduler target, AppComponents components) {
        super(components);
        this.flushTarget = target;
    }

    @Override
    public final void execute() {
        this.flushTarget.reschedule();
        this.flushTarget.context.getLogger().verboseLogger.log(StringDecoder.decode("", ""));
        this.flushTarget.host.uploadQueuedEvents();
    }
    
}
