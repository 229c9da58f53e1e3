/*
 * Rebuilds a SingleIntParcel by scanning tagged fields up to the end position from the header,
 * then checking that end.
 */
package app.remote2;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelReader;

public final class SingleIntParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        int i = 0;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The low 16 bits of each tag select the field. Only 2 is kept and the others are
            // skipped. If field 2 is absent the value stays 0, and a repeated field 2 keeps its
            // last value.
            if (((char) readInt) != 2) {
                ParcelReader.skipField(parcel, readInt);
            } else {
                i = ParcelReader.readInt(parcel, readInt);
            }
        }
        ParcelReader.checkEnd(parcel, end);
        return new SingleIntParcel(i);
    }

    @Override
    public final Object[] newArray(int i) {
        return new SingleIntParcel[i];
    }
}
