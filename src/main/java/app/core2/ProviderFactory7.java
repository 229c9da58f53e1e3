/*
 * One provider class builds one of six bindings, chosen by kind when it is constructed, from a
 * source supplier and an optional delegate. Each get call makes a new object. Kinds 1, 2 and the
 * default branch pair a value with a background executor. Kinds 0, 3 and 4 also read from
 * delegate.
 */
package app.core2;

import java.util.Set;
import java.util.concurrent.Executor;

public final class ProviderFactory7 implements Provider3 {
    public final Object delegate;
    public final int kind;
    public final Supplier source;

    public ProviderFactory7(VersionStringComparator versionStringComparator, Supplier source2) {
        // This constructor always selects kind 5, which falls to the default branch. That branch
        // builds from source alone, so get never reads the comparator stored as delegate.
        this.kind = 5;
        this.delegate = versionStringComparator;
        this.source = source2;
    }

    @Override
    public final Object get() {
        Object adBinding;
        switch (this.kind) {
            case 0:
                AdRenderer adRenderer = (AdRenderer) this.source.get();
                AdOverlayInfo info = ((AdInfoSource) (Supplier) this.delegate).getInfo();
                adBinding = new AdBinding(adRenderer, info);
                break;
            case 1:
                EventSource eventSource = (EventSource) this.source.get();
                // Kinds 1 and 2 use the cache executor and check it first. The default branch uses
                // BackgroundExecutors.executor without that check.
                Executor executor = BackgroundExecutors.cache;
                CodecUtil.checkNotNull(executor);
                adBinding = new ListenerRegistration(eventSource, executor);
                break;
            case 2:
                Object valueSource = ((ValueProvider) this.source).get();
                Executor executor2 = BackgroundExecutors.cache;
                CodecUtil.checkNotNull(executor2);
                adBinding = new ListenerRegistration(valueSource, executor2);
                break;
            case 3:
                Set set = ((SetMerger) this.source).get();
                ReportBuilder reportBuilder = (ReportBuilder) ((Supplier) this.delegate).get();
                adBinding = new TaggedLogger(set, reportBuilder);
                break;
            case 4:
                // Kind 4 ignores source and pairs a fresh EventBuffer with the delegate's
                // component.
                EventBuffer signatureBuilder = new EventBuffer();
                ContextComponent signerFactory = ((ComponentFactory2) (Supplier) this.delegate).get();
                adBinding = new SignatureProvider(signatureBuilder, signerFactory);
                break;
            default:
                AdTracker adTracker = (AdTracker) this.source.get();
                adBinding = new ListenerRegistration(adTracker, BackgroundExecutors.executor);
                break;
        }
        return adBinding;
    }

    /**
     * Any kind outside 0 to 4 takes the default branch, which expects source to yield an
     * AdTracker.
     */
    public ProviderFactory7(Supplier source2, Supplier delegate2, int transform) {
        this.kind = transform;
        this.source = source2;
        this.delegate = delegate2;
    }
}
