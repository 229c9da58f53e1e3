/*
 * Relays playback callbacks to the EventReporter held in an EventChannel, tagging each event with
 * the channel's id. onStart sends a ReportEvent with a fixed type. onError and onResult both
 * reduce to sendLevelAndSlot with an integer code, and onResult takes that code from the
 * AdErrorParcel.
 */
package app.core2;

import android.os.RemoteException;

import java.util.Objects;

import app.remote2.AdErrorParcel;
import app.strings.MessageBuilder;

public final class PlaybackEventSender extends RemoteCallbackStub {
    public final EventChannel params;

    public PlaybackEventSender(EventChannel params) {
        this.params = params;
    }

    @Override
    public final void onStart() throws RemoteException {
        EventReporter dispatcher = this.params.dispatcher;
        long id = this.params.id;
        // Only this path checks the dispatcher explicitly. The other two methods dereference it
        // directly in the call.
        Objects.requireNonNull(dispatcher);
        ReportEvent message = new ReportEvent(MessageBuilder.decode("", ""));
        message.id = id;
        message.type = MessageBuilder.decode("", "");
        dispatcher.sendMessage(message);
    }

    @Override
    public final void onError(int errorCode) throws RemoteException {
        this.params.dispatcher.sendLevelAndSlot(this.params.id, errorCode);
    }

    @Override
    public final void onResult(AdErrorParcel result) throws RemoteException {
        this.params.dispatcher.sendLevelAndSlot(this.params.id, result.code);
    }
}
