package app.core2;

/** The metadata entries a media format carries. */
public final class MetadataList {
    public final MetadataEntry[] entries;

    public MetadataList(MetadataEntry... entries) {
        this.entries = entries;
    }

    public int length() {
        return entries.length;
    }

    public MetadataEntry get(int index) {
        return entries[index];
    }
}
