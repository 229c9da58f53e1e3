/*
 * Rebuilds an AdErrorParcel from a parcel written as numbered fields. readHeader gives the end
 * position, and fields are read in whatever order they arrive until that end. Any field that is
 * absent keeps its start value of 0 or null.
 */
package app.remote2;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelReader;

public final class AdErrorParcelCreator implements Parcelable.Creator<AdErrorParcel> {
    @Override // android.os.Parcelable.Creator
    public final AdErrorParcel createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        int code = 0;
        String domain = null;
        String message = null;
        AdErrorParcel cause = null;
        IBinder binder = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of each header pick the field id, and the full header goes on to the
            // reader call. An unknown id is skipped. Id 4 rebuilds the nested cause through
            // AdErrorParcel.CREATOR again.
            switch (header & 65535) {
                case 1: code = ParcelReader.readIntField(parcel, header); break;
                case 2: domain = ParcelReader.readString(parcel, header); break;
                case 3: message = ParcelReader.readString(parcel, header); break;
                case 4: cause = ParcelReader.createParcelable(parcel, header, AdErrorParcel.CREATOR); break;
                case 5: binder = ParcelReader.readBinder(parcel, header); break;
                default: ParcelReader.skipField(parcel, header); break;
            }
        }
        ParcelReader.finishHeader(parcel, end);
        return new AdErrorParcel(code, domain, message, cause, binder);
    }

    @Override // android.os.Parcelable.Creator
    public final AdErrorParcel[] newArray(int size) {
        return new AdErrorParcel[size];
    }
}
