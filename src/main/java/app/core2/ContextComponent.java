package app.core2;

import android.content.Context;

/** A context paired with the ad response's metadata (its size), as ComponentFactory2 builds it. */
public class ContextComponent {
    public final Context context;
    public final AdMetadata metadata;

    public ContextComponent(Context context, AdMetadata metadata) {
        this.context = context;
        this.metadata = metadata;
    }
}
