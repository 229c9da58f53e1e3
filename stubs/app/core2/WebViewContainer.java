// Stands in for the remote logger's configuration that ServiceTask configures the ad SDK's UrlLogger from: the context
// and the app id it is given. Remote logging is absent here, so it names no base URL and adds no parameters.
package app.core2;

import android.content.Context;

import java.util.LinkedHashMap;

public final class WebViewContainer extends LoggerConfig {
    public WebViewContainer(Context context, String appId) {
        this.context = context;
        this.appId = appId;
        this.params = new LinkedHashMap();
    }
}
