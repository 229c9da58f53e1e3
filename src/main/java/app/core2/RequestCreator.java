/*
 * Builds a Request from a parcel of tagged fields, keeping field 2 as the AdRequestParcel and
 * field 3 as a string.
 */
package app.core2;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelReader;
import app.remote2.AdRequestParcel;

/** Reads a Request back in the field order its writeToParcel writes. */
public final class RequestCreator implements Parcelable.Creator<Request> {
    @Override
    public final Request createFromParcel(Parcel in) {
        int header = ParcelReader.readHeader(in);
        AdRequestParcel adSize = null;
        String adUnit = null;
        // The loop runs until the end position the header gives. Other ids are skipped, a missing
        // field stays null, and a repeated field keeps its last value.
        while (in.dataPosition() < header) {
            int fieldHeader = in.readInt();
            // The id is the header's low 16 bits: a header of 0x00080002 gives 2.
            int fieldId = 65535 & fieldHeader;
            if (fieldId == 2) {
                adSize = ParcelReader.readParcelableField(in, fieldHeader, AdRequestParcel.CREATOR);
            } else if (fieldId == 3) {
                adUnit = ParcelReader.readStringField(in, fieldHeader);
            } else {
                ParcelReader.skipField(in, fieldHeader);
            }
        }
        ParcelReader.finishHeader(in, header);
        return new Request(adSize, adUnit);
    }

    @Override
    public final Request[] newArray(int size) {
        return new Request[size];
    }
}
