/*
 * Parcelable creator that rebuilds DatabaseOpener objects from a parcel and allocates
 * DatabaseOpener arrays of any size.
 */
package app.core2;

import android.os.Parcel;
import android.os.Parcelable;

public final class DataParcelCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new DatabaseOpener(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        return new DatabaseOpener[size];
    }
}
