/*
 * Lazily creates one process-wide IdentifierStore configured with fixed arguments.
 */
package app.core2;

import android.content.Context;

import app.strings.StringTable;

import javax.annotation.concurrent.GuardedBy;

public final class PaidLifecycle extends IdentifierStore {
    @GuardedBy("PaidV1LifecycleImpl.class")
    public static PaidLifecycle instance;

    public PaidLifecycle(Context context) {
        super(context, StringTable.decode("", ""), StringTable.decode("", ""), StringTable.decode("", ""));
    }

    /**
     * Locking the class means only one instance is ever built; the first caller's context is kept
     * and later callers' contexts are ignored.
     */
    public static final PaidLifecycle getInstance(Context context) {
        PaidLifecycle paidLifecycle;
        synchronized (PaidLifecycle.class) {
            if (instance == null) {
                instance = new PaidLifecycle(context);
            }
            paidLifecycle = instance;
        }
        return paidLifecycle;
    }
}
