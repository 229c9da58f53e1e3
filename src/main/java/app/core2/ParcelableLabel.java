/*
 * Base for metadata entries that carry only a label string, which toString returns; populate adds
 * nothing to the builder and describeContents reports 0.
 */
package app.core2;

public abstract class ParcelableLabel implements MetadataEntry {
    public final String label;

    @Override
    public void populate(MetadataBuilder metadataBuilder) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public ParcelableLabel(String label) {
        this.label = label;
    }

    @Override
    public String toString() {
        return this.label;
    }
    
}
