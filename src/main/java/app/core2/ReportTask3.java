/*
 * A Runnable that reports a string key as an event for a FrameSender's session. The event is
 * created with the constant 14, given the encoded key as payload, and then either dispatched
 * directly or handed to an AdFormat.
 */
package app.core2;

import app.events.CoroutineDelay;

public final class ReportTask3 implements Runnable {
    public final FrameSender owner;
    public final String key;
    public final AdFormat listener;

    public ReportTask3(FrameSender reporter, String str, AdFormat adFormat) {
        this.owner = reporter;
        this.key = str;
        this.listener = adFormat;
    }

    @Override // java.lang.Runnable
    public final void run() {
        FrameSender reporter = this.owner;
        String str = this.key;
        AdFormat eventLogger = this.listener;
        EventBuilder event3 = CoroutineDelay.createEvent(reporter.sessionId, 14);
        event3.start();
        event3.setPayload(reporter.encoder.encode(str));
        // Without an AdFormat, the built event goes straight to the sender's dispatcher. With one,
        // the builder itself, not a built event, is added to it and then flushed.
        if (eventLogger == null) {
            reporter.dispatcher.dispatch(event3.build());
            return;
        }
        eventLogger.addEvent(event3);
        eventLogger.flush();
    }
}
