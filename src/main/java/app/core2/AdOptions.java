/*
 * Holds an app's ApplicationInfo, PackageInfo, several strings, an int, a string list and two
 * flags as a parcelable. writeToParcel writes them as numbered fields 1 to 9 between a header that
 * ParcelColorHelper opens and then completes. The static CREATOR, a PackageInfoCreator, builds
 * instances back from a parcel.
 */
package app.core2;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import app.connection.ParcelColorHelper;
import app.parcel.AbstractSafeParcelable;

/** The app and package details that {@link PackageInfoCreator} reads from a parcel. */
public class AdOptions extends AbstractSafeParcelable {
    /**
     * Android finds a Parcelable's creator through a public static field with exactly this name,
     * so the name and modifiers must stay.
     */
    public static final Parcelable.Creator CREATOR = new PackageInfoCreator();

    public final ApplicationInfo appInfo;
    public final String stringField2;
    public final PackageInfo packageInfo;
    public final String stringField4;
    public final int intField5;
    public final String stringField6;
    public final List listField7;
    public final boolean flagField8;
    public final boolean flagField9;

    public AdOptions(ApplicationInfo appInfo, String stringField2, PackageInfo packageInfo, String stringField4,
            int intField5, String stringField6, List listField7, boolean flagField8, boolean flagField9) {
        this.appInfo = appInfo;
        this.stringField2 = stringField2;
        this.packageInfo = packageInfo;
        this.stringField4 = stringField4;
        this.intField5 = intField5;
        this.stringField6 = stringField6;
        this.listField7 = listField7;
        this.flagField8 = flagField8;
        this.flagField9 = flagField9;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // writeHeader returns the start position that completeHeader needs, so those two calls
        // must bracket every field write.
        int start = ParcelColorHelper.writeHeader(parcel, 20293);
        // A reader finds each value by these field numbers, so renumbering a field breaks reading.
        // flags is passed on to the nested Parcelable writes.
        ParcelColorHelper.writeParcelable(parcel, 1, this.appInfo, flags);
        ParcelColorHelper.writeString(parcel, 2, this.stringField2);
        ParcelColorHelper.writeParcelable(parcel, 3, this.packageInfo, flags);
        ParcelColorHelper.writeString(parcel, 4, this.stringField4);
        ParcelColorHelper.writeIntValue(parcel, 5, this.intField5);
        ParcelColorHelper.writeString(parcel, 6, this.stringField6);
        ParcelColorHelper.writeStringList(parcel, 7, this.listField7);
        ParcelColorHelper.writeBoolean(parcel, 8, this.flagField8);
        ParcelColorHelper.writeBoolean(parcel, 9, this.flagField9);
        ParcelColorHelper.completeHeader(parcel, start);
    }
}
