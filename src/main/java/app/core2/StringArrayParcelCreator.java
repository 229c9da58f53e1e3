/*
 * Rebuilds a StringArrayParcel from a parcel by walking field records up to the end position that
 * the header gives. It keeps fields 1 to 3 by the low 16 bits of each record header and skips
 * every other field, so a record it does not know never stops the read.
 */
package app.core2;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelReader;

/** Reads a StringArrayParcel back in the field order its writeToParcel writes. */
public final class StringArrayParcelCreator implements Parcelable.Creator<StringArrayParcel> {
    @Override
    public final StringArrayParcel createFromParcel(Parcel in) {
        int header = ParcelReader.readHeader(in);
        String name = null;
        String[] tags = null;
        String[] values = null;
        while (in.dataPosition() < header) {
            int fieldHeader = in.readInt();
            // For example, a header of 0x00050003 gives id 3, which is read as values.
            int fieldId = 65535 & fieldHeader;
            if (fieldId == 1) {
                name = ParcelReader.readStringField(in, fieldHeader);
            } else if (fieldId == 2) {
                tags = readStringArray(in, fieldHeader);
            } else if (fieldId == 3) {
                values = readStringArray(in, fieldHeader);
            } else {
                ParcelReader.skipField(in, fieldHeader);
            }
        }
        ParcelReader.finishHeader(in, header);
        return new StringArrayParcel(name, tags, values);
    }

    /**
     * Returns null for an empty field without reading the array.
     */
    private static String[] readStringArray(Parcel in, int fieldHeader) {
        int size = ParcelReader.readSize(in, fieldHeader);
        int start = in.dataPosition();
        if (size == 0) {
            return null;
        }
        String[] value = in.createStringArray();
        // Jumps to the field's declared end so the next record header is read from the right
        // position, whatever the array read consumed.
        in.setDataPosition(start + size);
        return value;
    }

    @Override
    public final StringArrayParcel[] newArray(int size) {
        return new StringArrayParcel[size];
    }
}
