/*
 * Supplies a new HandlerThread on every get, named by formatting the stored index with a decoded
 * string. The thread is returned unstarted, so the caller must start it before using its looper.
 */
package app.core2;

import android.os.HandlerThread;

import app.strings.MessageBuilder;

public final class HandlerThreadSupplier implements Provider2 {
    public final int index;

    public HandlerThreadSupplier(int index) {
        this.index = index;
    }

    @Override
    public final Object get() {
        int index = this.index;
        return new HandlerThread(ThreadNames.format(index, MessageBuilder.decode("", "")));
    }
}
