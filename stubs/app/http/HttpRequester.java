// Stands in for the ad SDK's HTTP client that posts its reports to the ad service: the service is absent here,
// so each request fails at once, with no network call.
package app.http;

import android.content.Context;

import java.io.IOException;
import java.util.Map;

import app.core2.FailedFuture;
import app.core2.ListenableFuture;

public final class HttpRequester {
    public final Context context;

    public HttpRequester(Context context) {
        this.context = context;
    }

    public ListenableFuture send(int method, String url, Map headers, byte[] body) {
        return new FailedFuture(new IOException("ad service unavailable"));
    }
}
