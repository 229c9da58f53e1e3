package app.core2;

import android.view.View;

import java.util.Set;

/** An ad shown in a view: the view, the web view it came in (if any), its view settings and its layout entry; each kind says which listeners its result carries. */
public abstract class BaseViewAd {
    public final View view;
    public final Object webView;
    public final ViewDefaults defaults;
    public final JsonEntry entry;

    public BaseViewAd(View view, Object webView, ViewDefaults defaults, JsonEntry entry) {
        this.view = view;
        this.webView = webView;
        this.defaults = defaults;
        this.entry = entry;
    }

    public abstract ListenerSet createEmptyResult(Set set);
}
