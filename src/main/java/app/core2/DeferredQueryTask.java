package app.core2;

/** A pending task ListenerRegistry2 keeps: the host it was made for and the listener released with it. */
public class DeferredQueryTask {
    public Object findMatchingItem;
    public Releasable findMatchingListener;
}
