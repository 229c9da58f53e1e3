/*
 * Immutable parcelable version record. The constructors chain down to the five-argument one, which
 * copies the name into every string field and the minor number into clientVersion and version.
 */
package app.core2;

import android.os.Parcel;
import android.os.Parcelable;

import app.connection.ParcelColorHelper;
import app.parcel.AbstractSafeParcelable;

/**
 * The ad SDK's version info as it hands it over a parcel: the name built from its version numbers, the service and
 * client versions and the build kind.
 */
public final class AdConfig extends AbstractSafeParcelable {
    public static final Parcelable.Creator<AdConfig> CREATOR = new SettingsCreator();
    /**
     * Shared instance for 0, 0, local, so its name is "0.0.0"; all three static getters return
     * this same object.
     */
    private static final AdConfig DEFAULT = new AdConfig(0, 0, true);

    public final String name;
    public final String info;
    public final String versionName;
    public final String versionString;
    public final String value;
    public final int major;
    public final int minor;
    public final boolean isLocal;
    public final boolean liteBuild;
    public final int clientVersion;
    public final int version;

    public AdConfig(String name, int major, int minor, boolean isLocal, boolean liteBuild) {
        this.name = name;
        this.info = name;
        this.versionName = name;
        this.versionString = name;
        this.value = name;
        this.major = major;
        this.minor = minor;
        this.isLocal = isLocal;
        this.liteBuild = liteBuild;
        this.clientVersion = minor;
        this.version = minor;
    }

    public AdConfig(int major, int minor, boolean isLocal, boolean unused, boolean liteBuild) {
        // Builds the name as major.minor followed by 0 when local and 1 when not. For example (21,
        // 3, false) gives "21.3.1".
        this(major + "." + minor + "." + (isLocal ? 0 : 1), major, minor, isLocal, liteBuild);
    }

    public AdConfig(int major, int minor, boolean isLocal) {
        // Builds a config that is not lite.
        this(major, minor, isLocal, false, false);
    }

    public static AdConfig getDefault() {
        return DEFAULT;
    }

    public static AdConfig defaultConfig() {
        return DEFAULT;
    }

    public static AdConfig getInstance() {
        return DEFAULT;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelColorHelper.writeHeader(parcel, 20293);
        ParcelColorHelper.writeString(parcel, 2, name);
        ParcelColorHelper.writeIntValue(parcel, 3, major);
        ParcelColorHelper.writeIntValue(parcel, 4, minor);
        ParcelColorHelper.writeBoolean(parcel, 5, isLocal);
        ParcelColorHelper.writeBoolean(parcel, 6, liteBuild);
        ParcelColorHelper.completeHeader(parcel, header);
    }
}
