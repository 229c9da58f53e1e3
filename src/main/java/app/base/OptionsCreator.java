/*
 * Rebuilds a ConnectionInfo from a tagged-field parcel. createFromParcel reads the header, then
 * reads field headers until the read position reaches the bound that readHeader returned. It takes
 * a RequestOptions for id 1, booleans for ids 2 and 3, an int array for id 4, an int for id 5 and
 * a second int array for id 6. Any other id goes to skipUnknownField.
 */
package app.base;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelReader;

public final class OptionsCreator implements Parcelable.Creator
{
    @Override
    public final Object createFromParcel(final Parcel parcel) {
        final int header = ParcelReader.readHeader(parcel);
        // Absent fields keep these defaults, null, false or 0, and a repeated id keeps its last
        // value. The locals go to the ConnectionInfo constructor in id order, 1 to 6.
        RequestOptions requestOptions = null;
        boolean boolean1 = false;
        boolean boolean2 = false;
        int[] intArray = null;
        int n = 0;
        int[] intArray2 = null;
        while (parcel.dataPosition() < header) {
            final int int1 = parcel.readInt();
            // the low 16 bits of the field header hold the field id
            switch ((char) int1) {
                default: {
                    ParcelReader.skipUnknownField(parcel, int1);
                    continue;
                }
                case 6: {
                    intArray2 = ParcelReader.readIntArray(parcel, int1);
                    continue;
                }
                case 5: {
                    n = ParcelReader.readInt(parcel, int1);
                    continue;
                }
                case 4: {
                    intArray = ParcelReader.readIntArray(parcel, int1);
                    continue;
                }
                case 3: {
                    boolean2 = ParcelReader.readBoolean(parcel, int1);
                    continue;
                }
                case 2: {
                    boolean1 = ParcelReader.readBoolean(parcel, int1);
                    continue;
                }
                case 1: {
                    requestOptions = ParcelReader.readParcelable(parcel, int1, RequestOptions.CREATOR);
                    continue;
                }
            }
        }
        ParcelReader.finishHeader(parcel, header);
        return new ConnectionInfo(requestOptions, boolean1, boolean2, intArray, n, intArray2);
    }

    @Override
    public final Object[] newArray(final int n) {
        return new ConnectionInfo[n];
    }
}
