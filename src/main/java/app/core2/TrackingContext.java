package app.core2;

/** The context a crypto key factory's result callback is made with (OnceRunner, which registers it); the graph makes its factories without one. */
public interface TrackingContext {
}
