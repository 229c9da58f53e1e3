/*
 * Parcelable holding a key, an enabled flag, a count and a label. writeToParcel writes a
 * ParcelColorHelper header, then fields numbered 1 to 4, then closes the header; CREATOR reads it
 * back.
 */
package app.core2;

import android.os.Parcel;
import android.os.Parcelable;

import app.connection.ParcelColorHelper;
import app.parcel.AbstractSafeParcelable;

public final class ParcelableInfo extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ParcelableInfo> CREATOR = new StatusParcelCreator();
    public final String key;
    public final int count;
    public final String label;
    public final boolean enabled;

    /**
     * The argument order (key, enabled, count, label) follows the field ids written in
     * writeToParcel.
     */
    public ParcelableInfo(String key, boolean enabled, int count, String label) {
        this.key = key;
        this.enabled = enabled;
        this.count = count;
        this.label = label;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // writeHeader returns a start position that completeHeader needs to finish the header once
        // all fields are written.
        int start = ParcelColorHelper.writeHeader(out, 20293);
        ParcelColorHelper.writeString(out, 1, this.key);
        ParcelColorHelper.writeBoolean(out, 2, this.enabled);
        ParcelColorHelper.writeIntValue(out, 3, this.count);
        ParcelColorHelper.writeString(out, 4, this.label);
        ParcelColorHelper.completeHeader(out, start);
    }
}
