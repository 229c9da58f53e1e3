/*
 * Provider that builds a new object on each get from two suppliers, chosen by kind. Kinds 0, 1 and
 * 2 have their own cases, and every other value builds a VersionedContext. Each case casts its
 * suppliers to the types it needs, so kind and suppliers must be paired to match.
 */
package app.core2;

import java.util.concurrent.Executor;

public final class ProviderFactory8
implements Provider3 {
    public final int kind;
    public final Supplier first;
    public final Supplier second;

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0: {
                return new DeviceSignalsEncoderFactory(((ContextProvider5)this.first).getContext(), (DeviceInfo)this.second.get());
            }
            case 1: {
                return new ListenerRegistration((AdEventDispatcher2)this.first.get(), (Executor)this.second.get());
            }
            case 2: {
                // The second supplier must be a WrappingProvider; its delegate supplies the
                // callback for the EventReporter.
                return new AdsRuntimeHandle((AdsRuntime)this.first.get(), new EventReporter((StringResultCallback)((WrappingProvider)this.second).delegate.get()));
            }
        }
        return new VersionedContext(((ContextProvider5)this.first).getContext(), ((ValueSupplier5)this.second).getConfig());
    }

    public ProviderFactory8(Supplier supplier, Supplier supplier2, int n) {
        this.kind = n;
        this.first = supplier;
        this.second = supplier2;
    }
}
