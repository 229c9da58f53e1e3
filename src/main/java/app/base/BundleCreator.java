/*
 * Rebuilds an ExtraParcel from a parcel laid out as a headed block of tagged fields.
 * createFromParcel reads the header, then reads field headers until the read position reaches the
 * bound that readHeader returned. It stores a Bundle for id 1, a VersionInfo array for id 2, an
 * int for id 3 and a ConnectionInfo for id 4. Any other id goes to skipUnknownField, and
 * finishHeader runs before the object is built.
 */
package app.base;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import app.common.VersionInfo;
import app.parcel.ParcelReader;

public final class BundleCreator implements Parcelable.Creator
{
    @Override
    public final Object createFromParcel(final Parcel parcel) {
        // A field missing from the parcel keeps its default here, 0 or null. A repeated id
        // overwrites the value read earlier.
        int n = 0;
        final int header = ParcelReader.readHeader(parcel);
        Bundle bundle = null;
        VersionInfo[] array = null;
        ConnectionInfo connectionInfo = null;
        while (parcel.dataPosition() < header) {
            final int int1 = parcel.readInt();
            // the low 16 bits of the field header hold the field id
            switch ((char) int1) {
                default: {
                    ParcelReader.skipUnknownField(parcel, int1);
                    continue;
                }
                case 4: {
                    connectionInfo = ParcelReader.readParcelable(parcel, int1, ConnectionInfo.CREATOR);
                    continue;
                }
                case 3: {
                    n = ParcelReader.readInt(parcel, int1);
                    continue;
                }
                case 2: {
                    array = ParcelReader.readTypedArray(parcel, int1, VersionInfo.CREATOR);
                    continue;
                }
                case 1: {
                    bundle = ParcelReader.readBundle(parcel, int1);
                    continue;
                }
            }
        }
        ParcelReader.finishHeader(parcel, header);
        return new ExtraParcel(bundle, array, n, connectionInfo);
    }

    @Override
    public final Object[] newArray(final int n) {
        return new ExtraParcel[n];
    }
}
