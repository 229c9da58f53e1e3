/*
 * Rebuilds a ParcelableSessionInfo from a Parcel laid out as a header-bounded list of tagged
 * fields. validateObjectHeader gives the end position, the loop reads and dispatches one field
 * header at a time until that position, and ensureAtEnd then checks the final position against it.
 */
package app.core2;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelReader;
import app.remote2.AdRequestParcel;
import app.remote2.AdSize;

public final class ParcelDataCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        String first = null;
        String second = null;
        AdSize adSize = null;
        AdRequestParcel adRequestParcel = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The char cast keeps the low 16 bits of the header as the field id. Ids 1 and 2 are
            // strings and ids 3 and 4 are nested parcelables. Any other id is skipped, so unknown
            // fields do not stop parsing.
            switch ((char) header) {
                case 1:
                    first = ParcelReader.createString(parcel, header);
                    break;
                case 2:
                    second = ParcelReader.createString(parcel, header);
                    break;
                case 3:
                    adSize = ParcelReader.createParcelable(parcel, header, AdSize.CREATOR);
                    break;
                case 4:
                    adRequestParcel = ParcelReader.createParcelable(parcel, header, AdRequestParcel.CREATOR);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        // Fields missing from the parcel stay null in the result.
        return new ParcelableSessionInfo(first, second, adSize, adRequestParcel);
    }

    @Override
    public final Object[] newArray(int i) {
        return new ParcelableSessionInfo[i];
    }
}
