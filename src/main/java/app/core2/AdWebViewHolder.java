package app.core2;

/** The ad web view that its page's signals bridge (SignalsJsBridge) hands the page's messages to. */
public final class AdWebViewHolder {
    public final AdWebView provider;

    public AdWebViewHolder(AdWebView provider) {
        this.provider = provider;
    }
}
