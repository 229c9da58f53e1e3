/*
 * Ad load callback that only writes debug log lines: the error code on failure, a fixed message on
 * success; the loaded ad is not used.
 */
package ads.clicks;

import app.ads.sdk.AdLoadCallback;
import app.ads.sdk.InterstitialAd;

import app.ads2.LoadAdError;
import app.util.DebugLog;

public final class LoggingAdListener extends AdLoadCallback {
    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        int code = loadAdError.code;
        DebugLog.logChunked(StringTable.StringDecoder.decode("", "") + code);
    }

    @Override
    public final void onAdLoaded(InterstitialAd obj) {
        InterstitialAd interstitialAd = (InterstitialAd) obj;
        DebugLog.logChunked(StringTable.StringDecoder.decode("", ""));
    }
}
