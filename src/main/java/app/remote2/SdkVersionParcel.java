/*
 * Writes three version values as fields 1, 2 and 3 of a safe parcel, placed between writeHeader
 * and completeHeader. The creator set on CREATOR is StatusResultCreator.
 */
package app.remote2;

import android.os.Parcel;
import android.os.Parcelable;

import app.connection.ParcelColorHelper;
import app.parcel.AbstractSafeParcelable;

// SdkVersionParcel: an ads SDK's version as it crosses the binder (bridge version, library revision, SDK revision).
public final class SdkVersionParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<SdkVersionParcel> CREATOR = new StatusResultCreator();
    public final int bridgeVersion;
    public final int libRevision;
    public final String sdkRevision;

    public SdkVersionParcel(int bridgeVersion, int libRevision, String sdkRevision) {
        this.bridgeVersion = bridgeVersion;
        this.libRevision = libRevision;
        this.sdkRevision = sdkRevision;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The position from writeHeader is passed to completeHeader only after all three fields
        // are written, so they sit inside the one block.
        int header = ParcelColorHelper.writeHeader(parcel, 20293);
        ParcelColorHelper.writeIntValue(parcel, 1, this.bridgeVersion);
        ParcelColorHelper.writeIntValue(parcel, 2, this.libRevision);
        ParcelColorHelper.writeString(parcel, 3, this.sdkRevision);
        ParcelColorHelper.completeHeader(parcel, header);
    }
}
