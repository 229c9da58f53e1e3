/*
 * Rebuilds a key-value parcelable from a length-bounded block of fields, read in any order.
 */
package app.core2;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelReader;

/** Reads a {@link ParcelableKeyValue} back in the field order its writeToParcel writes. */
public final class ParcelableKeyValueCreator implements Parcelable.Creator<ParcelableKeyValue> {
    @Override
    public final ParcelableKeyValue createFromParcel(Parcel parcel) {
        // end is the offset where this object's block stops; fields are read until the position
        // reaches it.
        int end = ParcelReader.validateObjectHeader(parcel);
        int version = 0;
        String name = null;
        String value = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of the header pick the field: 1 is the version, 2 the name, 3 the
            // value.
            switch ((char) header) {
                case 1:
                    version = ParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    name = ParcelReader.createString(parcel, header);
                    break;
                case 3:
                    value = ParcelReader.createString(parcel, header);
                    break;
                // Unknown ids are skipped, so extra fields don't break reading; absent fields keep
                // 0 or null.
                default:
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new ParcelableKeyValue(version, name, value);
    }

    @Override
    public final ParcelableKeyValue[] newArray(int size) {
        return new ParcelableKeyValue[size];
    }
}
