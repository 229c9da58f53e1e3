// Stands in for a request to Play services' ad info service, which answers a package's ad signals into a queue.
// The service is absent here: the request answers at once with the empty info its callers fall back to, with no
// service call.
package app.core2;

import android.content.Context;

import java.util.concurrent.LinkedBlockingQueue;

public final class AdInfoServiceRequest {
    public final LinkedBlockingQueue<AdInfo> results = new LinkedBlockingQueue<>();

    public AdInfoServiceRequest(Context context, String packageName, String versionCode) {
        this.results.offer(emptyInfo());
    }

    public static AdInfo emptyInfo() {
        return AdInfo.getDefaultInstance();
    }
}
