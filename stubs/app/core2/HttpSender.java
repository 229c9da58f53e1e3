// Stands in for the ad SDK's HTTP sender that posts a prepared request (its stats reports among them) to the ad
// service: the service is absent here, so each send fails at once, with no network call.
package app.core2;

import android.content.Context;

import java.io.IOException;

public class HttpSender {
    public final Context context;
    public final String appId;

    public HttpSender(Context context, String appId) {
        this.context = context;
        this.appId = appId;
    }

    public void send(ProcessedResponse request) throws IOException {
        throw new IOException("ad service unavailable");
    }
}
