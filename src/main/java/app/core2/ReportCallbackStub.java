/*
 * Receives ad lifecycle callbacks and reports them to an EventReporter, each keyed by the
 * requestId read from the shared AdSession when the callback runs. Click, completion and load each
 * build a ReportEvent and pass it to sendMessage. Failure builds one the same way but serializes
 * it straight onto the reporter's transport. Metadata and numeric errors go through
 * sendLevelAndCount, and open, impression and swipe report nothing.
 */
package app.core2;

import android.os.RemoteException;

import app.remote2.AdErrorParcel;
import app.remote2.AdListenerStub2;

public final class ReportCallbackStub extends AdListenerStub2 {
    public final EventReporter eventSink;
    public final AdSession state;

    public ReportCallbackStub(AdSession holder, EventReporter eventSink) {
        this.state = holder;
        this.eventSink = eventSink;
    }

    @Override
    public final void onAdClicked() throws RemoteException {
        EventReporter reporter = this.eventSink;
        // The id is read on every call rather than captured at construction, so the report carries
        // whatever requestId the session holds at that moment.
        long requestId = this.state.requestId;
        ReportEvent event = new ReportEvent(StringTable.MessageBuilder.decode("", ""));
        event.id = requestId;
        event.type = StringTable.MessageBuilder.decode("", "");
        reporter.sendMessage(event);
    }

    @Override
    public final void onAdMetadata(AdErrorParcel errorCode) throws RemoteException {
        // Only the parcel's code is forwarded, so this reports exactly as onAdError would for the
        // same number.
        this.eventSink.sendLevelAndCount(this.state.requestId, errorCode.code);
    }

    @Override
    public final void onAdError(int error) throws RemoteException {
        this.eventSink.sendLevelAndCount(this.state.requestId, error);
    }

    @Override
    public final void onAdCompleted() throws RemoteException {
        EventReporter reporter = this.eventSink;
        long requestId = this.state.requestId;
        ReportEvent event = new ReportEvent(StringTable.MessageBuilder.decode("", ""));
        event.id = requestId;
        event.type = StringTable.MessageBuilder.decode("", "");
        reporter.sendMessage(event);
    }

    @Override
    public final void onAdOpened() {
    }

    @Override
    public final void onAdLoaded() throws RemoteException {
        EventReporter reporter = this.eventSink;
        long requestId = this.state.requestId;
        ReportEvent event = new ReportEvent(StringTable.MessageBuilder.decode("", ""));
        event.id = requestId;
        event.type = StringTable.MessageBuilder.decode("", "");
        reporter.sendMessage(event);
    }

    @Override
    public final void onAdFailed() throws RemoteException {
        EventReporter reporter = this.eventSink;
        long requestId = this.state.requestId;
        ReportEvent event = new ReportEvent(StringTable.MessageBuilder.decode("", ""));
        event.id = requestId;
        event.type = StringTable.MessageBuilder.decode("", "");
        // sent straight to the channel instead of being recorded
        reporter.transport.onStringResult(ReportEvent.serialize(event));
    }

    @Override
    public final void onAdImpression() {
    }

    @Override
    public final void onAdSwipe() {
    }
}
