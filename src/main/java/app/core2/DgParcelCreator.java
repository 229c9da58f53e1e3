/*
 * Parcelable creator that rebuilds SchemeDataSet objects from a Parcel and allocates typed arrays
 * of the requested length.
 */
package app.core2;

import android.os.Parcel;
import android.os.Parcelable;

public final class DgParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(final Parcel parcel) {
        return new SchemeDataSet(parcel);
    }

    @Override
    public final Object[] newArray(final int n) {
        return new SchemeDataSet[n];
    }
}
