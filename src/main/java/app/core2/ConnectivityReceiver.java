/*
 * Broadcast receiver that ignores the intent and, on every delivery, posts a RunnableTask2 of kind
 * 1 for the owning VolumeObserver2 to that observer's handler. The work therefore runs on the
 * handler's thread, not inside onReceive.
 */
package app.core2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class ConnectivityReceiver extends BroadcastReceiver {
    public final VolumeObserver2 owner;

    public ConnectivityReceiver(VolumeObserver2 volumeObserver2) {
        super();
        this.owner = volumeObserver2;
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        VolumeObserver2 volumeObserver2 = this.owner;
        volumeObserver2.handler.post(new RunnableTask2(volumeObserver2, 1));
    }
}
