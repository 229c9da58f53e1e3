/*
 * Loads a stored HTML string into a freshly created AdWebView, ignoring the input passed to apply.
 * The factory's view is wrapped in an ObjectNotifier, which is also passed through a
 * CallbackAdapter3 into the web client's loadListener. That notifier is the future returned to the
 * caller.
 */
package app.core2;

import android.util.Base64;

import java.util.Objects;

import app.core2.ShaderRepository;
import ads.webview.AppGlobals;

public final class WebPageLoader implements ResponseParser2 {
    public final ConfigAssetLoader config;
    public final String html;

    public WebPageLoader(ConfigAssetLoader assetLoader, String str) {
        this.config = assetLoader;
        this.html = str;
    }

    @Override
    public final ListenableFuture apply(Object obj) throws WebViewException {
        ConfigAssetLoader assetLoader = this.config;
        String str = this.html;
        Objects.requireNonNull(assetLoader);
        WebViewFactory webViewFactory = AppGlobals.AdServices.INSTANCE.webViewFactory;
        // The cast below assumes the factory returns an AdWebView; the call draws its context,
        // fetcher, loader, sdk and cache from the asset loader.
        Config createdView = WebViewFactory.createWebView(assetLoader.context, ConnectionMode.none(), StringTable.MessageBuilder.decode("", ""), false, false, assetLoader.fetcher, null, assetLoader.loader, null, assetLoader.sdk, assetLoader.cache, null, null);
        ObjectNotifier notifier = new ObjectNotifier(createdView);
        AdWebView webView = (AdWebView) createdView;
        PlaybackListener client = webView.getWebClient();
        CallbackAdapter3 adapter = new CallbackAdapter3(notifier);
        ((PlaybackListener) client).loadListener = adapter;
        BooleanFlag flag = ConstantTable.base64Flag;
        // The flag decides whether the HTML is Base64-encoded before loadData; a missing flag
        // value would fail on unboxing.
        if (((Boolean) ShaderRepository.INSTANCE.flags.get(flag)).booleanValue()) {
            // getBytes uses the platform default charset, so the encoded text follows that charset
            // rather than one set here.
            webView.loadData(Base64.encodeToString(str.getBytes(), 1), StringTable.MessageBuilder.decode("", ""), StringTable.MessageBuilder.decode("", ""));
        } else {
            webView.loadData(str, StringTable.MessageBuilder.decode("", ""), StringTable.MessageBuilder.decode("", ""));
        }
        return notifier;
    }
}
