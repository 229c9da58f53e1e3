/*
 * Parcelable carrier for two strings and two ad-request objects, written as a header-framed block
 * of numbered fields.
 */
package app.core2;

import android.os.Parcel;
import android.os.Parcelable;

import app.connection.ParcelColorHelper;
import app.parcel.AbstractSafeParcelable;
import app.remote2.AdRequestParcel;
import app.remote2.AdSize;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public final class ParcelableSessionInfo extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ParcelableSessionInfo> CREATOR = new ParcelDataCreator();
    @Deprecated
    public final String appId;
    public final String appName;
    public final AdRequestParcel config;
    @Deprecated
    public final AdSize legacyConfig;

    public ParcelableSessionInfo(String appId, String appName, AdSize legacyConfig, AdRequestParcel config) {
        this.appId = appId;
        this.appName = appName;
        this.legacyConfig = legacyConfig;
        this.config = config;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Fields are written under ids 1 to 4 between writeHeader and completeHeader; any reader
        // of this block must use the same ids, so changing them breaks unparcelling.
        int beginObjectHeader = ParcelColorHelper.writeHeader(parcel, 20293);
        ParcelColorHelper.writeString(parcel, 1, this.appId);
        ParcelColorHelper.writeString(parcel, 2, this.appName);
        ParcelColorHelper.writeParcelable(parcel, 3, this.legacyConfig, flags);
        ParcelColorHelper.writeParcelable(parcel, 4, this.config, flags);
        ParcelColorHelper.completeHeader(parcel, beginObjectHeader);
    }
}
