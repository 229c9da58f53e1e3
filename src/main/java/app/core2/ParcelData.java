package app.core2;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/** The data a parcel carries, kept as a bundle; {@link ParcelCreator3} reads it back. */
public final class ParcelData implements Parcelable {
    public static final Parcelable.Creator<ParcelData> CREATOR = new ParcelCreator3();
    public final Bundle data;

    public ParcelData(Parcel parcel) {
        this.data = parcel.readBundle(ParcelData.class.getClassLoader());
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeBundle(this.data);
    }
}
