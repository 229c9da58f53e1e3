package app.core2;

/** One key as a keyset's monitoring info lists it (RollingHashUtil): its status, its id and its parameters. */
public final class KeyInfoEntry {
    public final Status status;
    public final int keyId;
    public final Object info;

    public KeyInfoEntry(Status status, int keyId, Object info) {
        this.status = status;
        this.keyId = keyId;
        this.info = info;
    }
}
