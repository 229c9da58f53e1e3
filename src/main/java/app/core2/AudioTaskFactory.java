/*
 * A provider that builds a new AdRequestProvider on each get from its bridge, executor and context
 * suppliers. The executor field is typed Object but is cast to Supplier, so a value of another
 * type fails with ClassCastException only when get runs.
 */
package app.core2;

import android.content.Context;

/** Builds the signal task that asks the dynamite bridge for its signals. */
public final class AudioTaskFactory implements Provider3 {
    public final Supplier bridge;
    public final Object executor;
    public final Supplier context;
    public final int kind;

    public AudioTaskFactory(Supplier bridge, Object executor, Supplier context, int kind) {
        this.bridge = bridge;
        this.executor = executor;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public final AdRequestProvider get() {
        return new AdRequestProvider((DynamiteBridge) this.bridge.get(),
                (ListeningExecutorService) ((Supplier) this.executor).get(), (Context) this.context.get());
    }
}
