package app.core2;

import android.os.IBinder;

/** Client side of a remote native ad image. */
public final class RemoteImageProxy extends RemoteProxy4 implements RemoteImage {
    public RemoteImageProxy(IBinder remote) {
        super(remote, StringTable.MessageBuilder.decode("", ""));
    }
}
