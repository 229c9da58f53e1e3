/*
 * Posts a statistics snapshot to the handler's thread for the listener, after briefly
 * synchronizing on the snapshot.
 */
package app.core2;

import android.os.Handler;

public final class Notifier {
    public final Handler handler;
    public final Marker4 listener;

    public Notifier(Handler handler, Marker4 listener) {
        super();
        this.handler = handler;
        this.listener = listener;
    }

    public void notifyListener(StatsSnapshot snapshot) {
        // waits until no other thread holds the snapshot's lock
        synchronized (snapshot) {
        }
        Handler handler = this.handler;
        // With a null handler the snapshot is dropped and no notification is sent.
        if (handler != null) {
            handler.post(new NotifyRunnable(this, snapshot, 2));
        }
    }
}
