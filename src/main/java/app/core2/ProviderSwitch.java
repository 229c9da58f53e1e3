/*
 * Provider that builds a new object on each get, choosing by kind. Kind 0 builds an AdTracker from
 * a clock and stats, kinds 1 and 2 build a SessionReporter or an AdConfig3 from a session, and the
 * remaining kinds build a ListenerRegistration on the shared background cache.
 */
package app.core2;

import app.time.Clock;
import org.json.JSONObject;

public final class ProviderSwitch implements Provider3 {
    public final int kind;
    public final Supplier first;
    public final Supplier second;

    public ProviderSwitch(Supplier supplier, Supplier supplier2, int i) {
        this.kind = i;
        this.first = supplier;
        this.second = supplier2;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                Clock clock = (Clock) this.first.get();
                TransferStats executionTracker = (TransferStats) this.second.get();
                return new AdTracker(clock, executionTracker);
            case 1:
                // Kinds 1 and 2 need first to be a SessionProvider and call getSession on it
                // instead of get.
                RemoteConfig2 remoteConfig2 = ((SessionProvider) this.first).getSession();
                FrameSender resultFactory = (FrameSender) this.second.get();
                return new SessionReporter(remoteConfig2, resultFactory);
            case 2:
                RemoteConfig2 remoteConfig = ((SessionProvider) this.first).getSession();
                // Kind 2 reads the JSON directly from the provider's wrapper field, so second must
                // be a ResponseJsonProvider whose json is a non-null JSONObject.
                JSONObject jSONObject = (JSONObject) ((ResponseJsonProvider) this.second).wrapper.json;
                CodecUtil.checkNotNull(jSONObject);
                return new AdConfig3(remoteConfig, jSONObject);
            case 3:
                AdResponseSerializer exceptionMapper = (AdResponseSerializer) this.first.get();
                ListeningExecutorService cache = BackgroundExecutors.cache;
                CodecUtil.checkNotNull(cache);
                return new ListenerRegistration(exceptionMapper, cache);
            // Kind 3 and every value outside 0 to 3 both yield a ListenerRegistration; they differ
            // only in the type that first supplies.
            default:
                ListenerSource listenerRegistration = (ListenerSource) this.first.get();
                ListeningExecutorService cache2 = BackgroundExecutors.cache;
                CodecUtil.checkNotNull(cache2);
                return new ListenerRegistration(listenerRegistration, cache2);
        }
    }
}
