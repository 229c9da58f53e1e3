package app.core2;

import android.content.Context;

/** Collects the app module of one ad load's request graph: its context, request config and ad unit pair. */
public class AppModuleBuilder {
    public Context context;
    public AdRequestConfig requestConfig;
    public StringPair stringPair;

    public final AppDependencies build() {
        return new AppDependencies(this.context, this.requestConfig, this.stringPair);
    }
}
