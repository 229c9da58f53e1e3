/*
 * Reads an IntResultParcel from a header followed by tagged fields. Only field 2 is kept, as the
 * int value, which stays 0 when that field is absent and takes the last value when it repeats.
 */
package app.remote2;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelReader;

public final class IntResultCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        int i = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The field id is the low 16 bits of the header: a header whose id is 2 is read as the
            // int, while one whose id is 3 is skipped over.
            if ((65535 & header) != 2) {
                ParcelReader.skipField(parcel, header);
            } else {
                i = ParcelReader.readIntField(parcel, header);
            }
        }
        ParcelReader.finishHeader(parcel, end);
        return new IntResultParcel(i);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new IntResultParcel[i];
    }
}
