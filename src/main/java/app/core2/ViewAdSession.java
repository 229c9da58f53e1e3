package app.core2;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import java.util.concurrent.Executor;

import app.remote2.AdListenerDelegate;
import app.remote2.AdSize;

/**
 * What SessionFactory3 builds for an ad shown in a view: its event sender, context, container, view and ad web view,
 * the source of its listener, the request's listeners, the measurement session kind, a lazy handle and its executor.
 * It is the loaded banner a banner ad manager shows: its size is the first the ad's configuration names, its response
 * info the one it was handed, and its lifecycle controller pauses and restarts its ad web view.
 */
public final class ViewAdSession {
    public final AdEventSender sender;
    public final Context context;
    public final ViewContainer container;
    public final View view;
    public final Config config;
    public final ResultSupplier result;
    public final AppContext appContext;
    public final ViewSettings settings;
    public final LazyValue handle;
    public final Executor executor;
    public final AdLifecycleController controller;
    public SessionInfo2 info;

    public ViewAdSession(AdEventSender sender, Context context, ViewContainer container, View view, Config config,
            ResultSupplier result, AppContext appContext, ViewSettings settings, LazyValue handle, Executor executor) {
        this.sender = sender;
        this.context = context;
        this.container = container;
        this.view = view;
        this.config = config;
        this.result = result;
        this.appContext = appContext;
        this.settings = settings;
        this.handle = handle;
        this.executor = executor;
        this.controller = new AdLifecycleController(config);
    }

    public final JsonEntry currentSize() {
        return (JsonEntry) this.config.getAdConfig().chips.get(0);
    }

    /** Sizes the ad web view and the container that holds it to the given size. */
    public final void applySize(FrameLayout container, AdSize size) {
        this.config.setViewWidth(size.width);
        this.config.setViewHeight(size.height);
        container.setMinimumHeight(size.height);
        container.setMinimumWidth(size.width);
    }

    public final AdListenerDelegate getResponseInfo() {
        try {
            return this.result.getResult();
        } catch (WrappedException4 e) {
            return null;
        }
    }

    public final void resume() {
        this.controller.start(null);
    }

    /** Lets go of the ad web view once the banner is stopped. */
    public final void stop() {
        this.config.destroy();
    }
}
