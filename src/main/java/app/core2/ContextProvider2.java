/*
 * Provider that, on each get, reads a context from its supplier and wraps it in a new
 * ContextClient, so nothing is cached between calls.
 */
package app.core2;

import android.content.Context;

public final class ContextProvider2 implements Provider3 {
    public final Supplier contextProvider;

    public ContextProvider2(Supplier contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public Object get() {
        Context context = (Context) contextProvider.get();
        return new ContextClient(context);
    }
}
