package app.core2;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import java.util.List;

/** The app and package details that {@link PackageInfoCreator} reads from a parcel. */
public class AdOptions {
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
}
