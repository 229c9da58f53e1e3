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
    public final Object provide() {
        Clock clock;
        switch (this.selector) {
            case 0:

                ConditionalTrigger trigger = (ConditionalTrigger)this.firstProvider.provide();
                ListeningExecutorService executor = BackgroundExecutors.DEFAULT;
                CodecUtil.checkNotNull(executor);
                return new ListenerRegistration(trigger, executor);
            case 1:
                AdEventDispatcher2 dispatcher = (AdEventDispatcher2)this.firstProvider.provide();
                Executor callbackExecutor = (Executor)this.secondProvider.provide();
                return new ListenerRegistration(dispatcher, callbackExecutor);
            case 2:
                AdLoader3 loader = ((AdLoaderProvider)this.firstProvider).get();
                clock = (Clock)this.secondProvider.provide();
                return new ClickHandler(loader, clock);
            case 3:
                clock = (Clock)this.firstProvider.provide();
                AdRequestConfig config = ((ConfigProvider5)this.secondProvider).get();
                return new CallbackHandler(clock, config);
            default:
                ListeningExecutorService defaultExecutor = BackgroundExecutors.DEFAULT;
                CodecUtil.checkNotNull(defaultExecutor);
                CooldownStateMachine stateMachine = (CooldownStateMachine)this.secondProvider.provide();
                return new CooldownHandler(defaultExecutor, stateMachine);
        }
    }
}
