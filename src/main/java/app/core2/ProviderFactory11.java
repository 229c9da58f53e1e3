/*
 * Provider3 whose kind selects which object get builds, from two stored inputs. Kinds 0 to 3 come
 * from the three-argument constructor and kind 4 from the comparator constructor. Each get call
 * creates a new object, and kinds 1 to 3 wire their result to BackgroundExecutors.CACHE.
 */
package app.core2;

import android.content.Context;
import android.os.Bundle;

public final class ProviderFactory11 implements Provider3 {
    public final int kind;
    public final Object source;
    public final Supplier provider;

    /**
     * The kind must match the supplier types passed in, because get casts them; for example kind 0
     * needs an OverlayProvider and an InfoProvider, or a ClassCastException follows.
     */
    public ProviderFactory11(Supplier supplier, Supplier supplier2, int i) {
        this.kind = i;
        this.provider = supplier;
        this.source = supplier2;
    }

    public ProviderFactory11(VersionStringComparator versionStringComparator, Supplier supplier) {
        this.kind = 4;
        this.source = versionStringComparator;
        this.provider = supplier;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return new RecordPair(((OverlayProvider) this.provider).getOverlay(), ((InfoProvider) this.source).get());
            case 1: {
                TaskSource taskSource = (TaskSource) this.provider.get();
                // The shared executor is checked for null before use, so a missing cache fails
                // here rather than inside the new object.
                ListeningExecutorService cache = BackgroundExecutors.CACHE;
                CodecUtil.checkNotNull(cache);
                return new ListenerRegistration(taskSource, cache);
            }
            case 2: {
                ListeningExecutorService cache = BackgroundExecutors.CACHE;
                CodecUtil.checkNotNull(cache);
                // Kind 2 reads the bundle straight from the fields of the BundleSupplier rather
                // than calling it.
                Bundle bundle = (Bundle) ((BundleSupplier) this.source).source.bundle;
                return new BundleProcessor(cache, bundle);
            }
            case 3: {
                ListeningExecutorService cache = BackgroundExecutors.CACHE;
                CodecUtil.checkNotNull(cache);
                Context context = ((ContextProvider5) this.source).getContext();
                return new VersionedTaskProvider(cache, context);
            }
            default:
                // Kind 4 and any other unmatched kind land here, pairing the AdTracker with the
                // FALLBACK executor instead of the cache.
                return new ListenerRegistration((AdTracker) this.provider.get(), BackgroundExecutors.FALLBACK);
        }
    }
}
