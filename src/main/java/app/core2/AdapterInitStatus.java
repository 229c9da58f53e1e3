package app.core2;

import android.os.Parcel;

import app.connection.ParcelColorHelper;
import app.parcel.AbstractSafeParcelable;

/** How one mediation adapter's initialization ended: ready or not, its description, and how long it took. */
public final class AdapterInitStatus extends AbstractSafeParcelable {
    public final String name;
    public final boolean ready;
    public final String description;
    public final int latencyMs;

    public AdapterInitStatus(String name, boolean ready, String description, int latencyMs) {
        this.name = name;
        this.ready = ready;
        this.description = description;
        this.latencyMs = latencyMs;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelColorHelper.writeHeader(parcel, 20293);
        ParcelColorHelper.writeString(parcel, 1, this.name);
        ParcelColorHelper.writeBoolean(parcel, 2, this.ready);
        ParcelColorHelper.writeString(parcel, 3, this.description);
        ParcelColorHelper.writeIntValue(parcel, 4, this.latencyMs);
        ParcelColorHelper.completeHeader(parcel, header);
    }
}
