package app.core2;

/**
 * A response listener: what LazyFactory's first kind takes from its source and registers on the cache executor
 * (ListenerRegistration); the registries that hold it dispatch to it under their own listener types.
 */
public interface Response {
}
