package app.core2;

import android.content.Context;

/**
 * Handles a view ad's events as its component is built with it: the context and event tracker, the slot the built
 * component is set into, the ad's configuration, its web view, the ad request, whether its overlay shows and the
 * playback state it drives.
 */
public final class ViewEventHandler {
    public final Context context;
    public final AdConfig eventTracker;
    public final FutureSlot slot;
    public final RemoteConfig2 config;
    public final Config view;
    public final AdRequestConfig adRequest;
    public final boolean overlayEnabled;
    public final PlaybackState overlay;

    public ViewEventHandler(Context context, AdConfig eventTracker, FutureSlot slot, RemoteConfig2 config, Config view,
            AdRequestConfig adRequest, boolean overlayEnabled, PlaybackState overlay) {
        this.context = context;
        this.eventTracker = eventTracker;
        this.slot = slot;
        this.config = config;
        this.view = view;
        this.adRequest = adRequest;
        this.overlayEnabled = overlayEnabled;
        this.overlay = overlay;
    }
}
