package app.core2;

import android.os.RemoteException;

/** Hands a loaded result to the remote callback listener that AtomicUpdater.set finds in its reference. */
public final class DispatchAction implements ResultConsumer {
    public final ListenerMessage message;
    public final int kind;

    public DispatchAction(ListenerMessage message, int kind) {
        this.message = message;
        this.kind = kind;
    }

    @Override
    public final void onResult(Object listener) throws RemoteException {
        ((RemoteCallbackListener) listener).onLoaded(this.message);
    }
}
