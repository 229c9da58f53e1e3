/*
 * Rebuilds a ParcelableRequest from a Parcel in the field-tagged layout that ParcelReader checks.
 * Each field starts with an int header whose low 16 bits name the field, and fields may come in
 * any order. Fields that are absent keep the defaults set before the loop, and unknown ids are
 * skipped, so a parcel with extra fields still reads.
 */
package app.core2;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelReader;

public final class BundleParcelCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int size) {
        return new ParcelableRequest[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateHeader(parcel);
        int code = 0;
        Bundle bundle = null;
        String name = null;
        String label = null;
        String detail = null;
        byte[] bytes = null;
        boolean flag = false;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // Only the low 16 bits choose the field; the whole header int is passed on to the
            // reader for that field.
            char fieldId = (char) readInt;
            if (fieldId == 1) {
                name = ParcelReader.readString(parcel, readInt);
            } else if (fieldId == 2) {
                code = ParcelReader.readInt(parcel, readInt);
            } else if (fieldId == 3) {
                bundle = ParcelReader.readBundle(parcel, readInt);
            } else if (fieldId == 4) {
                bytes = ParcelReader.readByteArray(parcel, readInt);
            } else if (fieldId == 5) {
                flag = ParcelReader.readBoolean(parcel, readInt);
            } else if (fieldId == 6) {
                label = ParcelReader.readString(parcel, readInt);
            } else if (fieldId != 7) {
                // Ids other than 1 to 7 are skipped rather than rejected.
                ParcelReader.skipField(parcel, readInt);
            } else {
                detail = ParcelReader.readString(parcel, readInt);
            }
        }
        // Checks the read position against the end offset that validateHeader returned.
        ParcelReader.ensureAtEnd(parcel, end);
        return new ParcelableRequest(name, code, bundle, bytes, flag, label, detail);
    }
}
