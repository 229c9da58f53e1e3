/*
 * Supplier-backed factory whose kind picks one of three products built from three suppliers. Kind
 * 0 builds a ListenerRegistration, 1 a ContextChannelService, and any other value a
 * CachedContextService. Each get call asks the suppliers again and builds a new object.
 */
package app.core2;

import android.content.Context;

import java.util.Set;
import java.util.concurrent.Executor;

public final class MultiServiceFactory implements Provider3 {
    public final int kind;
    public final Supplier firstProvider;
    public final Supplier secondProvider;
    public final Supplier thirdProvider;

    @Override
    public final Object get() {
        if (kind != 0) {
            if (kind != 1) {
                ListeningExecutorService cache = BackgroundExecutors.SHARED;
                CodecUtil.checkNotNull(cache);
                // In this branch the second supplier must be a ContextProvider5, because it is
                // read through getContext instead of get.
                Context context = ((ContextProvider5) secondProvider).getContext();
                Set set =
                        (Set) thirdProvider.get();
                return new CachedContextService(cache, context, set);
            }
            Context context2 = (Context) firstProvider.get();
            ChannelFactory channelFactory = (ChannelFactory) secondProvider.get();
            Executor executor = (Executor) thirdProvider.get();
            return new ContextChannelService(
                    context2,
                    channelFactory,
                    executor);
        }
        // Both loggers are fetched before the flag is checked, so both suppliers run on every call
        // even though only one logger is used.
        AdEventLogger eventLogger = (AdEventLogger) firstProvider.get();
        ListeningExecutorService cache = BackgroundExecutors.SHARED;
        CodecUtil.checkNotNull(cache);
        AlternateLogger secondaryLogger = (AlternateLogger) thirdProvider.get();
        BooleanFlag flag = ConfigKeys.USE_SECONDARY_LOGGER;
        return ((Boolean) ShaderRepository.INSTANCE.flags.get(flag)).booleanValue()
                ? new ListenerRegistration(secondaryLogger, cache)
                : new ListenerRegistration(eventLogger, cache);
    }

    /**
     * The suppliers map by position to the first, second and third provider, whatever their
     * parameter names say.
     */
    public MultiServiceFactory(Supplier switchSupplier, Supplier contextSupplier, Supplier executorSupplier, int factoryType) {
        kind = factoryType;
        firstProvider = switchSupplier;
        secondProvider = contextSupplier;
        thirdProvider = executorSupplier;
    }
}
