/*
 * Rebuilds a pair of account strings from a length-bounded block of fields: field 1 is the name,
 * field 2 the type, and other ids are skipped.
 */
package app.core2;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelReader;

/** Reads a {@link ParcelableStringPair} back in the field order its writeToParcel writes. */
public final class ParcelableStringPairCreator implements Parcelable.Creator<ParcelableStringPair> {
    @Override
    public final ParcelableStringPair createFromParcel(Parcel parcel) {
        // The returned end offset bounds the loop, so no field past this object's block is read.
        int end = ParcelReader.validateObjectHeader(parcel);
        String accountName = null;
        String accountType = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Only the low 16 bits of the header select the field; fields absent from the block
            // stay null.
            switch ((char) header) {
                case 1:
                    accountName = ParcelReader.createString(parcel, header);
                    break;
                case 2:
                    accountType = ParcelReader.createString(parcel, header);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new ParcelableStringPair(accountName, accountType);
    }

    @Override
    public final ParcelableStringPair[] newArray(int size) {
        return new ParcelableStringPair[size];
    }
}
