package app.core2;

import android.content.Context;

/** What MultiProvider's first kind hands on for an ad's web view: the context, the view, its request and the SDK version. */
public class ConfigResolver {
    public final Context context;
    public final Config config;
    public final RemoteConfig2 request;
    public final AdConfig versionInfo;

    public ConfigResolver(Context context, Config config, RemoteConfig2 request, AdConfig versionInfo) {
        this.context = context;
        this.config = config;
        this.request = request;
        this.versionInfo = versionInfo;
    }
}
