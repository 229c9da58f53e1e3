/*
 * Parcelable value with a version code, a code, a label and a level. writeToParcel tags each value
 * with a field id (1 to 3, and 1000 for the version), and readers match values by these ids.
 */
package app.core2;

import android.os.Parcel;
import android.os.Parcelable;

import app.connection.ParcelColorHelper;
import app.parcel.AbstractSafeParcelable;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public final class VersionedLabel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<VersionedLabel> CREATOR = new ParcelableCreator2();

    public final int versionCode;
    public final int code;
    public final String label;
    public final int level;

    public VersionedLabel(int versionCode, int code, String label, int level) {
        this.versionCode = versionCode;
        this.code = code;
        this.label = label;
        this.level = level;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // completeHeader takes the position that writeHeader returns, so it must run only after
        // every field has been written.
        int headerPosition = ParcelColorHelper.writeHeader(parcel, 20293);
        ParcelColorHelper.writeIntValue(parcel, 1, this.code);
        ParcelColorHelper.writeString(parcel, 2, this.label);
        ParcelColorHelper.writeIntValue(parcel, 3, this.level);
        ParcelColorHelper.writeIntValue(parcel, 1000, this.versionCode);
        ParcelColorHelper.completeHeader(parcel, headerPosition);
    }
}
