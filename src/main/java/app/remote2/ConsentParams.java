/*
 * Parcelable carrying three booleans, built from raw flags or from video options and written as a
 * header-framed block with field ids 2, 3 and 4.
 */
package app.remote2;

import android.os.Parcel;
import android.os.Parcelable;

import app.ads2.VideoOptions;
import app.connection.ParcelColorHelper;
import app.parcel.AbstractSafeParcelable;

public final class ConsentParams extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ConsentParams> CREATOR = new AdOptionsCreator();
    public final boolean enabled;
    public final boolean restricted;
    public final boolean verbose;

    public ConsentParams(VideoOptions videoOptions) {
        // Maps customControlsRequested to enabled, startMuted to restricted and
        // clickToExpandRequested to verbose.
        this(videoOptions.customControlsRequested, videoOptions.startMuted, videoOptions.clickToExpandRequested);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int n) {
        // n now holds the value writeHeader returns, which completeHeader needs to close the block
        // after the three fields.
        n = ParcelColorHelper.writeHeader(parcel, 20293);
        ParcelColorHelper.writeBoolean(parcel, 2, this.enabled);
        ParcelColorHelper.writeBoolean(parcel, 3, this.restricted);
        ParcelColorHelper.writeBoolean(parcel, 4, this.verbose);
        ParcelColorHelper.completeHeader(parcel, n);
    }

    public ConsentParams(boolean enabled, boolean restricted, boolean verbose) {
        this.enabled = enabled;
        this.restricted = restricted;
        this.verbose = verbose;
    }
}
