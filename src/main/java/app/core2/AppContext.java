package app.core2;

import java.util.HashMap;
import java.util.Map;

/**
 * The listeners a native ad request registers: the one told why it failed, one for each kind of ad the renderer may
 * show, the custom formats' by id.
 */
public class AppContext {
    public Clock3 clock;
    public BannerLoadedListener bannerListener;
    public InterstitialLoadedListener interstitialListener;
    public RewardedLoadedListener rewardedListener;
    public NativeAdLoadedListener nativeListener;
    public final Map<String, CustomFormatLoadedListener> listenerMap = new HashMap<>();
    public final Map<String, AssetRecord> clickListenerMap = new HashMap<>();

    /** The click listener registered for a custom format, or none. */
    public final AssetRecord lookup(String formatId) {
        return this.clickListenerMap.get(formatId);
    }
}
