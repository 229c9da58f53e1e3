/*
 * Builds a fresh object from three suppliers on each get() call, with kind choosing which. Because
 * first and second are stored as plain objects and cast to suppliers only inside get(), a wrong
 * argument type shows up then, as a ClassCastException.
 */
package app.core2;

import android.content.Context;
import java.util.concurrent.Executor;

/** Case 1 builds the context signal source (executor, context, ad settings); case 0 registers the sensor manager on the executor. */
public final class ContextTaskProvider implements Provider3 {
    public final Object first;
    public final Object second;
    public final Supplier third;
    public final int kind;

    public ContextTaskProvider(Object first, Object second, Supplier third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 1:
                return new ContextTaskFactory((ListeningExecutorService) ((Supplier) this.first).get(),
                        (Context) ((Supplier) this.second).get(), (AdConfig) this.third.get());
            default:
                // Every kind other than 1 ends up here, not only 0, and third is never called.
                return new ListenerRegistration(((Supplier) this.first).get(), (Executor) ((Supplier) this.second).get());
        }
    }
}
