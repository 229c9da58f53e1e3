package app.core2;

import android.content.Context;

/** Builds the service bridge over the context, the ad settings and the component that makes the ad handles. */
public final class ImageEntryFactory implements Provider3 {
    public final Supplier context;
    public final Supplier component;
    public final Supplier adConfig;
    public final int kind;

    public ImageEntryFactory(Supplier context, Supplier component, Supplier adConfig, int kind) {
        this.context = context;
        this.component = component;
        this.adConfig = adConfig;
        this.kind = kind;
    }

    @Override
    public final ServiceBridge get() {
        return new ServiceBridge((Context) this.context.get(), (AdConfig) this.adConfig.get(),
                (AdTaskFactory) this.component.get(), BackgroundExecutors.listenerExecutor);
    }
}
