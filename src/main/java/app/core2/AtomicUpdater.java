package app.core2;

import android.os.RemoteException;

import java.util.concurrent.atomic.AtomicReference;

/** Makes one call on the listener an AtomicReference holds, if it holds one; a gone remote listener is logged. */
public class AtomicUpdater {
    public static void set(AtomicReference ref, ResultConsumer call) {
        Object listener = ref.get();
        if (listener == null) {
            return;
        }
        try {
            call.onResult(listener);
        } catch (RemoteException e) {
            Logger2.warnWithCaller("remote listener call failed", e);
        }
    }
}
