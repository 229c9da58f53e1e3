/*
 * Carries two version ints, a version string and a long as an immutable parcelable. writeToParcel
 * stores them under field numbers 1 to 4 inside one object header. ResultCreator is set as the
 * reader, so it must use the same numbers.
 */
package app.remote2;

import android.os.Parcel;
import android.os.Parcelable;

import app.connection.ParcelColorHelper;
import app.parcel.AbstractSafeParcelable;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public final class VersionInfo extends AbstractSafeParcelable {
    public static final Parcelable.Creator<VersionInfo> CREATOR = new ResultCreator();
    public final long timestamp;
    public final int versionMajor;
    public final int versionMinor;
    public final String versionString;

    public VersionInfo(int i10, int i11, String str, long j3) {
        this.versionMajor = i10;
        this.versionMinor = i11;
        this.versionString = str;
        this.timestamp = j3;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i10) {
        int writeHeader = ParcelColorHelper.writeHeader(parcel, 20293);
        ParcelColorHelper.writeIntValue(parcel, 1, this.versionMajor);
        ParcelColorHelper.writeIntValue(parcel, 2, this.versionMinor);
        ParcelColorHelper.writeString(parcel, 3, this.versionString);
        // The long is written with writeLong, so field 4 must be read back as a long.
        ParcelColorHelper.writeLong(parcel, 4, this.timestamp);
        ParcelColorHelper.completeHeader(parcel, writeHeader);
    }
}
