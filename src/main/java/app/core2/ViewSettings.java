package app.core2;

/** The kind of context an ad-measurement session (WebViewHolder) is opened in; the renderer opens the default one. */
public enum ViewSettings {
    DEFAULT
}
