// Stand-in for the ads SDK's collector of real-time-bidding signals (the signals that the mediation adapters add to
// an ad request), which the first commit doesn't hold. Mediation adapters are an absent ad service here: the
// collector's registry lists no adapter, and a signal request answers at once with no signal (null).
package app.core2;

import android.os.Bundle;

import java.util.List;
import java.util.concurrent.Executor;

public final class RtbSignalCollector {
    public final AdRequestConfig requestInfo;
    public final String slotName;
    public final Executor executor;
    public final RtbAdapterRegistry registry = new RtbAdapterRegistry();
    public final ExtrasHolder extrasHolder = new ExtrasHolder();

    public RtbSignalCollector(AdRequestConfig requestInfo, String slotName, Executor executor) {
        this.requestInfo = requestInfo;
        this.slotName = slotName;
        this.executor = executor;
    }

    /** Asks the named adapter for its signal: no adapter is there, so the answer is no signal. */
    public final ListenableFuture requestSignal(String adapterName, List configs, Bundle extras, boolean primary,
            boolean secondary) {
        return Futures.immediateFuture(null);
    }
}
