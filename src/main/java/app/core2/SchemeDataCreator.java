/*
 * A Parcelable creator that rebuilds each SchemeData through its Parcel constructor and makes the
 * arrays used for typed-array reads.
 */
package app.core2;

import android.os.Parcel;
import android.os.Parcelable;

/** Reads a SchemeData back through its Parcel constructor. */
public final class SchemeDataCreator implements Parcelable.Creator<SchemeData> {
    @Override
    public final SchemeData createFromParcel(Parcel in) {
        return new SchemeData(in);
    }

    @Override
    public final SchemeData[] newArray(int size) {
        return new SchemeData[size];
    }
}
