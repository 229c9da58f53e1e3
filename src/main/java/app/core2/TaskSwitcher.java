/*
 * Async step whose behaviour depends on kind. Kind 0 treats the source as an AdResponseParser and
 * passes the input JSON through a deferred request built from the shared request factory, on the
 * parser's executor. Every other kind treats the source as an AdInitializer: it creates a
 * fluid-size web view renderer, hooks a ResultListener to its client and loads a configured URL.
 * It returns the notifier that the listener was given.
 */
package app.core2;

import java.util.Objects;

import org.json.JSONObject;

import ads.webview.AdServices;

import app.remote2.AdSdk;
import app.remote2.AdSize;
import callbacks.ResultListener;
import app.strings.StringTable;

public final class TaskSwitcher implements ResponseParser2 {
    public final Object source;
    @Override
    public final ListenableFuture apply(Object  input) throws WebViewException {
        switch (this.kind) {
            default:
            {
                var initializer = (AdInitializer) source;
                var adFormat = AdSize.createFluid();
                var adWebView = initializer.signalProvider.createRenderer(adFormat, null, null);
                 // Created before setup so the same object can be handed to the client's listener
                 // and also returned as the future.
                 var signalGenerator = new ObjectNotifier(adWebView);
                initializer.setupWebView(adWebView);
                var webView = (AdWebView) adWebView;
                var client = webView.getSource();
                ((PlaybackListener) client).listener = new ResultListener(signalGenerator, 2);
                StringSetting urlSetting = ConstantTable.WEBVIEW_URL;
                webView.loadUrl((String) AdSdk.appServices.appContextHolder.get(urlSetting));
                return signalGenerator;
            }
            case 0:
            {
                var spec = (AdResponseParser) source;
                var synchronousSignalsUrl = (JSONObject) input;
                Objects.requireNonNull(spec);
                RequestBuilder factory = AdServices.instance.requestFactory.createBuilder(spec.context, spec.clientInfo, spec.clientSettings);
                Futures inputConverter = Futures.PASSTHROUGH;
                com.facebook.appevents.s_2 responseConverter = com.facebook.appevents.s_2.d;
                DeferredRequest function = factory.createRequest(StringTable.decode("", ""), inputConverter, responseConverter);
                // The input JSON is wrapped in an already-completed future so it can be passed to
                // transformAsync along with the request function and the parser's executor.
                return Futures.transformAsync(
                    FutureAdapter.wrap(Futures.immediateFuture(synchronousSignalsUrl)),
                    function,
                    spec.executor);
            }
        }
    }
    public TaskSwitcher(Object target, int type) {
        this.kind = type;
        this.source = target;
    }
    /**
     * Declared after the constructor but final, so it is fixed at construction and picks the
     * branch on every apply.
     */
    public final int kind;
}
