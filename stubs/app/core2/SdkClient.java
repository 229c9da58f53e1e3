// Stands in for the ads SDK's script client, which loads the ad network's JavaScript (from the URL its settings name)
// into an engine and calls its functions. That script comes from the ad service, absent here: nothing is loaded and
// each call fails, as a call does when the engine can't be had.
package app.core2;

import android.content.Context;

public final class SdkClient {
    public final Context context;
    public final AdConfig config;
    public final String scriptUrl;
    public final StatsReporter stats;

    public SdkClient(Context context, AdConfig config, String scriptUrl, StatsReporter stats) {
        this.context = context;
        this.config = config;
        this.scriptUrl = scriptUrl;
        this.stats = stats;
    }

    /** A call of the script's named function, its argument and answer converted by the codecs. */
    public final RemoteCall newCall(String function, RequestEncoder encoder, ResponseDecoder decoder) {
        return new RemoteCall(function, encoder, decoder);
    }
}
