// Stand-in for AndroidX Browser's CustomTabsClient (app.tabs.ListenerPool): a bound browser's custom-tabs service.
// The service's own interface is not carried here, so warming the browser up is not asked for; sessions name the
// browser that a custom tab opens in.
package app.tabs;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

public final class ListenerPool {
    /** The action a browser's custom-tabs service answers to. */
    public static final String ACTION_CUSTOM_TABS_CONNECTION = "android.support.customtabs.action.CustomTabsService";

    public final IBinder service;
    public final ComponentName componentName;

    public ListenerPool(IBinder service, ComponentName componentName) {
        this.service = service;
        this.componentName = componentName;
    }

    /** Binds the custom-tabs service of the browser package; false when it can't be bound. */
    public static boolean bindService(Context context, String packageName, ServiceConnectionBase connection) {
        Intent intent = new Intent(ACTION_CUSTOM_TABS_CONNECTION);
        if (!TextUtils.isEmpty(packageName)) {
            intent.setPackage(packageName);
        }
        return context.bindService(intent, connection, Context.BIND_AUTO_CREATE | Context.BIND_WAIVE_PRIORITY);
    }

    /** Asks the browser to warm up; not asked here (see the top). */
    public boolean prepare() {
        return false;
    }

    /** A session in this browser. */
    public ListenerRegistry createRegistry() {
        return new ListenerRegistry(componentName);
    }
}
