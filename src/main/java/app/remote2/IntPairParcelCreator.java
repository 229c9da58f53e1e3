/*
 * Rebuilds an AppSession from the field-tagged layout AppSession.writeToParcel produces. It reads
 * fields until the end position returned by readHeader, then checks that end.
 */
package app.remote2;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelReader;

public final class IntPairParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        int first = 0;
        int second = 0;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The char cast keeps the low 16 bits, which are compared with the field numbers. For
            // example, a tag of 0x00040002 selects field 2 and sets second. Unknown numbers are
            // skipped, absent fields stay 0, and a repeated field keeps its last value.
            char c = (char) readInt;
            if (c == 1) {
                first = ParcelReader.readInt(parcel, readInt);
            } else if (c != 2) {
                ParcelReader.skipField(parcel, readInt);
            } else {
                second = ParcelReader.readInt(parcel, readInt);
            }
        }
        ParcelReader.checkEnd(parcel, end);
        return new AppSession(first, second);
    }

    @Override
    public final Object[] newArray(int i) {
        return new AppSession[i];
    }
}
