package app.core2;

/**
 * The parts a media source module's ad is built from (BindingProvider): as ComponentHolder.Builder's, but with the
 * module's lifecycle and task-state listener sets and its task source in the tracker, dispatcher and mediator places.
 */
public final class ComponentParts {
    public EventPair primaryStore;
    public RemoteConfig2 secondaryStore;
    public ListenerSet2 lifecycleListeners;
    public ReadOnlySetHolder stateListeners;
    public TaskSource taskSource;
    public SessionInfo2 cache;
    public AdEventDispatcher2 session;
    public ObserverSet queue;
}
