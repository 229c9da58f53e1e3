/*
 * Provider whose int field picks what get builds. With 0 it builds a ListenerRegistration from the
 * dispatcher and executor suppliers. With any other value it builds a ViewTracker3. Each call asks
 * the suppliers again and returns a new instance.
 */
package app.core2;

import android.content.Context;

import java.util.HashSet;
import java.util.concurrent.Executor;

public final class ComponentFactory7 implements Provider3 {
    public final int onError;
    public final Supplier provider;
    public final Supplier executorProvider;

    public ComponentFactory7(Supplier supplier, Supplier supplier2, int i) {
        this.onError = i;
        this.provider = supplier;
        this.executorProvider = supplier2;
    }

    @Override
    public final Object get() {
        switch (this.onError) {
            case 0:
                return new ListenerRegistration((AdEventDispatcher2) this.provider.get(), (Executor) this.executorProvider.get());
            default:
                // The second supplier is cast straight to SessionProvider rather than asked for a
                // value, so in this branch it must itself be one. The HashSet starts empty.
                return new ViewTracker3(((Context) this.provider.get()), new HashSet(), ((SessionProvider) this.executorProvider).getConfig());
        }
    }
}
