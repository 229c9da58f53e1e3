/*
 * Rebuilds a SessionInfo from a parcel for Android's Parcelable machinery; newArray returns an
 * array of the requested size that holds only nulls.
 */
package app.core2;

import android.os.Parcel;
import android.os.Parcelable;

public final class SessionInfoCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new SessionInfo(parcel);
    }

    @Override
    public final Object[] newArray(int i) {
        return new SessionInfo[i];
    }
}
