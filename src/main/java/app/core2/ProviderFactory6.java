/*
 * Provider whose get builds a new object on each call, chosen by kind. Kind 0 builds a
 * ScheduledReporter from a context, a scheduler, the shared default executor, an integer, a
 * trusted flag and a debug flag. Any other kind builds a ContextualRunner around a fresh
 * AdRequestBuilder2. Several slots are cast to concrete provider types and read through their own
 * getters, so each slot must hold the type its kind expects.
 */
package app.core2;

import android.content.Context;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public final class ProviderFactory6 implements Provider3 {
    public final int kind;
    public final Provider2 first;
    public final Provider2 second;
    public final Provider2 third;
    public final Provider2 fourth;
    public final Provider2 fifth;
    public final Provider2 sixth;
    public final Provider2 seventh;

    public ProviderFactory6(Provider2 first, Provider2 second, Provider2 third, Provider2 fourth, Provider2 fifth, Provider2 sixth, Provider2 seventh, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
    }

    // Each kind builds a different object and reads only its own subset of the providers.
    @Override // app.core2.Provider3
    public final Object get() {
        switch (this.kind) {
            case 0:
                RuntimeInfo runtimeInfo = new RuntimeInfo();
                Context context = ((ContextProvider5) this.second).getContext();
                ScheduledExecutorService scheduledExecutorService = (ScheduledExecutorService) this.third.get();
                ListeningExecutorService defaultExecutor = BackgroundExecutors.defaultExecutor;
                // Fails fast if the shared default executor has not been set.
                NullChecks.checkNotNull(defaultExecutor);
                int intValue = ((IntegerSupplier) this.fifth).get();
                // The trusted flag is read straight from the module's parcel instead of through a
                // get call.
                boolean trusted = Boolean.valueOf(((RequestParcel) ((ParcelModuleProvider) this.sixth).module.parcel).trusted);
                boolean debugFlag = ((DebugFlagProvider) this.seventh).get();
                return new ScheduledReporter(runtimeInfo, context, scheduledExecutorService, defaultExecutor, intValue, trusted, debugFlag);
            default:
                Context context2 = (Context) this.first.get();
                Executor executor = (Executor) this.second.get();
                AdsRuntime adsRuntime = (AdsRuntime) this.third.get();
                RequestLoader requestLoader = ((LoaderProvider) this.fourth).get();
                AdEventRelay adEventRelay = (AdEventRelay) this.fifth.get();
                // A new builder on each call, so runners never share request settings.
                AdRequestBuilder2 adRequestBuilder2 = new AdRequestBuilder2();
                AdConfig sdkInfo = ((ValueSupplier5) this.seventh).getConfig();
                return new ContextualRunner(context2, executor, adsRuntime, requestLoader, adEventRelay, adRequestBuilder2, sdkInfo);
        }
    }
}
