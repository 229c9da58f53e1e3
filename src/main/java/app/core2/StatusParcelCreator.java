/*
 * Rebuilds a ParcelableInfo from a parcel written in a format bounded by a header. Each field
 * starts with an int whose low 16 bits give the field id.
 */
package app.core2;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelReader;

public final class StatusParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel in) {
        int header = ParcelReader.readHeader(in);
        String adUnitId = null;
        boolean hasFill = false;
        int status = 0;
        String errorMessage = null;
        // Fields 1 to 4 fill the ad unit id, fill flag, status and error message, in any order.
        // Unknown ids are skipped, and absent fields keep null, false or 0.
        while (in.dataPosition() < header) {
            int fieldHeader = in.readInt();
            // For example, a field header of 0x00080003 has id 3, so the status int is read.
            int fieldId = 65535 & fieldHeader;
            if (fieldId == 1) {
                adUnitId = ParcelReader.readStringField(in, fieldHeader);
            } else if (fieldId == 2) {
                hasFill = ParcelReader.readBooleanField(in, fieldHeader);
            } else if (fieldId == 3) {
                status = ParcelReader.readIntField(in, fieldHeader);
            } else if (fieldId != 4) {
                ParcelReader.skipField(in, fieldHeader);
            } else {
                errorMessage = ParcelReader.readStringField(in, fieldHeader);
            }
        }
        ParcelReader.finishHeader(in, header);
        return new ParcelableInfo(adUnitId, hasFill, status, errorMessage);
    }

    @Override
    public final Object[] newArray(int maxElements) {
        return new ParcelableInfo[maxElements];
    }
}
