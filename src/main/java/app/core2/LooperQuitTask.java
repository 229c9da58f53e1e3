/*
 * Stops the running thread's message loop, so it must run on a Looper thread.
 */
package app.core2;

import android.os.Looper;

public final class LooperQuitTask implements Runnable {
    @Override
    public final void run() {
        Looper.myLooper().quit();
    }
}
