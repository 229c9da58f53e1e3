// Stand-in for com.google.android.datatransport.runtime.backends.TransportBackendDiscovery (Google's data
// transport runtime): a service that is never bound, only named, so that the manifest's meta-data under it lists
// the transport backends. The app declares none, so the lookup finds no backends.
package com.google.android.datatransport.runtime.backends;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public final class TransportBackendDiscovery extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
