/*
 * Parcelable carrying one int, written as field 2 inside a header-delimited block and rebuilt by
 * SingleIntParcelCreator.
 */
package app.remote2;

import android.os.Parcel;
import android.os.Parcelable;

import app.connection.ParcelColorHelper;
import app.parcel.AbstractSafeParcelable;

public final class SingleIntParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<SingleIntParcel> CREATOR = new SingleIntParcelCreator();
    public final int value;

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int header = ParcelColorHelper.writeHeader(parcel, 20293);
        // Field number 2 must match the number SingleIntParcelCreator looks for, or the value
        // reads back as 0.
        ParcelColorHelper.writeIntValue(parcel, 2, this.value);
        ParcelColorHelper.completeHeader(parcel, header);
    }

    public SingleIntParcel(int i) {
        this.value = i;
    }
}
