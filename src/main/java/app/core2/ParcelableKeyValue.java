/*
 * Parcelable holding a version number and a name and value string pair; the two-argument
 * constructor uses version 1. writeToParcel writes a header, then fields 1 to 3 in order, then
 * completes the header using the value the header call returned, reusing the flags variable to
 * hold it. CREATOR rebuilds instances from a parcel.
 */
package app.core2;

import android.os.Parcel;
import android.os.Parcelable;

import app.connection.ParcelColorHelper;
import app.parcel.AbstractSafeParcelable;

public final class ParcelableKeyValue extends AbstractSafeParcelable {
    public final int version;
    public final String name;
    public final String value;

    public static final Parcelable.Creator<ParcelableKeyValue> CREATOR;

    public ParcelableKeyValue(int version, String name, String value) {
        super();
        this.version = version;
        this.name = name;
        this.value = value;
    }

    public ParcelableKeyValue(String name, String value) {
        this(1, name, value);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        flags = ParcelColorHelper.writeHeader(parcel, 20293);
        ParcelColorHelper.writeIntValue(parcel, 1, this.version);
        ParcelColorHelper.writeString(parcel, 2, this.name);
        ParcelColorHelper.writeString(parcel, 3, this.value);
        ParcelColorHelper.completeHeader(parcel, flags);
    }

    static {
        CREATOR = new ParcelableKeyValueCreator();
    }
}
