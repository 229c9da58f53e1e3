package app.core2;

/** The ad SDK's tracker of its HTTP requests: the fetcher takes it from the shared services before it connects. */
public final class RequestTracker {
}
