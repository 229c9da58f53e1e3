/*
 * Parcelable carrying one string, written as field 15 inside a header-delimited block and rebuilt
 * by StringParcelCreator.
 */
package app.remote2;

import android.os.Parcel;
import android.os.Parcelable;

import app.connection.ParcelColorHelper;
import app.parcel.AbstractSafeParcelable;

public final class StringParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<StringParcel> CREATOR = new StringParcelCreator();
    public final String text;

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int header = ParcelColorHelper.writeHeader(parcel, 20293);
        // Field number 15 must match what StringParcelCreator looks for, or the text reads back as
        // null.
        ParcelColorHelper.writeString(parcel, 15, this.text);
        ParcelColorHelper.completeHeader(parcel, header);
    }

    public StringParcel(String str) {
        this.text = str;
    }
}
