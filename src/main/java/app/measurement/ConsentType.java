package app.measurement;

// ConsentType: the kinds of storage consent, each under the key a consent bundle holds it by.
public enum ConsentType {
    AD_STORAGE("ad_storage"),
    ANALYTICS_STORAGE("analytics_storage");

    // the order in which the types are encoded in a consent string
    public static final ConsentType[] ORDERED = {AD_STORAGE, ANALYTICS_STORAGE};
    public final String key;

    ConsentType(String key) {
        this.key = key;
    }
}
