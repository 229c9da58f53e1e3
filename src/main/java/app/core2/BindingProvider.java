/*
 * Builds a fresh ComponentParts on every get call by asking each of seven providers for its value,
 * casting it to that slot's type and storing it, while the task source is copied in as given. A
 * provider that returns the wrong type makes the cast throw ClassCastException when get runs, not
 * when this object is constructed.
 */
package app.core2;

/**
 * Supplies the parts of a media source module's ad (ComponentParts), each from the provider the module hands in,
 * in the order of ComponentHolder.Builder's parts.
 */
public final class BindingProvider implements Provider3 {
    public final Provider2 requestProvider;
    public final Provider2 configProvider;
    public final Provider2 lifecycleProvider;
    public final Provider2 stateProvider;
    public final TaskSource taskSource;
    public final Provider2 infoProvider;
    public final Provider2 eventsProvider;
    public final Provider2 observerProvider;

    public BindingProvider(Provider2 requestProvider, Provider2 configProvider, Provider2 lifecycleProvider,
            Provider2 stateProvider, TaskSource taskSource, Provider2 infoProvider, Provider2 eventsProvider,
            Provider2 observerProvider) {
        this.requestProvider = requestProvider;
        this.configProvider = configProvider;
        this.lifecycleProvider = lifecycleProvider;
        this.stateProvider = stateProvider;
        this.taskSource = taskSource;
        this.infoProvider = infoProvider;
        this.eventsProvider = eventsProvider;
        this.observerProvider = observerProvider;
    }

    /**
     * Each call makes a new ComponentParts, but whether the values inside it are shared between
     * calls depends on what each provider returns.
     */
    @Override
    public final ComponentParts get() {
        ComponentParts parts = new ComponentParts();
        parts.primaryStore = (EventPair) this.requestProvider.get();
        parts.secondaryStore = (RemoteConfig2) this.configProvider.get();
        parts.lifecycleListeners = (ListenerSet2) this.lifecycleProvider.get();
        parts.stateListeners = (ReadOnlySetHolder) this.stateProvider.get();
        // The task source is stored as is, so every ComponentParts built here holds that same
        // instance.
        parts.taskSource = this.taskSource;
        parts.cache = (SessionInfo2) this.infoProvider.get();
        parts.session = (AdEventDispatcher2) this.eventsProvider.get();
        parts.queue = (ObserverSet) this.observerProvider.get();
        return parts;
    }
}
