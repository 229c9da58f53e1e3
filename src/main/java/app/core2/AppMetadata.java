package app.core2;

import android.os.Parcel;
import android.os.Parcelable;

import app.connection.ParcelColorHelper;
import app.parcel.AbstractSafeParcelable;

/** The ad SDK's version as it hands it over a parcel: its id, the service and client versions and build kind. */
public final class AppMetadata extends AbstractSafeParcelable {
    public static final Parcelable.Creator<AppMetadata> CREATOR = new SettingsCreator();
    public final String id;
    public final int serviceVersion;
    public final int versionCode;
    public final boolean clientBuild;
    public final boolean liteBuild;

    public AppMetadata(String id, int serviceVersion, int versionCode, boolean clientBuild, boolean liteBuild) {
        this.id = id;
        this.serviceVersion = serviceVersion;
        this.versionCode = versionCode;
        this.clientBuild = clientBuild;
        this.liteBuild = liteBuild;
    }

    public AppMetadata(int serviceVersion, int versionCode, boolean clientBuild, boolean unused, boolean liteBuild) {
        this(serviceVersion + "." + versionCode + "." + (clientBuild ? 0 : 1), serviceVersion, versionCode, clientBuild, liteBuild);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelColorHelper.writeHeader(parcel, 20293);
        ParcelColorHelper.writeString(parcel, 2, id);
        ParcelColorHelper.writeIntValue(parcel, 3, serviceVersion);
        ParcelColorHelper.writeIntValue(parcel, 4, versionCode);
        ParcelColorHelper.writeBoolean(parcel, 5, clientBuild);
        ParcelColorHelper.writeBoolean(parcel, 6, liteBuild);
        ParcelColorHelper.completeHeader(parcel, header);
    }
}
