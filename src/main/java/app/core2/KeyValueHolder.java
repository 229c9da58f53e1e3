package app.core2;

/** Holds the ad web view's config that SupplierAdapter hands on. */
public class KeyValueHolder {
    public Config config;
}
