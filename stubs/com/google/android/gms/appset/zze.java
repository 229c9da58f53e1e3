// Stands in for Play services' app-set feature list: the one feature (app-set id, version 1) its client asks for.
package com.google.android.gms.appset;

import app.common.VersionInfo;

public final class zze {
    public static final VersionInfo zza = new VersionInfo("app_set_id");
    public static final VersionInfo[] zzb = {zza};

    private zze() {
    }
}
