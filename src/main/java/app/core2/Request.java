/*
 * Parcelable that pairs an ad request parcel with an ad unit string and writes them as numbered
 * fields.
 */
package app.core2;

import android.os.Parcel;
import android.os.Parcelable;

import app.connection.ParcelColorHelper;
import app.parcel.AbstractSafeParcelable;
import app.remote2.AdRequestParcel;

public final class Request extends AbstractSafeParcelable {
    public static final Parcelable.Creator<Request> CREATOR = new RequestCreator();
    public final AdRequestParcel adSize;
    public final String adUnit;

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The header is written first and closed with completeHeader only after both fields, so it
        // covers them. The fields go under ids 2 and 3.
        int header = ParcelColorHelper.writeHeader(parcel, 20293);
        ParcelColorHelper.writeParcelable(parcel, 2, adSize, i);
        ParcelColorHelper.writeString(parcel, 3, adUnit);
        ParcelColorHelper.completeHeader(parcel, header);
    }

    public Request(AdRequestParcel adRequestParcel, String str) {
        this.adSize = adRequestParcel;
        this.adUnit = str;
    }
}
