/*
 * Rebuilds a NamedBundleParcelable from a parcel laid out as a header followed by tagged fields,
 * as ParcelReader reads them. Field 1 becomes the name string and field 2 the Bundle. Any other
 * field is skipped, so extra fields from a writer do not stop the read.
 */
package app.core2;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelReader;

public final class BundleCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        String str = null;
        Bundle bundle = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The char cast keeps the low 16 bits of the tag as the field id. The full tag still
            // goes to the reader calls so they can find the field's size.
            switch ((char) readInt) {
                case 1:
                    str = ParcelReader.readString(parcel, readInt);
                    break;
                case 2:
                    bundle = ParcelReader.readBundle(parcel, readInt);
                    break;
                default:
                    ParcelReader.skipUnknown(parcel, readInt);
                    break;
            }
        }
        ParcelReader.finishHeader(parcel, end);
        // A field that is absent from the parcel stays null.
        return new NamedBundleParcelable(str, bundle);
    }

    @Override
    public final Object[] newArray(int i) {
        return new NamedBundleParcelable[i];
    }
}
