// Stands in for Play services' AppSetIdClient: hands out the app-set id (here under its callers' name).
package com.google.android.gms.appset;

import com.google.android.gms.tasks.Task;

public interface AppSetIdClient {
    Task<AppSetIdInfo> getVelvoTorInfo();
}
