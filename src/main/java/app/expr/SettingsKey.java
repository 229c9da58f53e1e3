/*
 * Binder stub that takes a bundle either locally through onEvent or remotely as transaction 1, and
 * hands it to the subclass's setResult.
 */
package app.expr;

import app.strings.StringDecoder;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

/** Receives a bundle from the measurement service: transaction 1 carries it. */
public abstract class SettingsKey extends BinderStub implements AppEventListener {
    public SettingsKey() {
        super(StringDecoder.decode("", ""));
    }

    public abstract void setResult(Bundle bundle);

    @Override
    public final void onEvent(Bundle bundle) {
        setResult(bundle);
    }

    @Override
    public final boolean onRequest(int code, Parcel request, Parcel reply) throws RemoteException {
        // Any other code returns false, so this stub leaves it unhandled.
        if (code != 1) {
            return false;
        }
        // Flag 0 means null, as ServiceCallbackProxy writes it; writeNoException then tells the
        // caller the call succeeded.
        Bundle bundle = request.readInt() != 0 ? Bundle.CREATOR.createFromParcel(request) : null;
        setResult(bundle);
        reply.writeNoException();
        return true;
    }
}
