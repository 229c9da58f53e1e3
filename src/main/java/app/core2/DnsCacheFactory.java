/*
 * Chooses by kind what get builds: kind 2 makes a PrefBundleLoader from the executor and a
 * context, and every other kind wraps first's value in a ListenerRegistration on the executor.
 */
package app.core2;

import android.content.Context;
import java.util.concurrent.Executor;

/** Case 2 is the context's preference-bundle signal task; case 1 registers the URL resolver on the executor. */
public final class DnsCacheFactory implements Provider3 {
    public final Supplier first;
    public final Supplier executor;
    public final int kind;

    public DnsCacheFactory(Supplier first, Supplier executor, int kind) {
        this.first = first;
        this.executor = executor;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 2:
                return new PrefBundleLoader((ListeningExecutorService) this.executor.get(), (Context) this.first.get());
            // Every kind other than 2 lands here, and the executor supplier must then yield an
            // Executor.
            default:
                return new ListenerRegistration(this.first.get(), (Executor) this.executor.get());
        }
    }
}
