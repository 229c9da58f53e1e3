/*
 * Assembles a Result from five suppliers on each get: toggle, context, page provider, the bridge's
 * web view and the history store.
 */
package app.core2;

import android.content.Context;
import android.webkit.WebView;

public final class WebViewFactory2 implements Provider3 {
    public final Supplier config;
    public final Supplier context;
    public final Supplier provider;
    public final Supplier bridge;
    public final Supplier history;

    public WebViewFactory2(Supplier config, Supplier context, Supplier provider, Supplier bridge, Supplier history) {
        super();
        this.config = config;
        this.context = context;
        this.provider = provider;
        this.bridge = bridge;
        this.history = history;
    }

    @Override
    public Object get() {
        // Each supplier is cast to a specific type, so wiring in another implementation fails here
        // with a ClassCastException.
        NotificationToggle toggle = ((ContextProvider4) this.config).get();
        Context context = ((ContextProvider5) this.context).getContext();
        PageProvider page = (PageProvider) this.provider.get();
        WebViewBridge3 container = ((BridgeSupplier) this.bridge).owner.container;
        // When the bridge owner has no container, the result gets a null web view instead of
        // failing.
        WebView view = container == null ? null : container.getWebView();
        HistoryStore historyStore = (HistoryStore) this.history.get();
        return new Result(toggle, context, page, view, historyStore);
    }
}
