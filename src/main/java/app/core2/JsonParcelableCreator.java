/*
 * Reads a JsonParcelable from a parcel section bounded by the end offset that readHeader returns.
 * Each field starts with a header int whose low 16 bits name it; ids 2 and 3 are read and others
 * are skipped. Fields absent from the parcel stay null and 0.
 */
package app.core2;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelReader;

/** Reads a JsonParcelable (field 2 its label, field 3 its count) from a Parcel. */
public final class JsonParcelableCreator implements Parcelable.Creator<JsonParcelable> {
    @Override
    public final JsonParcelable createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        String label = null;
        int count = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Masking with 65535 keeps the low 16 bits, so any header ending in 0x0003 reaches the
            // count branch.
            switch (header & 65535) {
                case 2:
                    label = ParcelReader.readString(parcel, header);
                    break;
                case 3:
                    count = ParcelReader.readInt(parcel, header);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        ParcelReader.finishHeader(parcel, end);
        return new JsonParcelable(label, count);
    }

    @Override
    public final JsonParcelable[] newArray(int size) {
        return new JsonParcelable[size];
    }
}
