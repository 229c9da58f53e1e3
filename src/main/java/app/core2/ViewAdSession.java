package app.core2;

import android.content.Context;
import android.view.View;

import java.util.concurrent.Executor;

/**
 * What SessionFactory3 builds for an ad shown in a view: its event sender, context, container, view and ad web view,
 * the source of its listener, the request's listeners, the measurement session kind, a lazy handle and its executor.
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
    }
}
