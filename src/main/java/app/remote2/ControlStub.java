/*
 * Decodes incoming binder transactions by code and forwards them to the subclass. The subclass
 * must be an AdListenerAdapter, because every handled code casts this to that type. Codes 1 to 5
 * get an empty success reply, and any other code returns false.
 */
package app.remote2;

import android.os.Parcel;
import android.os.RemoteException;

import app.core2.RemoteStub2;
import app.core2.ParcelUtils;
import app.text.StringDecoder;

import java.util.Objects;

public abstract class ControlStub extends RemoteStub2 implements ControlInterface {
    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply) throws RemoteException {
        if (code == 1) {
            ((AdListenerAdapter) this).resume();
        } else if (code == 2) {
            Objects.requireNonNull(((AdListenerAdapter) this).listener);
        } else if (code == 3) {
            ((AdListenerAdapter) this).stop();
        } else if (code == 4) {
            ((AdListenerAdapter) this).ping();
        } else if (code != 5) {
            return false;
        } else {
            ClassLoader classLoader = ParcelUtils.CLASS_LOADER;
            // Code 5 reads one int argument but only checks that the listener is set.
            data.readInt();
            ParcelUtils.enforceNoData(data);
            Objects.requireNonNull(((AdListenerAdapter) this).listener);
        }
        reply.writeNoException();
        return true;
    }

    public ControlStub() {
        super(StringDecoder.decode("", ""));
    }
}
