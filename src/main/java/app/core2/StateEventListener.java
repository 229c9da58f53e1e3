package app.core2;

/** A listener ListenerRegistryBuilder keeps among its event listeners. */
public interface StateEventListener {
}
