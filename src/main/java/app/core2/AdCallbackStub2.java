package app.core2;

import android.os.Parcel;

import app.strings.MessageBuilder;
import app.wrapper.ObjectWrapper;

/**
 * The initialization callback of a mediation adapter that ServiceCallHandler loads through: a load asked for before the
 * adapter was ready waits here and is sent once the adapter reports itself attached.
 */
public final class AdCallbackStub2 extends RemoteStub2 implements ParcelableData {
    public RequestHolder pendingLoad;
    public ListenerBundle listenerBundle;

    public AdCallbackStub2() {
        super(MessageBuilder.decode("", ""));
    }

    @Override
    public final void onAdapterAttached(ObjectWrapper adapter) {
        RequestHolder holder;
        synchronized (this) {
            holder = this.pendingLoad;
            this.pendingLoad = null;
        }
        if (holder != null) {
            ServiceCallHandler.sendSafely(holder.response, holder.config, holder.sessionHandles);
        }
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply) {
        return false;
    }
}
