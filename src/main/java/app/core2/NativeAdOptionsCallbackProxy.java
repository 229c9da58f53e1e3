package app.core2;

import android.os.IBinder;

import stringtable.MessageBuilder;

/** Binder proxy for a {@link NativeAdOptionsParcel} living in another process. */
public final class NativeAdOptionsCallbackProxy extends RemoteProxy4 implements NativeAdOptionsParcel {
    public NativeAdOptionsCallbackProxy(IBinder iBinder) {
        super(iBinder, MessageBuilder.build("", ""));
    }
}
