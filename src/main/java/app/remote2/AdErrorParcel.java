/*
 * Carries an ad error across a binder as a code, domain and message plus an optional nested cause
 * and binder, and turns it into the public error types. Both conversions copy the cause only one
 * level deep; toLoadAdError also turns the binder into response info. writeToParcel writes the
 * five fields under one header.
 */
package app.remote2;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import app.ads2.LoadAdError;
import app.ads2.ResponseInfo;
import app.ads2.ShowAdError;
import app.connection.ParcelColorHelper;
import app.parcel.AbstractSafeParcelable;
import app.strings.StringDecoder;

public final class AdErrorParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<AdErrorParcel> CREATOR = new AdErrorParcelCreator();
    public IBinder binder;
    public AdErrorParcel cause;
    public final int code;
    public final String domain;
    public final String message;

    public AdErrorParcel(int i, String str, String str2, AdErrorParcel adErrorParcel, IBinder iBinder) {
        this.code = i;
        this.domain = str;
        this.message = str2;
        this.cause = adErrorParcel;
        this.binder = iBinder;
    }

    public final ShowAdError toAdError() {
        AdErrorParcel adErrorParcel = this.cause;
        // The cause's own cause is dropped, since null is passed as its nested error.
        ShowAdError causeError = adErrorParcel == null ? null : new ShowAdError(adErrorParcel.code, adErrorParcel.domain, adErrorParcel.message, null);
        int i = this.code;
        String str = this.domain;
        String str2 = this.message;
        return new ShowAdError(i, str, str2, causeError);
    }

    public final LoadAdError toLoadAdError() {
        AdErrorParcel adErrorParcel = this.cause;
        ShowAdError showAdError = adErrorParcel == null ? null : new ShowAdError(adErrorParcel.code, adErrorParcel.domain, adErrorParcel.message, null);
        int i = this.code;
        String str = this.domain;
        String str2 = this.message;
        IBinder iBinder = this.binder;
        // Stays null when there is no binder, and ResponseInfo.create then receives null.
        InfoInterface info = null;
        if (iBinder != null) {
            // A binder living in this process returns its local InfoInterface, which is used
            // directly; otherwise calls go through a ServiceInfoProxy.
            IInterface queryLocalInterface = iBinder.queryLocalInterface(StringDecoder.decode("", ""));
            if (queryLocalInterface instanceof InfoInterface) {
                info = (InfoInterface) queryLocalInterface;
            } else {
                info = new ServiceInfoProxy(iBinder);
            }
        }
        return new LoadAdError(i, str, str2, showAdError, ResponseInfo.create(info));
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Field ids 1 to 5 follow write order; completeHeader must come after the last field to
        // close the block opened here.
        int headerPosition = ParcelColorHelper.writeHeader(parcel, 20293);
        ParcelColorHelper.writeIntValue(parcel, 1, this.code);
        ParcelColorHelper.writeString(parcel, 2, this.domain);
        ParcelColorHelper.writeString(parcel, 3, this.message);
        ParcelColorHelper.writeParcelable(parcel, 4, this.cause, i);
        ParcelColorHelper.writeBinder(parcel, 5, this.binder);
        ParcelColorHelper.completeHeader(parcel, headerPosition);
    }
}
