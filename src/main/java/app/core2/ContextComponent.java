package app.core2;

import android.content.Context;

import java.util.Map;

/**
 * A context paired with the ad response's metadata (its size), as ComponentFactory2 builds it: the reports'
 * header injector (EventDispatcher4, SignatureProvider), adding the app's package and the ad's size to each report.
 */
public class ContextComponent implements HeaderInjector {
    public final Context context;
    public final AdMetadata metadata;

    public ContextComponent(Context context, AdMetadata metadata) {
        this.context = context;
        this.metadata = metadata;
    }

    @Override
    public final void inject(Map<String, String> params) {
        params.put(StringTable.StringDecoder.decode("", ""), this.context.getPackageName());
        params.put(StringTable.StringDecoder.decode("", ""), String.valueOf(this.metadata.width));
        params.put(StringTable.StringDecoder.decode("", ""), String.valueOf(this.metadata.height));
    }
}
