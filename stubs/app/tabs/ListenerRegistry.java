// Stand-in for AndroidX Browser's CustomTabsSession (app.tabs.ListenerRegistry): a session in one browser.
package app.tabs;

import android.content.ComponentName;

public final class ListenerRegistry {
    public final ComponentName componentName;

    public ListenerRegistry(ComponentName componentName) {
        this.componentName = componentName;
    }
}
