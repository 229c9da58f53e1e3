/*
 * Rebuilds a ByteArrayParcel2 from a parcel by reading field headers until the end position that
 * readHeader returns. Field 1 supplies the version, field 2 supplies the byte array, and any other
 * field is skipped.
 */
package app.core2;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelReader;

public final class ByteHolderCreator implements Parcelable.Creator {
    public Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        // Fields that never appear leave bytes null and version 0 in the result.
        byte[] bytes = null;
        int version = 0;
        while(parcel.dataPosition() < end) {
            int header = parcel.readInt();

            // The cast keeps the low 16 bits of the header, and those bits are compared with the
            // field numbers below.
            char fieldId = (char)header;

            if(fieldId != 1) {
                if(fieldId != 2) {
                    ParcelReader.skipField(parcel, header);
                }
                else {
                    bytes = ParcelReader.readByteArray(parcel, header);
                }
            }
            else {
                version = ParcelReader.readIntField(parcel, header);
            }
        }
        ParcelReader.finishHeader(parcel, end);

        return new ByteArrayParcel2(version, bytes);
    }

    public Object[] newArray(int size) {
        return new ByteArrayParcel2[size];
    }
}
