/*
 * Parcelable holder for a version, an optional byte array and a flags int, written to a Parcel as
 * three numbered fields inside a header and rebuilt through CREATOR.
 */
package app.core2;

import android.os.Parcel;
import android.os.Parcelable;

import app.connection.ParcelColorHelper;
import app.parcel.AbstractSafeParcelable;

import java.util.Arrays;

public final class ByteArrayParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ByteArrayParcel> CREATOR = new ByteResultCreator();
    public final int version;
    public final byte[] data;
    public final int flags;

    /**
     * Defaults to version 1, no data and flags 1.
     */
    public ByteArrayParcel() {
        this.version = 1;
        this.data = null;
        this.flags = 1;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The start position returned here is passed to completeHeader after the field writes, so
        // every field must be written between these two calls.
        int headerStart = ParcelColorHelper.writeHeader(dest, 20293);
        ParcelColorHelper.writeIntValue(dest, 1, this.version);
        ParcelColorHelper.writeByteArray(dest, 2, this.data);
        ParcelColorHelper.writeIntValue(dest, 3, this.flags);
        ParcelColorHelper.completeHeader(dest, headerStart);
    }

    public ByteArrayParcel(int version, byte[] data, int flags) {
        this.version = version;
        // Copies the array so later changes by the caller do not alter this object; null stays
        // null.
        this.data = data == null ? null : Arrays.copyOf(data, data.length);
        this.flags = flags;
    }
}
