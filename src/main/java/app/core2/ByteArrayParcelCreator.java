/*
 * Rebuilds a ParcelableSegment from tagged fields that sit inside a header-delimited block of a
 * Parcel.
 */
package app.core2;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelReader;

/**
 * Reads a ParcelableSegment (an int and a byte array) from a Parcel.
 */
public final class ByteArrayParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // end is the data position where the block stops, and fields are read until the parcel
        // reaches it.
        int end = ParcelReader.readHeader(parcel);
        int i = 0;
        byte[] bArr = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The low 16 bits of each field header pick the field, so 0x00040001 & 65535 = 1 reads
            // the int. Unknown ids are skipped, and absent fields leave 0 and null.
            switch (readInt & 65535) {
                case 1:
                    i = ParcelReader.readInt(parcel, readInt);
                    break;
                case 2:
                    bArr = ParcelReader.readByteArray(parcel, readInt);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        ParcelReader.finishHeader(parcel, end);
        return new ParcelableSegment(i, bArr);
    }

    @Override
    public final Object[] newArray(int i) {
        return new ParcelableSegment[i];
    }
}
