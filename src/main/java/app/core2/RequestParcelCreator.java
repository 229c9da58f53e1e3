/*
 * Rebuilds a RequestParcel by reading tagged fields until the end position from the parcel header.
 * Each field's id picks the constructor argument it fills, and a field that never appears keeps
 * its null or false default. Ids with no case, such as 8, are skipped, so extra fields leave the
 * others readable.
 */
package app.core2;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import app.parcel.ParcelReader;

/** Reads a {@link RequestParcel} back from a parcel, field by field as its writeToParcel writes them. */
public final class RequestParcelCreator implements Parcelable.Creator<RequestParcel> {
    @Override
    public final RequestParcel createFromParcel(Parcel parcel) {
        // The returned end marks where this object's fields stop, and the loop below reads no
        // further.
        int end = ParcelReader.readHeader(parcel);
        Bundle extras = null;
        AdConfig sessionData = null;
        ApplicationInfo appInfo = null;
        String packageName = null, clientVersion = null, requestId = null, token = null;
        List permissions = null;
        PackageInfo packageInfo = null;
        ParcelableConfig state = null;
        boolean enabled = false, trusted = false;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The cast keeps the low 16 bits as the field id, while the full header goes to each
            // reader: a header of 0x00100004 gives id 4, packageName.
            switch ((char) header) {
                case 1: extras = ParcelReader.readBundle(parcel, header); break;
                case 2: sessionData = ParcelReader.readParcelable(parcel, header, AdConfig.CREATOR); break;
                case 3: appInfo = ParcelReader.readParcelable(parcel, header, ApplicationInfo.CREATOR); break;
                case 4: packageName = ParcelReader.readString(parcel, header); break;
                case 5: permissions = ParcelReader.readStringList(parcel, header); break;
                case 6: packageInfo = ParcelReader.readParcelable(parcel, header, PackageInfo.CREATOR); break;
                case 7: clientVersion = ParcelReader.readString(parcel, header); break;
                case 9: requestId = ParcelReader.readString(parcel, header); break;
                case 10: state = ParcelReader.readParcelable(parcel, header, ParcelableConfig.CREATOR); break;
                case 11: token = ParcelReader.readString(parcel, header); break;
                case 12: enabled = ParcelReader.readBoolean(parcel, header); break;
                case 13: trusted = ParcelReader.readBoolean(parcel, header); break;
                // The skip moves past a field this creator does not know, keeping the position on
                // the next header.
                default: ParcelReader.skipField(parcel, header); break;
            }
        }
        // The read position is checked against end, so a parcel whose fields ran past it is not
        // taken as whole.
        ParcelReader.checkEnd(parcel, end);
        // Arguments follow field id order, so a field added here must match RequestParcel's
        // constructor and its writeToParcel.
        return new RequestParcel(extras, sessionData, appInfo, packageName, permissions, packageInfo, clientVersion,
                requestId, state, token, enabled, trusted);
    }

    @Override
    public final RequestParcel[] newArray(int size) {
        // Slots stay null; the platform fills them one by one.
        return new RequestParcel[size];
    }
}
