/*
 * One provider class for five kinds of object, chosen by variant at construction. Each get call
 * reads its three suppliers anew. Variants 0, 3 and the default build a new object from the three
 * values, variant 1 returns a listener set, and variant 2 picks one of two supplied values by a
 * boolean.
 */
package app.core2;

import android.content.Context;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.Executor;

import org.json.JSONObject;

import app.time.Clock;
import app.util.PlaybackSession;

public final class ProviderFactory4 implements Provider3 {

    public final Supplier firstProvider;

    public final Supplier secondProvider;

    public final int variant;

    public final Supplier thirdProvider;

    public ProviderFactory4(final Supplier supplier, final Supplier supplier2, final Supplier supplier3, final int i) {
        this.variant = i;
        this.firstProvider = supplier;
        this.secondProvider = supplier2;
        this.thirdProvider = supplier3;
    }

    @Override
    public final Object get() {
        switch (this.variant) {
            case 0:
                final Clock clock = (Clock) this.firstProvider.get();
                final PlaybackSession playbackSession = (PlaybackSession) this.secondProvider.get();
                final DynamiteBridge bridge = (DynamiteBridge) this.thirdProvider.get();
                return new TimeWindowController(clock, playbackSession, bridge);
            case 1:
                // The syncer and the shared BackgroundExecutors.CACHE are fetched before the JSON
                // check, so both are read even when the empty set is returned.
                final LifecycleSyncer syncer = (LifecycleSyncer) this.firstProvider.get();
                final ListeningExecutorService cache = BackgroundExecutors.CACHE;
                CodecUtil.checkNotNull(cache);
                final Set set;
                // A null JSONObject from the third supplier yields an empty set. Any non-null
                // value yields one ListenerRegistration pairing the syncer with the cache
                // executor.
                if ((JSONObject) this.thirdProvider.get() == null) {
                    set = Collections.emptySet();
                } else {
                    set = Collections.singleton(new ListenerRegistration(syncer, cache));
                }
                CodecUtil.checkNotNull(set);
                return set;
            case 2:
                // The second and third suppliers are both queried whatever the flag is. True
                // returns the second supplier's value and false returns the ComponentFactory4
                // result.
                final boolean bool = ((BooleanSupplier) this.firstProvider).get();
                final Object obj = this.secondProvider.get();
                final Object component = ((ComponentFactory4) this.thirdProvider).get();
                return true != bool ? component : obj;
            case 3:
                return new RemoteActionInvoker((Context) this.firstProvider.get(), (MediaComponentFactory) this.secondProvider.get(), (Executor) this.thirdProvider.get());
            // Every variant outside 0 to 3, including negative values, ends up here.
            default:
                return new ServiceCallHandler((Context) this.firstProvider.get(),

                        (Executor) this.secondProvider.get(),
                                (AbstractAdLoader2) this.thirdProvider.get());
        }
    }
}
