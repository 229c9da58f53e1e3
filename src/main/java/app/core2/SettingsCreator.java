/*
 * Parcel creator that rebuilds an AdConfig by reading tagged fields up to the end position that
 * the header returns.
 */
package app.core2;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelReader;

public final class SettingsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int r = ParcelReader.readHeader(parcel);
        String str = null;
        boolean z = false;
        boolean z2 = false;
        int i = 0;
        int i2 = 0;
        // Each field begins with a header int. Its low 16 bits, taken by the char cast, pick the
        // field, and the whole header goes to the reader so it can find the field's size.
        while (parcel.dataPosition() < r) {
            int readInt = parcel.readInt();
            switch ((char) readInt) {
                case 2:
                    str = ParcelReader.readString(parcel, readInt);
                    break;
                case 3:
                    i2 = ParcelReader.readInt(parcel, readInt);
                    break;
                case 4:
                    i = ParcelReader.readInt(parcel, readInt);
                    break;
                case 5:
                    z = ParcelReader.readBoolean(parcel, readInt);
                    break;
                case 6:
                    z2 = ParcelReader.readBoolean(parcel, readInt);
                    break;
                // Unknown ids are skipped, so a parcel with extra fields still parses.
                default:
                    ParcelReader.skipField(parcel, readInt);
                    break;
            }
        }
        ParcelReader.checkEnd(parcel, r);
        // Fields that never appear keep their defaults: a null string, zero ints and false flags.
        // Field 3 becomes the second constructor argument and field 4 the third.
        return new AdConfig(str, i2, i, z, z2);
    }

    @Override
    public final Object[] newArray(int i) {
        return new AdConfig[i];
    }
}
