/*
 * Parcelable creator that rebuilds a ParsedEntry from a Parcel and makes ParsedEntry arrays of the
 * requested size, with null slots.
 */
package app.core2;

import android.os.Parcel;
import android.os.Parcelable;

public final class ItemCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new ParsedEntry(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ParsedEntry[size];
    }
}
