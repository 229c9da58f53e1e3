package ads.clicks;

import ads.interstitial.AdLoadCallback;
import ads.interstitial.InterstitialAd;

import app.ads2.LoadAdError;
import app.util.DebugLog;

public final class LoggingAdListener extends AdLoadCallback {
    @Override
    public final void onAdLoadFailed(LoadAdError loadAdError) {
        int code = loadAdError.code;
        DebugLog.logChunked(StringTable.StringDecoder.decode("", "") + code);
    }

    @Override
    public final void onAdLoaded(Object obj) {
        InterstitialAd interstitialAd = (InterstitialAd) obj;
        DebugLog.logChunked(StringTable.StringDecoder.decode("", ""));
    }
}
