/*
 * Parcelable pairing a string tag with a Bundle. Both are written inside a header block as field
 * ids 1 and 2, and they are read back through the BundleCreator held in CREATOR.
 */
package app.core2;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import app.connection.ParcelColorHelper;
import app.parcel.AbstractSafeParcelable;

public final class NamedBundleParcelable extends AbstractSafeParcelable {
    public static final Parcelable.Creator<NamedBundleParcelable> CREATOR = new BundleCreator();
    public final String tag;
    public final Bundle extras;

    public NamedBundleParcelable(String str, Bundle bundle) {
        tag = str;
        extras = bundle;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // completeHeader takes the position that writeHeader returned, so it must run after both
        // fields are written.
        int header = ParcelColorHelper.writeHeader(parcel, 20293);
        ParcelColorHelper.writeString(parcel, 1, this.tag);
        ParcelColorHelper.writeBundle(parcel, 2, this.extras);
        ParcelColorHelper.completeHeader(parcel, header);
    }
}
