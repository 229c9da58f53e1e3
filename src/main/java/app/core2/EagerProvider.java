package app.core2;

/** A provider the graph's factories call for its side effect (making its value ready) before they build. */
public interface EagerProvider {
    Object provide();
}
