/*
 * Turns a RequestRecord into a framed block of tagged parcel fields and rebuilds a record from
 * such a block. writeRecord opens a header and writes name, detail, label and timestamp under
 * field ids 2 to 5, then closes the header. createFromParcel reads tagged fields up to the block's
 * end position and dispatches on each id.
 */
package app.measurement;

import android.os.Parcel;
import android.os.Parcelable;
import app.connection.ParcelColorHelper;
import app.parcel.ParcelReader;

public final class RequestRecordCreator implements Parcelable.Creator {
    public static void writeRecord(RequestRecord record, Parcel out, int n) {
        // The returned position is passed to completeHeader once all fields are written, so the
        // header can be completed for this block.
        int pos = ParcelColorHelper.writeHeader(out, 20293);
        ParcelColorHelper.writeString(out, 2, record.name);
        ParcelColorHelper.writeParcelable(out, 3, record.detail, n);
        ParcelColorHelper.writeString(out, 4, record.label);
        ParcelColorHelper.writeLong(out, 5, record.timestamp);
        ParcelColorHelper.completeHeader(out, pos);
    }

    public final Object createFromParcel(Parcel parcel) {
        int n = ParcelReader.beginHeader(parcel);
        String string = null;
        EventParams2 parcelable = null;
        String string2 = null;
        long l = 0L;
        while (parcel.dataPosition() < n) {
            int n2 = parcel.readInt();
            // Only the low 16 bits of the field header choose the case. Unknown ids are skipped,
            // so fields may arrive in any order, and absent ones stay null or 0.
            switch ((char) n2) {
                default:
                    ParcelReader.skipUnknown(parcel, n2);
                    break;
                case 2:
                    string = ParcelReader.readString(parcel, n2);
                    break;
                case 3:
                    parcelable = ParcelReader.readParcelable(parcel, n2, EventParams2.CREATOR);
                    break;
                case 4:
                    string2 = ParcelReader.readString(parcel, n2);
                    break;
                case 5:
                    l = ParcelReader.readLong(parcel, n2);
                    break;
            }
        }
        ParcelReader.finishHeader(parcel, n);
        return new RequestRecord(string, parcelable, string2, l);
    }

    /**
     * Needed by Parcelable.Creator for typed arrays; the elements start out null.
     */
    public final Object[] newArray(int size) {
        return new RequestRecord[size];
    }
}
