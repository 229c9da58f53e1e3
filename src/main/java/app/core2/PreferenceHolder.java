package app.core2;

/** An ID3 tag's header: its major version, whether its frames are unsynchronised, and the size of its frames. */
public final class PreferenceHolder {
    public final int version;
    public final boolean unsynchronised;
    public final int size;

    public PreferenceHolder(int version, boolean unsynchronised, int size) {
        this.version = version;
        this.unsynchronised = unsynchronised;
        this.size = size;
    }
}
