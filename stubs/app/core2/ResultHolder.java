// Stand-in for the ad SDK's client of Play services' ad-response cache (app.util.CacheInterceptor asks it before
// the network): Play services' own process is absent, so it never holds a cached response and each request goes
// on to the network.
package app.core2;

import android.content.Context;

public final class ResultHolder {
    public final Context context;

    public ResultHolder(Context context) {
        this.context = context;
    }

    public NetworkResponse fetch(BaseRequest request) {
        return null;
    }
}
