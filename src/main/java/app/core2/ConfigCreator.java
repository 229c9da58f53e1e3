/*
 * Rebuilds a ParcelableConfig from a parcel laid out as a run of tagged fields. It reads a header
 * giving the end position, then loops over field headers, storing the seven known ids and skipping
 * the rest, and checks the position before constructing the object.
 */
package app.core2;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelReader;

/** Reads a {@link ParcelableConfig} back from a parcel, field by field as its writeToParcel writes them. */
public final class ConfigCreator implements Parcelable.Creator<ParcelableConfig> {
    @Override
    public final ParcelableConfig createFromParcel(Parcel parcel) {
        // readHeader returns the parcel position where this object's fields stop; the loop below
        // reads only up to it.
        int end = ParcelReader.readHeader(parcel);
        // A field missing from the parcel keeps its default here: zero, or null for label.
        int typeCode = 0, minSize = 0, maxSize = 0, padding = 0, sizeCode = 0, flag = 0;
        String label = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Casting to char keeps the header's low 16 bits as the field id; a header of
            // 0x00080005, for example, selects case 5, the label.
            switch ((char) header) {
                case 1: typeCode = ParcelReader.readInt(parcel, header); break;
                case 2: minSize = ParcelReader.readInt(parcel, header); break;
                case 3: maxSize = ParcelReader.readInt(parcel, header); break;
                case 4: padding = ParcelReader.readInt(parcel, header); break;
                case 5: label = ParcelReader.readString(parcel, header); break;
                case 6: sizeCode = ParcelReader.readInt(parcel, header); break;
                case 7: flag = ParcelReader.readInt(parcel, header); break;
                // Unknown ids are skipped by their header, so an unexpected field doesn't stop the
                // read.
                default: ParcelReader.skipField(parcel, header); break;
            }
        }
        ParcelReader.checkEnd(parcel, end);
        // Arguments follow field ids 1 to 7 in order, so the label (id 5) sits between padding and
        // sizeCode.
        return new ParcelableConfig(typeCode, minSize, maxSize, padding, label, sizeCode, flag);
    }

    @Override
    public final ParcelableConfig[] newArray(int size) {
        return new ParcelableConfig[size];
    }
}
