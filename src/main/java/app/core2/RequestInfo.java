package app.core2;

import android.content.pm.PackageInfo;

import java.util.List;

/** What a signal request tells about the requesting app: its flags, its listed items, its name and package. */
public final class RequestInfo {
    public final boolean primaryFlag;
    public final boolean secondaryFlag;
    public final List items;
    public final String name;
    public final PackageInfo packageInfo;

    public RequestInfo(boolean primaryFlag, boolean secondaryFlag, List items, String name, PackageInfo packageInfo) {
        this.primaryFlag = primaryFlag;
        this.secondaryFlag = secondaryFlag;
        this.items = items;
        this.name = name;
        this.packageInfo = packageInfo;
    }
}
