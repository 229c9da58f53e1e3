/*
 * Rebuilds an AdOptions object from a parcel written as a run of numbered fields. createFromParcel
 * reads where the fields end, then reads each field header and dispatches on its field number.
 * Absent fields stay null, 0 or false. newArray creates arrays of the same AdOptions type.
 */
package app.core2;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelReader;

import java.util.ArrayList;

public final class PackageInfoCreator implements Parcelable.Creator {


    @Override
    public Object createFromParcel(Parcel parcel) {
        // Position where this object's fields end; the loop stops there, and the same value is
        // passed to finishHeader.
        int end = ParcelReader.readHeader(parcel);
        String stringField6 = null;
        ArrayList listField7 = null;
        ApplicationInfo appInfo = null;
        PackageInfo packageInfo = null;
        String stringField2 = null;
        String stringField4 = null;
        int intField5 = 0;
        boolean flagField8 = false;
        boolean flagField9 = false;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The field number is the low 16 bits of the header int, while each reader still
            // receives the full header.
            switch ((char) header) {
                case 1:
                    appInfo = ParcelReader.readParcelable(parcel, header, ApplicationInfo.CREATOR);
                    break;
                case 2:
                    stringField2 = ParcelReader.readString(parcel, header);
                    break;
                case 3:
                    packageInfo = ParcelReader.readParcelable(parcel, header, PackageInfo.CREATOR);
                    break;
                case 4:
                    stringField4 = ParcelReader.readString(parcel, header);
                    break;
                case 5:
                    intField5 = ParcelReader.readInt(parcel, header);
                    break;
                case 6:
                    stringField6 = ParcelReader.readString(parcel, header);
                    break;
                case 7:
                    listField7 = ParcelReader.readStringList(parcel, header);
                    break;
                case 8:
                    flagField8 = ParcelReader.readBoolean(parcel, header);
                    break;
                case 9:
                    flagField9 = ParcelReader.readBoolean(parcel, header);
                    break;
                default:
                    // Unknown field numbers are skipped, so data carrying extra fields still
                    // parses.
                    ParcelReader.skipUnknown(parcel, header);
                    break;
            }
        }
        ParcelReader.finishHeader(parcel, end);
        // Fields 1 to 9 are passed to the constructor in numeric order.
        return new AdOptions(appInfo, stringField2, packageInfo, stringField4, intField5, stringField6, listField7, flagField8, flagField9);
    }

    @Override
    public Object[] newArray(int size) {
        return new AdOptions[size];
    }
}
