package app.core2;

import android.util.SparseBooleanArray;

/** A set of int flags (the events a player listener is told about at once). */
public final class ApiKey {
    public final SparseBooleanArray flags;

    public ApiKey(SparseBooleanArray flags) {
        this.flags = flags;
    }

    public final int size() {
        return this.flags.size();
    }

    public final int keyAt(int index) {
        return this.flags.keyAt(index);
    }
}
