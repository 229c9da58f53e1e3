/*
 * A graph provider whose kind chooses what get builds from its two held values, each cast to a
 * Supplier only when it is read, so a wrong type fails at get time. Kinds with no case of their
 * own, such as 2 and 4, fall to the default.
 */
package app.core2;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.Executor;

/** Registers a listener on an executor (case 1 as a one-entry set); case 0 dispatches to the merged listener set; case 3 reads the app's package info; cases 5 and 6 are signal sources of no signal. */
public final class SharedFactory implements Provider3 {
    public final Object first;
    public final Object second;
    public final int kind;

    public SharedFactory(Object first, Object second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    public SharedFactory(Object module, Supplier listeners) {
        // This form always picks kind 0, so module sits in first, which case 0 does not read.
        this(module, listeners, 0);
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return new EventDispatcher2((Set) ((Supplier) this.second).get());
            case 1:
                // Case 1 reverses the default's order: second supplies the listener and first
                // supplies the executor.
                return Collections.singleton(new ListenerRegistration(((Supplier) this.second).get(), (Executor) ((Supplier) this.first).get()));
            case 3:
                ApplicationInfo info = (ApplicationInfo) ((Supplier) this.second).get();
                try {
                    // Flags of 0 ask for the bare package info; an unknown package name yields
                    // null instead of an exception.
                    return ((Context) ((Supplier) this.first).get()).getPackageManager().getPackageInfo(info.packageName, 0);
                } catch (PackageManager.NameNotFoundException e) {
                    return null;
                }
            case 5:
                return new RequestSource((ListeningExecutorService) ((Supplier) this.first).get());
            case 6:
                return new RequestSource(BackgroundExecutors.backgroundExecutor);
            default:
                return new ListenerRegistration(((Supplier) this.first).get(), (Executor) ((Supplier) this.second).get());
        }
    }
}
