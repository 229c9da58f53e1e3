/*
 * Each get call reads all three suppliers and builds a new RemoteActionInvoker from their values;
 * kind plays no part in this.
 */
package app.core2;

import android.content.Context;
import java.util.concurrent.Executor;

/** Builds the request executor that asks the component for the ad's session (context, component, executor). */
public final class ImageEntryFactory implements Provider3 {
    public final Supplier context;
    public final Supplier component;
    public final Supplier executor;
    public final int kind;

    public ImageEntryFactory(Supplier context, Supplier component, Supplier executor, int kind) {
        this.context = context;
        this.component = component;
        this.executor = executor;
        this.kind = kind;
    }

    @Override
    public final RemoteActionInvoker get() {
        // The casts throw ClassCastException if a supplier hands back a value of another type.
        return new RemoteActionInvoker((Context) this.context.get(), (MediaComponentFactory) this.component.get(),
                (Executor) this.executor.get());
    }
}
