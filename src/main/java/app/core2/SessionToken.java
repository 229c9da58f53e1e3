package app.core2;

import android.os.Parcel;
import android.os.Parcelable;

/** A session token read back from a parcel by {@link SessionTokenCreator}: the parcelable it wraps. */
public final class SessionToken {
    public final Parcelable inner;

    public SessionToken(Parcel parcel) {
        this.inner = parcel.readParcelable(SessionToken.class.getClassLoader());
    }
}
