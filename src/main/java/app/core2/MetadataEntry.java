/*
 * Parcelable metadata entry that can write its own data into a MetadataBuilder.
 */
package app.core2;

import android.os.Parcelable;

public interface MetadataEntry extends Parcelable {
    void populate(MetadataBuilder metadataBuilder);
}
