/*
 * Parcelable creator that rebuilds DrmSchemeData objects from a parcel and makes typed arrays of
 * the requested length.
 */
package app.core2;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelCreator5 implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new DrmSchemeData(parcel);
    }

    @Override
    public final Object[] newArray(int i) {
        return new DrmSchemeData[i];
    }
}
