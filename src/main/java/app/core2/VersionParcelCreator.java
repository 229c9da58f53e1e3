/*
 * Rebuilds a VersionParcel by reading tagged fields until the end position the header gives.
 * Fields may come in any order, unknown ids are skipped, and any field that is absent keeps its
 * zero or null default.
 */
package app.core2;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelReader;

/** Reads a VersionParcel back in the field order its writeToParcel writes. */
public final class VersionParcelCreator implements Parcelable.Creator<VersionParcel> {
    @Override
    public final VersionParcel createFromParcel(Parcel in) {
        // The returned value serves as the end of this object's data, since the loop stops once
        // dataPosition reaches it.
        int header = ParcelReader.readHeader(in);
        int majorVersion = 0;
        int minorVersion = 0;
        String tag = null;
        String payload = null;
        int revision = 0;
        while (in.dataPosition() < header) {
            int fieldHeader = in.readInt();
            // The field id is the low 16 bits of the field header; for example, a header of
            // 0x00100003 names field 3.
            int fieldId = 65535 & fieldHeader;
            if (fieldId == 1) {
                majorVersion = ParcelReader.readIntField(in, fieldHeader);
            } else if (fieldId == 2) {
                minorVersion = ParcelReader.readIntField(in, fieldHeader);
            } else if (fieldId == 3) {
                tag = ParcelReader.readStringField(in, fieldHeader);
            } else if (fieldId == 4) {
                payload = ParcelReader.readStringField(in, fieldHeader);
            } else if (fieldId == 5) {
                revision = ParcelReader.readIntField(in, fieldHeader);
            } else {
                ParcelReader.skipField(in, fieldHeader);
            }
        }
        ParcelReader.finishHeader(in, header);
        // revision is field 5 but is the constructor's third argument, so the argument order
        // differs from the field id order.
        return new VersionParcel(majorVersion, minorVersion, revision, tag, payload);
    }

    @Override
    public final VersionParcel[] newArray(int size) {
        return new VersionParcel[size];
    }
}
