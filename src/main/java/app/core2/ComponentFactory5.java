/*
 * Provider that builds one of two components, chosen by kind. Kind 0 builds an AdOverlayBuilder
 * from the four suppliers, each cast to a specific provider type. Any other kind builds a
 * ViewComponent on the shared primary background executor. The casts assume the suppliers match
 * the kind, and a mismatch throws ClassCastException inside get.
 */
package app.core2;

import android.content.Context;
import android.view.ViewGroup;

import java.util.Set;

public final class ComponentFactory5 implements Provider3 {
    public final int kind;
    public final Supplier appContextProvider;
    public final Supplier viewProvider;
    public final Supplier contextProvider;
    public final Supplier setProvider;

    public ComponentFactory5(Supplier appContextProvider, Supplier viewProvider, Supplier contextProvider, Supplier setProvider, int kind) {
        this.kind = kind;
        this.appContextProvider = appContextProvider;
        this.viewProvider = viewProvider;
        this.contextProvider = contextProvider;
        this.setProvider = setProvider;
    }

    @Override
    public final Object get() {

        // Each call builds a fresh object. For example, kind 1 and kind -1 both take the default
        // branch.
        switch (this.kind) {
            case 0:
                return new AdOverlayBuilder(
                        ((ContextProvider5) appContextProvider).getContext(), ((AdInfoSource) viewProvider).getInfo(),
                        ((OverlayControllerProvider) contextProvider).get(), (AdRenderer) setProvider.get());

            default:
                ListeningExecutorService executor = BackgroundExecutors.primaryCache;
                // Rejects a null shared executor before it reaches the component.
                Preconditions.checkNotNull(executor);
                ViewGroup group = ((ViewGroupSupplier) viewProvider).provide();
                Context context = (Context) contextProvider.get();
                Set set = ((SetMerger) setProvider).get();
                return new ViewComponent(executor, group, context, set);
        }
    }
}
