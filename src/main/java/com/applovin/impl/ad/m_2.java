package com.applovin.impl.ad;

import com.applovin.impl.sdk.n_2;
import com.applovin.impl.sdk.utils.s_2;
import com.applovin.sdk.AppLovinAdLoadListener;

/**
 * {@link TrackingUtils} under the short names the VAST steps use.
 */
public final class m_2 {

    private m_2() {
    }

    /** Fails the load: the listener is told, the response's error trackers fired. */
    public static void a(final e_2 request, final AppLovinAdLoadListener listener, final AdLoadError error, final int errorCode,
                         final n_2 sdk) {
        TrackingUtils.failAdLoad(request, listener, error, errorCode, sdk);
    }

    /** Whether the document wraps another (it names the next document's address). */
    public static boolean a(final s_2 node) {
        return TrackingUtils.hasTrackingUrl(node);
    }

    /** Whether the document holds the ad itself. */
    public static boolean b(final s_2 node) {
        return TrackingUtils.hasEventTrackingUrl(node);
    }

    /** Fires the trackers at the play position (seconds), naming the media file and error. */
    public static void a(final java.util.Set<TrackingEvent> trackers, final long positionSeconds, final android.net.Uri mediaUri,
                         final AdLoadError error, final n_2 sdk) {
        TrackingUtils.fireTrackers(trackers, positionSeconds, mediaUri, error, sdk);
    }

    /** Whether the ad has a media file to play. */
    public static boolean c(final a_2 ad) {
        return TrackingUtils.hasMediaFile(ad);
    }
}
