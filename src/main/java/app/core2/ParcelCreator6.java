/*
 * Parcelable creator that rebuilds a DeepLinkInfo from a parcel written as tagged fields. It reads
 * field headers until the end offset and fills local defaults by field id. Unknown ids are
 * skipped. Finally it checks the end position and passes the ten values to the constructor.
 */
package app.core2;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelReader;

public final class ParcelCreator6 implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // readHeader gives the offset where this object's data ends. The loop below stops there.
        int r = ParcelReader.readHeader(parcel);
        String str = null;
        long j = 0;
        String str2 = null;
        String str3 = null;
        String str4 = null;
        Bundle bundle = null;
        String str5 = null;
        long j2 = 0;
        boolean z = false;
        int i = 0;
        // Fields not present in the parcel keep their defaults: null, 0 or false.
        while (parcel.dataPosition() < r) {
            int i2 = parcel.readInt();
            // The cast to char keeps the low 16 bits of the header as the field id. The full
            // header is still passed on so ParcelReader can read or skip the value.
            switch ((char) i2) {
                case 2:
                    str = ParcelReader.readString(parcel, i2);
                    break;
                case 3:
                    j = ParcelReader.readLong(parcel, i2);
                    break;
                case 4:
                    str2 = ParcelReader.readString(parcel, i2);
                    break;
                case 5:
                    str3 = ParcelReader.readString(parcel, i2);
                    break;
                case 6:
                    str4 = ParcelReader.readString(parcel, i2);
                    break;
                case 7:
                    bundle = ParcelReader.readBundle(parcel, i2);
                    break;
                case 8:
                    z = ParcelReader.readBoolean(parcel, i2);
                    break;
                case 9:
                    j2 = ParcelReader.readLong(parcel, i2);
                    break;
                case 10:
                    str5 = ParcelReader.readString(parcel, i2);
                    break;
                case 11:
                    i = ParcelReader.readInt(parcel, i2);
                    break;
                default:
                    // Unknown ids are skipped rather than rejected, so parcels that carry extra
                    // fields still parse.
                    ParcelReader.skipField(parcel, i2);
                    break;
            }
        }
        // Checks that reading stopped exactly at the end offset read by readHeader.
        ParcelReader.ensureAtEnd(parcel, r);
        // Constructor arguments follow field ids 2 through 11 in order.
        DeepLinkInfo invitationData = new DeepLinkInfo(str, j, str2, str3, str4, bundle, z, j2, str5, i);
        return invitationData;
    }

    @Override
    public final Object[] newArray(int i) {
        return new DeepLinkInfo[i];
    }
}
