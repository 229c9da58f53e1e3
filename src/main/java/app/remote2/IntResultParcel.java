/*
 * Sends a single int result code as a safe parcel, and IntResultCreator is the creator set on
 * CREATOR.
 */
package app.remote2;

import android.os.Parcel;
import android.os.Parcelable;

import app.connection.ParcelColorHelper;
import app.parcel.AbstractSafeParcelable;

public final class IntResultParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<IntResultParcel> CREATOR = new IntResultCreator();
    public final int resultCode;

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int header = ParcelColorHelper.writeHeader(parcel, 20293);
        // Only field id 2 is written, between the header and completeHeader, so the parcel carries
        // no field 1.
        ParcelColorHelper.writeIntValue(parcel, 2, this.resultCode);
        ParcelColorHelper.completeHeader(parcel, header);
    }

    public IntResultParcel(int resultCode) {
        this.resultCode = resultCode;
    }
}
