package app.core2;

import android.util.SparseBooleanArray;

/** The set of event codes a listener has been told about since its last flush. */
public final class ObjectStore {
    public final SparseBooleanArray flags = new SparseBooleanArray();

    public final ObjectStore add(int flag) {
        flags.append(flag, true);
        return this;
    }
}
