package app.core2;

import android.os.Parcel;
import android.os.Parcelable;

/** Reads a {@link ParcelableSlice} back from a parcel (its CREATOR). */
public final class DatabaseWrapper implements Parcelable.Creator<ParcelableSlice> {
    @Override
    public final ParcelableSlice createFromParcel(Parcel parcel) {
        return new ParcelableSlice(parcel);
    }

    @Override
    public final ParcelableSlice[] newArray(int size) {
        return new ParcelableSlice[size];
    }
}
