/*
 * Carries eight ad-request option values in an Android Parcel. The constructor stores them as
 * final fields, and writeToParcel writes them as numbered fields inside one header-delimited
 * block.
 */
package app.core2;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import app.connection.ParcelColorHelper;
import app.parcel.AbstractSafeParcelable;

/** Ad-request options as they cross the service boundary, in the field order OptionsParcelCreator reads. */
public final class OptionsParcel extends AbstractSafeParcelable {
    /**
     * Android finds this static field by name when it rebuilds the object from a parcel.
     */
    public static final Parcelable.Creator CREATOR = new OptionsParcelCreator();

    public final String token;
    public final String instanceId;
    public final boolean lockScreen;
    public final boolean rv;
    public final List<String> resources;
    public final boolean v;
    public final boolean appId;
    public final List<String> androidId;

    public OptionsParcel(String token, String instanceId, boolean lockScreen, boolean rv, List<String> resources,
            boolean v, boolean appId, List<String> androidId) {
        this.token = token;
        this.instanceId = instanceId;
        this.lockScreen = lockScreen;
        this.rv = rv;
        this.resources = resources;
        this.v = v;
        this.appId = appId;
        this.androidId = androidId;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // writeHeader marks where the block starts and returns the position that completeHeader
        // needs to record the block's length. Each write below pairs a fixed field id, 2 through
        // 9, with one value. Changing an id or a field's type must be matched on the reading side.
        int header = ParcelColorHelper.writeHeader(parcel, 20293);
        ParcelColorHelper.writeString(parcel, 2, this.token);
        ParcelColorHelper.writeString(parcel, 3, this.instanceId);
        ParcelColorHelper.writeBoolean(parcel, 4, this.lockScreen);
        ParcelColorHelper.writeBoolean(parcel, 5, this.rv);
        ParcelColorHelper.writeStringList(parcel, 6, this.resources);
        ParcelColorHelper.writeBoolean(parcel, 7, this.v);
        ParcelColorHelper.writeBoolean(parcel, 8, this.appId);
        ParcelColorHelper.writeStringList(parcel, 9, this.androidId);
        ParcelColorHelper.completeHeader(parcel, header);
    }
}
