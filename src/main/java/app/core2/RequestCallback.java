package app.core2;

import android.os.Bundle;
import android.os.Parcel;

import ad.overlay.EventHandler;

/** The binder callback a signal request hands the ad service: its answer (a status code and label) goes to the request's event handler. */
public final class RequestCallback extends RemoteStub2 implements RemoteMarker {
    public final ServiceConnector2 connector;
    public final EventHandler handler;

    public RequestCallback(ServiceConnector2 connector, EventHandler handler) {
        super(StringTable.MessageBuilder.decode("", ""));
        this.connector = connector;
        this.handler = handler;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply) {
        if (code != 1) {
            return false;
        }
        Bundle bundle = ParcelUtils.readParcelable(data, Bundle.CREATOR);
        if (bundle != null) {
            this.handler.handleEvent(new IntStringKey(bundle.getInt(StringTable.MessageBuilder.decode("", "")),
                    bundle.getString(StringTable.MessageBuilder.decode("", ""))));
        }
        return true;
    }
}
