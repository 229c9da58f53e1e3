package app.core2;

import java.util.Objects;

import org.json.JSONObject;

import app.remote2.AdSdk;
import app.remote2.AdSize;
import app.runtime.AppRuntime;
import app.strings.StringTable;

public final class TaskSwitcher implements ResponseParser2 {
    public final Object source;
    @Override
    public final ListenableFuture apply(Object  input) throws ProcessingException {
        switch (this.kind) {
            default:
            {
                var initializer = (AdInitializer) source;
                var adFormat = AdSize.createFluid();
                var adWebView = initializer.signalProvider.create(adFormat, null, null);
                 var signalGenerator = new ObjectNotifier(adWebView);
                initializer.setupWebView(adWebView);
                var webView = (AdWebView) adWebView;
                var client = webView.getSource();
                ((PlaybackListener) client).listener = new ListenerAdapter(signalGenerator, 2);
                StringSetting urlSetting = ConstantTable.WEBVIEW_URL;
                webView.loadUrl((String) AdSdk.appServices.appContextHolder.get(urlSetting));
                return signalGenerator;
            }
            case 0:
            {
                var spec = (RequestSpec) source;
                var synchronousSignalsUrl = (JSONObject) input;
                Objects.requireNonNull(spec);
                FunctionFactory factory = AppRuntime.instance.functionProvider.create(spec.key, spec.tag, spec.endpoint);
                Futures inputConverter = Converters.JSON_INPUT;
                com.facebook.appevents.s_2 responseConverter = com.facebook.appevents.s_2.d;
                RemoteFunction function = factory.createFunction(StringTable.decode("", ""), inputConverter, responseConverter);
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
    public final int kind;
}
