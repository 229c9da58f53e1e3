package app.core2;

import android.os.Parcel;

import app.connection.ParcelColorHelper;
import app.parcel.AbstractSafeParcelable;

/** A reward as it goes over the binder to a rewarded ad's callback: its type and amount. */
public class PayloadParcel extends AbstractSafeParcelable {
    public final String type;
    public final int amount;

    public PayloadParcel(String type, int amount) {
        this.type = type;
        this.amount = amount;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int header = ParcelColorHelper.writeHeader(out, 20293);
        ParcelColorHelper.writeString(out, 2, this.type);
        ParcelColorHelper.writeIntValue(out, 3, this.amount);
        ParcelColorHelper.completeHeader(out, header);
    }
}
