package app.core2;

import android.os.IBinder;

import app.stringtable.MessageBuilder;

/** Client side of the transform service that ParcelTransformer calls (oneway call 2: the request and a callback). */
public final class TransformServiceProxy extends RemoteProxy4 {
    public TransformServiceProxy(IBinder remote) {
        super(remote, MessageBuilder.resolve("", ""));
    }
}
