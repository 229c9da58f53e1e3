/*
 * Builds one of five handlers, chosen by the fixed selector: listener registrations for cases 0
 * and 1, a ClickHandler for 2, a CallbackHandler for 3, and a CooldownHandler for any other value.
 * Case 0 and the default branch use the shared default background executor and check that it is
 * not null. Case 0 reads only the first provider, and the default branch reads only the second.
 */
package app.core2;

import java.util.concurrent.Executor;

import app.time.Clock;

public final class ProviderSwitch2 implements Provider3 {
    public final int selector;
    public final Provider2 firstProvider;
    public final Provider2 secondProvider;

    public ProviderSwitch2(Provider2 firstProvider, Provider2 secondProvider, int idx) {
        this.selector = idx;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    @Override
    public final Object get() {
        Clock clock;
        switch (this.selector) {
            case 0:

                ConditionalTrigger trigger = (ConditionalTrigger)this.firstProvider.get();
                ListeningExecutorService executor = BackgroundExecutors.DEFAULT;
                CodecUtil.checkNotNull(executor);
                // Case 1 builds the same ListenerRegistration type, but with the executor from the
                // second provider instead of the default one.
                return new ListenerRegistration(trigger, executor);
            case 1:
                AdEventDispatcher2 dispatcher = (AdEventDispatcher2)this.firstProvider.get();
                Executor callbackExecutor = (Executor)this.secondProvider.get();
                return new ListenerRegistration(dispatcher, callbackExecutor);
            case 2:
                AdLoader3 loader = ((ListenerProvider)this.firstProvider).getListener();
                clock = (Clock)this.secondProvider.get();
                return new ClickHandler(loader, clock);
            case 3:
                // In case 3 the clock comes from the first provider, the reverse of case 2.
                clock = (Clock)this.firstProvider.get();
                AdRequestConfig config = ((ConfigProvider5)this.secondProvider).get();
                return new CallbackHandler(clock, config);
            default:
                ListeningExecutorService defaultExecutor = BackgroundExecutors.DEFAULT;
                CodecUtil.checkNotNull(defaultExecutor);
                CooldownStateMachine stateMachine = (CooldownStateMachine)this.secondProvider.get();
                return new CooldownHandler(defaultExecutor, stateMachine);
        }
    }
}
