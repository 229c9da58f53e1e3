package app.core2;

import android.os.Parcel;
import android.os.Parcelable;

import app.connection.ParcelColorHelper;
import app.parcel.AbstractSafeParcelable;

/**
 * Parcelable holding a name and two string arrays.
 */
public final class StringArrayParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<StringArrayParcel> CREATOR = new StringArrayParcelCreator();

    public final String name;
    public final String[] tags;
    public final String[] values;

    /**
     * Construct StringArrayParcel with name, tags, and values.
     *
     * @param name   The name string (first field in parcel)
     * @param tags   Array of strings (second field in parcel)
     * @param values Array of strings (third field in parcel)
     */
    public StringArrayParcel(String name, String[] tags, String[] values) {
        this.name = name;
        this.tags = tags;
        this.values = values;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int header = ParcelColorHelper.writeHeader(parcel, 20293);
        ParcelColorHelper.writeString(parcel, 1, this.name);
        ParcelColorHelper.writeStringArray(parcel, 2, this.tags);
        ParcelColorHelper.writeStringArray(parcel, 3, this.values);
        ParcelColorHelper.completeHeader(parcel, header);
    }
}
