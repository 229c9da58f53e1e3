/*
 * Parcelable creator that rebuilds WebUtils objects from a parcel and makes WebUtils arrays of the
 * requested size.
 */
package app.core2;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new WebUtils(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        return new WebUtils[size];
    }
}
