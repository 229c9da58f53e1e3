/*
 * Callback with three constructors that fill its controller, task and holder fields with different
 * types. runUpdate casts them to PendingCounter, EventBuilder and EngineState, so it needs the
 * constructor that takes those types; the no-argument constructor leaves holder null. Under the
 * engine state's lock, runUpdate sets state to 1, logs, closes the counter and, if reporting is
 * enabled and a reporter exists, records an event marked as failed. onResult only casts its
 * argument to LoadListener, which throws for any other type.
 */
package app.core2;

import app.util.DebugLog;

public final class SynchronizedCallback implements UpdateTask, ResultCallback2 {
    public Object controller;
    public final Object task;
    public Object holder;

    public SynchronizedCallback() {
        // These are defaults for the no-argument constructor, which does not set holder.
        this.controller = AudioCapabilities2.DEFAULT;
        this.task = LnProvider.lnInstance;
    }

    @Override
    public final void runUpdate() {
        // Every step, including the report, runs under this one lock, so code that locks the same
        // object sees the state change and the counter close together.
        synchronized (((EngineState) this.holder).lock) {
            EngineState engineState = (EngineState) this.holder;
            engineState.state = 1;
            DebugLog.logChunked(StringTable.MessageBuilder.decode("", ""));
            ((PendingCounter) this.controller).close();
            if (((Boolean) SamplingConfig.reportingEnabled.get()).booleanValue()) {
                StatsReporter reporter = ((EngineState) this.holder).reporter;
                if (reporter != null) {
                    EventBuilder eventBuilder = (EventBuilder) this.task;
                    // Success is set to false before the snapshot, so the recorded event reports a
                    // failure.
                    eventBuilder.setSuccess(false);
                    reporter.recordEvent(eventBuilder.snapshot());
                }
            }
        }
    }

    public SynchronizedCallback(Owner2 auProvider, LongConsumer activity, LongConsumer iDialog) {
        this.controller = auProvider;
        this.task = activity;
        this.holder = iDialog;
    }

    public SynchronizedCallback(EngineState engineState, PendingCounter successAnalogController, EventBuilder errorAnalogController) {
        this.holder = engineState;
        this.controller = successAnalogController;
        this.task = errorAnalogController;
    }

    @Override
    public final void onResult(Object obj) {
        LoadListener adaptiveResult = (LoadListener) obj;
    }
}
