/*
 * Parcelable creator that rebuilds a UserTextFrame from a parcel and allocates typed UserTextFrame
 * arrays of the requested length.
 */
package app.core2;

import android.os.Parcel;
import android.os.Parcelable;

public final class UserTextFrameCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new UserTextFrame(parcel);
    }

    @Override
    public final Object[] newArray(int i) {
        return new UserTextFrame[i];
    }
}
