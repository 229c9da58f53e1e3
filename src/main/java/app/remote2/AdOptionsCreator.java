/*
 * Rebuilds ConsentParams from a parcel of tagged fields, reading booleans for ids 2, 3 and 4 until
 * it reaches the end position from the header.
 */
package app.remote2;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelReader;

public final class AdOptionsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int readHeader = ParcelReader.readHeader(parcel);
        boolean z = false;
        boolean z2 = false;
        boolean z3 = false;
        while (parcel.dataPosition() < readHeader) {
            int readInt = parcel.readInt();
            // The cast keeps the low 16 bits as the field id; id 1 and any other unlisted id are
            // skipped.
            switch ((char) readInt) {
                case 2:
                    z = ParcelReader.readBoolean(parcel, readInt);
                    break;
                case 3:
                    z2 = ParcelReader.readBoolean(parcel, readInt);
                    break;
                case 4:
                    z3 = ParcelReader.readBoolean(parcel, readInt);
                    break;
                default:
                    ParcelReader.skipUnknown(parcel, readInt);
                    break;
            }
        }
        ParcelReader.finishHeader(parcel, readHeader);
        // Absent flags stay false; for example, a parcel holding only field 3 set to true gives
        // (false, true, false).
        return new ConsentParams(z, z2, z3);
    }

    @Override
    public final Object[] newArray(int i) {
        return new ConsentParams[i];
    }
}
