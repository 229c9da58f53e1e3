/*
 * Broadcast receiver that posts itself to the given Handler when an intent's action matches one
 * fixed string. Because run() is empty, each post queues a task that does nothing on the handler's
 * thread.
 */
package app.core2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

public final class ScreenStateReceiver extends BroadcastReceiver implements Runnable {
    public final Handler handler;

    public ScreenStateReceiver(Handler handler) {
        this.handler = handler;
    }

    @Override // java.lang.Runnable
    public final void run() {
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        // Calling equals on the constant lets a null action simply fail to match.
        if (StringTable.Decoder.decode("", "").equals(intent.getAction())) {
            this.handler.post(this);
        }
    }
}
