// Stand-in for AndroidX Browser's CustomTabsServiceConnection (app.tabs.ServiceConnectionBase): the connection to a
// browser's custom-tabs service, handed on as a client once it is bound.
package app.tabs;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public abstract class ServiceConnectionBase implements ServiceConnection {
    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        onServiceConnected(name, new ListenerPool(service, name));
    }

    public abstract void onServiceConnected(ComponentName name, ListenerPool client);
}
