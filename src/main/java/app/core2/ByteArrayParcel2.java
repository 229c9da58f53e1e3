/*
 * Parcelable holder for a versioned byte array. It is written as field 1 (version) and field 2
 * (payload) inside a header that ParcelColorHelper opens and closes, and it is read back through
 * ByteHolderCreator.
 */
package app.core2;

import android.os.Parcel;
import android.os.Parcelable;

import app.connection.ParcelColorHelper;
import app.parcel.AbstractSafeParcelable;

public final class ByteArrayParcel2 extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ByteArrayParcel2> CREATOR = new ByteHolderCreator();

    public final int version;
    public final byte[] payload;

    /**
     * The one-argument constructor always sets version 1.
     */
    public ByteArrayParcel2(byte[] bArr) {
        this.version = 1;
        this.payload = bArr;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // writeHeader returns the start position that completeHeader needs, so these two calls
        // must enclose all the field writes.
        int start = ParcelColorHelper.writeHeader(parcel, 20293);
        ParcelColorHelper.writeIntValue(parcel, 1, this.version);
        ParcelColorHelper.writeByteArray(parcel, 2, this.payload);
        ParcelColorHelper.completeHeader(parcel, start);
    }

    public ByteArrayParcel2(int i, byte[] bArr) {
        this.version = i;
        this.payload = bArr;
    }
}
