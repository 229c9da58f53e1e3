/*
 * Reads a VersionedLabel from a field-tagged parcel. The header gives the end position, and fields
 * are read until that position is reached. Ids 1 and 3 are ints, id 2 is a string and id 1000 is
 * the first constructor argument; any other id is skipped.
 */
package app.core2;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelReader;

public final class ParcelableCreator2 implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int r = ParcelReader.readHeader(parcel);
        int i = 0;
        String str = null;
        int i2 = 0;
        int i3 = 0;
        // Fields may arrive in any order, and absent ones keep 0 or null. The id is the low 16
        // bits of each field header, so header 0x00040002 selects id 2.
        while (parcel.dataPosition() < r) {
            int readInt = parcel.readInt();
            char c = (char) readInt;
            if (c == 1) {
                i2 = ParcelReader.readInt(parcel, readInt);
            } else if (c == 2) {
                str = ParcelReader.readString(parcel, readInt);
            } else if (c == 3) {
                i3 = ParcelReader.readInt(parcel, readInt);
            } else if (c != 1000) {
                ParcelReader.skipField(parcel, readInt);
            } else {
                i = ParcelReader.readInt(parcel, readInt);
            }
        }
        ParcelReader.ensureAtEnd(parcel, r);
        return new VersionedLabel(i, i2, str, i3);
    }

    @Override
    public final Object[] newArray(int i) {
        return new VersionedLabel[i];
    }
}
