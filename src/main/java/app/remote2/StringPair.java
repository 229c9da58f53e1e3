/*
 * Carries two strings across process boundaries as a safe-parcelable object, written as numbered
 * fields and rebuilt by its CREATOR.
 */
package app.remote2;

import android.os.Parcel;
import android.os.Parcelable;

import app.connection.ParcelColorHelper;
import app.parcel.AbstractSafeParcelable;

// StringPair: Parcelable holding two string values.
public final class StringPair extends AbstractSafeParcelable {
    public static final Parcelable.Creator<StringPair> CREATOR = new AdErrorCreator();

    public final String first;
    public final String second;

    public StringPair(String first, String second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // writeHeader returns the position that completeHeader needs after the fields are written,
        // so these two calls must enclose every field write.
        int pos = ParcelColorHelper.writeHeader(parcel, 20293);
        // Field ids 1 and 2 must match the ids the CREATOR reads back.
        ParcelColorHelper.writeString(parcel, 1, this.first);
        ParcelColorHelper.writeString(parcel, 2, this.second);
        ParcelColorHelper.completeHeader(parcel, pos);
    }
}
