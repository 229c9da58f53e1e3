/*
 * A Runnable that, each time it runs, asks the manager for its current adapter statuses and passes
 * them to the initialization listener.
 */
package app.core2;

import android.os.RemoteException;

import app.text.StringDecoder;

/** Once the adapters' initialization is done (kind 1), tells the listener how each adapter stands. */
public final class ListenerDispatch implements Runnable {
    public final AdapterStatusManager manager;
    public final InitializationListener listener;
    public final int kind;

    public ListenerDispatch(AdapterStatusManager manager, InitializationListener listener, int kind) {
        this.manager = manager;
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public final void run() {
        try {
            // Statuses are read when run executes, not when the task is built.
            this.listener.onInitializationComplete(this.manager.getStatuses());
        } catch (RemoteException e) {
            Logger2.errorWithThrowable(StringDecoder.decode("", ""), e);
        }
    }
}
