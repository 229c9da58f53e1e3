package app.core2;

/** The context a crypto key factory can be made with; the graph makes its factories without one. */
public final class TrackingContext {
}
