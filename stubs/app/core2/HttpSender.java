// Stands in for the ad SDK's HTTP sender that posts a prepared request (its stats reports among them) to the ad
// service: the service is absent here, so each send fails at once, with no network call.
package app.core2;

import android.content.Context;

import java.io.IOException;

public class HttpSender implements JsonWriter2 {
    public final Context context;
    public final String appId;

    public HttpSender(Context context, String appId) {
        this.context = context;
        this.appId = appId;
    }

    public void send(ProcessedResponse request) throws IOException {
        throw new IOException("ad service unavailable");
    }

    /** The task-graph step that sends the request: it fails as send does. */
    @Override
    public Object write(Object input) throws IOException {
        send((ProcessedResponse) input);
        return null;
    }
}
