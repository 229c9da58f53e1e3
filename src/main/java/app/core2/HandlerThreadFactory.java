/*
 * Each get() builds a new HandlerThread named by the name supplier's current value.
 */
package app.core2;

import android.os.HandlerThread;

/** A handler thread named by its supplier. */
public final class HandlerThreadFactory implements Provider3 {
    public final Supplier name;
    public final int kind;

    public HandlerThreadFactory(Supplier name, int kind) {
        this.name = name;
        this.kind = kind;
    }

    @Override
    public final HandlerThread get() {
        // The thread is returned unstarted; its looper exists only after the caller starts it.
        return new HandlerThread((String) this.name.get());
    }
}
