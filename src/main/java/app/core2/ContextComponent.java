package app.core2;

import android.content.Context;

import java.util.Map;

/**
 * A context paired with the ad response's metadata (its size), as ComponentFactory2 builds it: the reports'
 * header injector (EventDispatcher4, SignatureProvider).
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
        // Which parameters a report carries is named nowhere in the tree, so none is added.
    }
}
