/*
 * Keeps one shared default instance, registers it with ProtoBase in the static initializer, and
 * answers ProtoBase's dynamicMethod requests for an empty message, a builder or that default.
 * Fields change only through the static setters, which write directly into the instance they are
 * given. parseFrom reads bytes with the empty extension registry.
 */
package app.core2;

/** The record of a cached entry (its key, name and times), kept as bytes in the cache's preferences. */
public final class CacheEntry2 extends ProtoBase implements LiteMessage {
    private static final CacheEntry2 DEFAULT_INSTANCE = new CacheEntry2();
    private String key = "";
    private String name = "";
    private long createdTime;
    private long modifiedTime;
    private long expiryTime;

    static {
        ProtoBase.registerDefaultInstance(CacheEntry2.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, Object argument) {
        // Subtracting 1 shifts the cases: request 1 returns the byte 1, request 4 a new message,
        // request 5 a builder and request 6 the default. Any other request returns null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 3:
                return new CacheEntry2();
            case 4:
                return new DefaultOptions();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    /**
     * Returns the shared default instance rather than a new object.
     */
    public static CacheEntry2 create() {
        return DEFAULT_INSTANCE;
    }

    public static DefaultOptions newBuilder() {
        return (DefaultOptions) DEFAULT_INSTANCE.createBuilder();
    }

    public static CacheEntry2 parseFrom(BinaryValue data) throws InvalidProtocolException {
        return (CacheEntry2) ProtoBase.parseFrom(DEFAULT_INSTANCE, data, ExtensionRegistry.EMPTY);
    }

    public final String getKey() {
        return this.key;
    }

    public final String getName() {
        return this.name;
    }

    public final long getExpiryTime() {
        return this.expiryTime;
    }

    public static void setKey(CacheEntry2 entry, String key) {
        entry.key = key;
    }

    public static void setName(CacheEntry2 entry, String name) {
        entry.name = name;
    }

    public static void setCreatedTime(CacheEntry2 entry, long time) {
        entry.createdTime = time;
    }

    public static void setModifiedTime(CacheEntry2 entry, long time) {
        entry.modifiedTime = time;
    }

    public static void setExpiryTime(CacheEntry2 entry, long time) {
        entry.expiryTime = time;
    }
}
