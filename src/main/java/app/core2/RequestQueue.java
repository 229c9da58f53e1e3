package app.core2;

/** The queue of pending requests that is registered as a listener on the cache executor. */
public class RequestQueue {
}
