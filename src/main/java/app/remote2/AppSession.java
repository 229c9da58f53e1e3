/*
 * Parcelable pair of ints, written as fields 1 and 2 inside a header-delimited block.
 * IntPairParcelCreator is its CREATOR and rebuilds it from the same layout.
 */
package app.remote2;

import android.os.Parcel;
import android.os.Parcelable;

import app.connection.ParcelColorHelper;
import app.parcel.AbstractSafeParcelable;

public final class AppSession extends AbstractSafeParcelable {
    public static final Parcelable.Creator<AppSession> CREATOR = new IntPairParcelCreator();
    public final int first;
    public final int second;

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The value writeHeader returns must be passed to completeHeader after every field is
        // written, so the two calls bracket the field writes.
        int header = ParcelColorHelper.writeHeader(parcel, 20293);
        ParcelColorHelper.writeIntValue(parcel, 1, this.first);
        ParcelColorHelper.writeIntValue(parcel, 2, this.second);
        ParcelColorHelper.completeHeader(parcel, header);
    }

    public AppSession(int first, int second) {
        this.first = first;
        this.second = second;
    }
}
