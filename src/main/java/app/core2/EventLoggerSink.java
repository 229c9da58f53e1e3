/*
 * Serves two unrelated roles, chosen by the constructor, and both share the untyped fields target,
 * key and record. The NamedLog constructor makes it a log sink: each log call wraps its arguments
 * in a QueuedEvent and adds the event to the queue. The EngineState constructor makes it a result
 * callback: onResult installs the given PendingCounter on the engine state under the state's lock
 * and may report a success event. Calling a method of the other role fails with a
 * ClassCastException.
 */
package app.core2;

import java.util.Queue;

import app.logapi.EventCallback;
import app.logevent.QueuedEvent;
import app.logevent.Severity;
import app.loghelpers.NamedLog;
import app.stringtable.MessageBuilder;
import app.util.DebugLog;

public final class EventLoggerSink implements Callback3, EventCallback {
    public Object target;
    public Object key;
    public Object record;

    public EventLoggerSink(NamedLog log, Queue queue) {
        record = log;
        key = log.name;
        target = queue;
    }

    public final String getName() {
        return (String) key;
    }

    @Override
    public final void logEvent(String tag) {
        Severity level = Severity.DEBUG;
        enqueue(null);
    }

    @Override
    public final void logWithThrowable(String tag, Object message, Object throwable) {
        Severity level = Severity.DEBUG;
        // A real Throwable is left out of the argument array, so only the message is queued; any
        // other third value is queued as a second argument.
        if (throwable instanceof Throwable) {
            Object[] args = {message};
            Throwable td = (Throwable) throwable;
            enqueue(args);
            return;
        }
        Object[] argss = {message, throwable};
        enqueue(argss);
    }

    /**
     * Requires the log-sink constructor, because record must be a NamedLog and target a Queue.
     */
    public final void enqueue(Object[] args) {
        QueuedEvent event = new QueuedEvent();
        System.currentTimeMillis();
        event.log = (NamedLog) record;
        Thread.currentThread().getName();
        event.args = args;
        ((Queue) target).add(event);
    }

    @Override
    public final void onResult(Object result) {
        Object cluster;
        synchronized (((EngineState) target).lock) {
            ((EngineState) target).state = 0;
            PendingCounter current = ((EngineState) target).counter;
            // A different counter that is already installed is logged and closed before it is
            // replaced; the same counter is simply kept.
            if (current != null && (PendingCounter) key != current) {
                DebugLog.logChunked(MessageBuilder.build("", ""));
                ((EngineState) target).counter.close();
            }
            ((EngineState) target).counter = (PendingCounter) key;
            // Reporting happens only when the sampling flag is on and a reporter exists. An early
            // return still releases the lock, because it leaves the synchronized block.
            if ((Boolean)SamplingConfig.eventReporting.getValue()) {
                cluster = ((EngineState) target).reporter;
                if (cluster == null) {
                    return;
                }
                EventBuilder eventInfo = (EventBuilder) record;
                eventInfo.setSuccess(true);
                ((StatsReporter) cluster).recordEvent(eventInfo.snapshot());
            }
        }
    }

    public EventLoggerSink(EngineState state, PendingCounter counter, EventBuilder eventRecord) {
        this.target = state;
        this.key = counter;
        this.record = eventRecord;
    }
}
