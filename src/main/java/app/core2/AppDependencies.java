package app.core2;

import android.content.Context;

/** The app module of one ad load's request graph, as AppModuleBuilder collects it. */
public class AppDependencies {
    public final Context context;
    public final AdRequestConfig requestConfig;
    public final StringPair stringPair;

    public AppDependencies(Context context, AdRequestConfig requestConfig, StringPair stringPair) {
        this.context = context;
        this.requestConfig = requestConfig;
        this.stringPair = stringPair;
    }
}
