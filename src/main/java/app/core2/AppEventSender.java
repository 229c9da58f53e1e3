/*
 * Receives app events over a binder transaction and forwards each name and data pair to the
 * handler given at construction. onTransact accepts only transaction code 1. It reads two strings,
 * requires that the parcel hold nothing more, and then calls sendEvent, which EventSender also
 * exposes for direct calls.
 */
package app.core2;

import android.os.Parcel;
import android.os.RemoteException;

import app.events2.AppEventHandler;
import app.remote2.EventSender;
import app.stringtable.StringDecoder;

/** Receives an ad's app events across the binder (name and data) and hands them to the app's app-event handler. */
public final class AppEventSender extends RemoteStub2 implements EventSender {
    public final AppEventHandler handler;

    public AppEventSender(AppEventHandler handler) {
        super(StringDecoder.decode("", ""));
        this.handler = handler;
    }

    @Override
    public final boolean onTransact(int code, Parcel parcel, Parcel reply) throws RemoteException {
        // Any other code returns false before anything is read from the parcel.
        if (code != 1) {
            return false;
        }
        String name = parcel.readString();
        String data = parcel.readString();
        ParcelUtils.enforceNoDataAvail(parcel);
        sendEvent(name, data);
        // The no-exception marker is written only after the handler returns, so an exception from
        // the handler skips it.
        reply.writeNoException();
        return true;
    }

    @Override
    public final void sendEvent(String name, String data) {
        this.handler.onAppEvent(name, data);
    }
}
