/*
 * Holds the parent ViewGroup, a Config listener and the currently shown BridgeView, which starts
 * out null.
 */
package app.core2;

import android.content.Context;
import android.view.ViewGroup;

public final class ViewContainer {
    public final Context appContext;
    public BridgeView currentView;
    public final Config listener;
    public final ViewGroup container;

    public ViewContainer(Context context, ViewGroup container, Config listener) {
        // Keeps the application context when one is returned, and falls back to the given context
        // when getApplicationContext returns null.
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.container = container;
        this.listener = listener;
        currentView = null;
    }
}
