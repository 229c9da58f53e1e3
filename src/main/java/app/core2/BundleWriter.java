package app.core2;

/** Adds its values to an ad request's bundle. */
public interface BundleWriter {
    void write(Object bundle);
}
