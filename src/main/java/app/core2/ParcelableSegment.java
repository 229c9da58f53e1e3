/*
 * Parcelable holder for a payload that is either raw bytes or an AdInfo, with a version code.
 * validate enforces that exactly one form is present, and writeToParcel always writes the payload
 * as a byte array, so both forms read back identically.
 */
package app.core2;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.AbstractSafeParcelable;
import app.strings.StringTable;
import app.connection.ParcelColorHelper;

public final class ParcelableSegment extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ParcelableSegment> CREATOR = new ByteArrayParcelCreator();
    public final int versionCode;
    public AdInfo info;
    public byte[] bytes;

    /**
     * This constructor always supplies the byte form, so validate throws here only when the array
     * passed in is null.
     */
    public ParcelableSegment(int i, byte[] bArr) {
        this.versionCode = i;
        this.info = null;
        this.bytes = bArr;
        validate();
    }

    // Exactly one of info and bytes must be set.
    public final void validate() {
        // Each of the four null/non-null combinations is checked; only the two where exactly one
        // field is set return normally.
        AdInfo info = this.info;
        if (info == null && this.bytes != null) {
            return;
        }
        if (info != null && this.bytes == null) {
            return;
        }
        if (info != null && this.bytes != null) {
            throw new IllegalStateException(StringTable.decode("", ""));
        }
        if (info == null && this.bytes == null) {
            throw new IllegalStateException(StringTable.decode("", ""));
        }
        throw new IllegalStateException(StringTable.decode("", ""));
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // writeHeader returns the start position that completeHeader needs later to finish the
        // header, so the two calls must pair up.
        int start = ParcelColorHelper.writeHeader(parcel, 20293);
        ParcelColorHelper.writeIntValue(parcel, 1, this.versionCode);
        byte[] bArr = this.bytes;
        // When only info is set it is serialized on the fly, so field 2 always holds bytes
        // whichever form the object uses.
        if (bArr == null) {
            bArr = this.info.toByteArray();
        }
        ParcelColorHelper.writeByteArray(parcel, 2, bArr);
        ParcelColorHelper.completeHeader(parcel, start);
    }
}
