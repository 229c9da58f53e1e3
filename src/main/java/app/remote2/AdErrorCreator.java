/*
 * Rebuilds a StringPair from a parcel that holds a header and then tagged fields, reading until it
 * reaches the end position that the header returns.
 */
package app.remote2;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelReader;

public final class AdErrorCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int readHeader = ParcelReader.readHeader(parcel);
        String str = null;
        String str2 = null;
        while (parcel.dataPosition() < readHeader) {
            int readInt = parcel.readInt();
            // The cast keeps the low 16 bits as the field id; ids 1 and 2 are read as strings, and
            // any other id is skipped.
            char c = (char) readInt;
            if (c == 1) {
                str2 = ParcelReader.readString(parcel, readInt);
            } else if (c != 2) {
                ParcelReader.skipUnknown(parcel, readInt);
            } else {
                str = ParcelReader.readString(parcel, readInt);
            }
        }
        ParcelReader.finishHeader(parcel, readHeader);
        // Field 1 is passed first; a field missing from the parcel stays null.
        return new StringPair(str2, str);
    }

    @Override
    public final Object[] newArray(int i) {
        return new StringPair[i];
    }
}
