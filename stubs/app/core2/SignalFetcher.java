// Stands in for the fetch of the ad signal program from the remote ad service (the program and its server are not in
// the first commit). It makes no network call and answers as the service being absent: a result with no payload,
// which SignalService logs as an empty response and keeps no program.
package app.core2;

import android.content.Context;

public final class SignalFetcher {
    private SignalFetcher() {
    }

    public static FetchResult fetch(Context context, int adFormat, String entryId, String impressionId,
            AnalyticsLogger logger) {
        return new FetchResult(null, 0);
    }
}
