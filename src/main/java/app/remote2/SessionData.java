/*
 * Parcelable record of eight values: a token, a timestamp, an AdErrorParcel, an extras Bundle and
 * four text fields. writeToParcel writes them as numbered fields 1 to 8, in constructor-argument
 * order, between a ParcelColorHelper header and its completion. CREATOR rebuilds instances through
 * SessionDataCreator. Only timestamp and result can be reassigned after construction.
 */
package app.remote2;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import app.connection.ParcelColorHelper;
import app.parcel.AbstractSafeParcelable;

public final class SessionData extends AbstractSafeParcelable {
    public static final Parcelable.Creator<SessionData> CREATOR = new SessionDataCreator();

    public final String headline;

    public final String callToAction;

    public final String body;

    public final String advertiser;

    public SessionData(String token, long timestamp, AdErrorParcel result, Bundle extras, String headline, String body, String advertiser, String callToAction) {
        this.token = token;
        this.timestamp = timestamp;
        this.result = result;
        this.extras = extras;
        this.headline = headline;
        this.body = body;
        this.advertiser = advertiser;
        this.callToAction = callToAction;
    }

    public final void writeToParcel(Parcel out, int flags) {
        // The value from writeHeader is handed to completeHeader after the last field, so every
        // field write must sit between these two calls.
        int event = ParcelColorHelper.writeHeader(out, 20293);
        ParcelColorHelper.writeString(out, 1, this.token);
        ParcelColorHelper.writeLong(out, 2, this.timestamp);
        // flags is passed down so the nested AdErrorParcel is written with the caller's write
        // flags.
        ParcelColorHelper.writeParcelable(out, 3, this.result, flags);
        ParcelColorHelper.writeBundle(out, 4, this.extras);
        ParcelColorHelper.writeString(out, 5, this.headline);
        ParcelColorHelper.writeString(out, 6, this.body);
        ParcelColorHelper.writeString(out, 7, this.advertiser);
        ParcelColorHelper.writeString(out, 8, this.callToAction);
        ParcelColorHelper.completeHeader(out, event);
    }

    public final String token;

    public long timestamp;

    public AdErrorParcel result;

    public final Bundle extras;

}
