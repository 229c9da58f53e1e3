package app.core2;

import android.os.IBinder;
import android.os.IInterface;

/** Turns a binder into the native ad image interface: the local object when in process, else a proxy. */
public final class RemoteMetadataFactory {
    private RemoteMetadataFactory() {
    }

    public static RemoteMetadata asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(StringTable.MessageBuilder.decode("", ""));
        return local instanceof RemoteMetadata ? (RemoteMetadata) local : new RemoteProxy3(binder);
    }
}
