package app.core2;

import android.os.IBinder;
import android.os.IInterface;

/** Turns a binder into the RemoteMetadata it stands for: the local object, or a RemoteProxy3 to it. */
public final class RemoteMetadataStub {
    private RemoteMetadataStub() {
    }

    public static RemoteMetadata fromBinder(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(StringTable.MessageBuilder.decode("", ""));
        return local instanceof RemoteMetadata ? (RemoteMetadata) local : new RemoteProxy3(binder);
    }
}
