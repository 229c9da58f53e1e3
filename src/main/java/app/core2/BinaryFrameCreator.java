/*
 * A Parcelable creator that rebuilds a BinaryFrame from a parcel and allocates BinaryFrame arrays
 * of the requested size.
 */
package app.core2;

import android.os.Parcel;
import android.os.Parcelable;

public final class BinaryFrameCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new BinaryFrame(parcel);
    }

    @Override
    public final Object[] newArray(int i) {
        return new BinaryFrame[i];
    }
}
