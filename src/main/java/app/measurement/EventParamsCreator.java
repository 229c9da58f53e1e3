/*
 * Rebuilds an EventParams2 from a parcel by reading its header block and taking field 2 as the
 * bundle.
 */
package app.measurement;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelReader;

public final class EventParamsCreator implements Parcelable.Creator {
    public EventParamsCreator() {
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int headerSize = ParcelReader.readHeader(parcel);
        Bundle bundle = null;
        // headerSize marks where the block ends, so fields are read until the parcel position
        // reaches it.
        while(parcel.dataPosition() < headerSize) {
            int headerId = parcel.readInt();
            // The char cast keeps the low 16 bits as the field number; other fields are skipped,
            // and a repeated field 2 keeps the last one read.
            if((((char)headerId)) != 2) {
                ParcelReader.skipUnknownField(parcel, headerId);
            } else {
                bundle = ParcelReader.readBundle(parcel, headerId);
            }
        }
        ParcelReader.finishHeader(parcel, headerSize);
        // If the parcel has no field 2, the wrapped bundle is null.
        EventParams2 params = new EventParams2(bundle);
        return params;
    }

    @Override
    public final Object[] newArray(int a) {
        return new EventParams2[a];
    }
}
