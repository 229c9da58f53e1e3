/*
 * Shows an ad overlay in five steps. It takes the SdkBridge from a future, then uses either the
 * existing renderer or a newly created and loaded web view. Next it gathers playback and
 * visibility state into an AdConfigParcel, optionally schedules a timeout, and starts the overlay
 * with an AdOverlayInfoParcel. All inputs are fixed at construction and read on each call. The one
 * early exit is a WebViewException while the renderer is prepared; it is logged, and nothing is
 * shown.
 */
package app.core2;

import android.content.Context;
import android.view.View;

import ads.webview.AdConfigParcel;
import ads.webview.AdServices;
import app.remote2.SdkServices;
import app.strings.StringDecoder;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;

public final class OverlayLauncher implements OverlayHandler {
    public final Context context;
    public final RendererFactory webViewFactory;
    public final AdRequestConfig adRequestInfo;
    public final app.core2.AdConfig overlayListener;
    public final RemoteConfig2 adResponse;
    public final ListenableFuture sdkBridge;
    public final Config adWebView;
    public final PlaybackState displayInfo;
    public final boolean hasDisplayInfo;

    @Override
    public final void showOverlay(boolean listener, Context context, ScheduledTaskHandler scheduledTaskHandler) {
        float volume;
        // The bridge is fetched before anything else. Its remote callback, view manager and
        // overlay stub are all used later in this method.
        SdkBridge sdkBridge1 = (SdkBridge) Futures.getUnchecked(this.sdkBridge);
        Config webView;
        try {
            RemoteConfig2 adResponse = this.adResponse;
            // A new renderer is built only when the existing renderer reports overlay support and
            // the overlayEnabled setting is true. Otherwise adWebView is reused unchanged. If the
            // setting's value is null, unboxing it throws NullPointerException.
            if (!this.adWebView.isOverlayEnabled() || !((Boolean) SdkServices.instance.settings.get(ConfigKeys.overlayEnabled)).booleanValue()) {
                webView = this.adWebView;
            } else {
                // The new renderer is created for the request's ad slot, with null for the other
                // two arguments.
                webView = this.webViewFactory.createRenderer(this.adRequestInfo.adSlot, null, null);
                // Routes page messages to the bridge's remote callback, with 1 as MessageRouter's
                // second argument.
                MessageRouter messageRouter = new MessageRouter(sdkBridge1.getRemoteCallback(), 1);
                // The interface is registered before loadContent is called, so it is in place when
                // the content loads.
                String js = StringDecoder.decode("", "");
                ((AdWebView) webView).addJavascriptInterface(js, messageRouter);
                // The latch and the new renderer are handed to the load listener set a few lines
                // below.
                Latch webViewReady = new Latch();
                View view = (View) webView;
                // The display info is passed to bind only when hasDisplayInfo is true. Otherwise
                // null is passed, so bind must accept a missing display.
                sdkBridge1.getViewManager().bind(webView, true, hasDisplayInfo ? this.displayInfo : null);
                ((PlaybackListener) ((AdWebView) webView).getProvider()).onLoadListener = new CacheFileHolder(webViewReady, webView);
                ((PlaybackListener) ((AdWebView) webView).getProvider()).onErrorListener = new ErrorHandler(webView, 4);
                ((AdWebView) webView).loadContent(adResponse.content.baseUrl, adResponse.content.html);
            }
        }
        catch (WebViewException exception1) {
            // Returning here means the renderer is not made visible, no timeout is scheduled and
            // no overlay is started.
            Logger2.errorWithThrowable("", exception1);
            return;
        }
        // Reached both with the reused renderer and with the newly loaded one.
        webView.setVisible(true);
        Object creator = AdConfigParcel.CREATOR;
        // Without display info, the three values fall back to resumed false, active false and
        // volume 0. displayInfo may then be null and is never touched.
        boolean resumed = hasDisplayInfo ? this.displayInfo.resolve(false) : false;
        // This visibility check is the only use of the stored context.
        boolean fullyVisible = AdServices.serviceLocator.utils.isActivityFullyVisible(this.context);
        boolean active = hasDisplayInfo ? this.displayInfo.isActive() : false;
        if (hasDisplayInfo) {
            volume = this.displayInfo.getVolume();
        } else {
            volume = 0.0F;
        }

        // The listener flag from showOverlay is placed after volume. The expanded and dismissed
        // values come from the ad response.
        AdConfigParcel adConfigParcel1 = new AdConfigParcel(resumed, fullyVisible, active, volume, listener, adResponse.expanded, adResponse.dismissed);
        // The timeout is scheduled before the overlay starts, and only when a handler is given.
        // The same handler, even if null, is passed into the AdOverlayInfoParcel.
        if (scheduledTaskHandler != null) {
            scheduledTaskHandler.scheduleTimeout();
        }
        Object overlayCreator = AdOverlayInfoParcel.CREATOR;
        // Uses the context parameter of showOverlay, which hides the field of the same name.
        OverlayStarter.start(
            context,
            new AdOverlayInfoParcel(sdkBridge1.getOverlayStub(), webView, adResponse.orientation, this.overlayListener, adResponse.token, adConfigParcel1, adResponse.content.baseUrl, adResponse.content.html, this.adRequestInfo.contentId, scheduledTaskHandler),
            true
        );
    }

    /**
     * Stores every argument without checks. displayInfo may be null whenever hasDisplayInfo is
     * false, because showOverlay checks the flag before each use.
     */
    public OverlayLauncher(Context context, RendererFactory webViewFactory, AdRequestConfig adRequestInfo, app.core2.AdConfig overlayListener, RemoteConfig2 adResponse, ListenableFuture sdkBridge, Config adWebView, PlaybackState displayInfo, boolean hasDisplayInfo) {
        this.context = context;
        this.webViewFactory = webViewFactory;
        this.adRequestInfo = adRequestInfo;
        this.overlayListener = overlayListener;
        this.adResponse = adResponse;
        this.sdkBridge = sdkBridge;
        this.adWebView = adWebView;
        this.displayInfo = displayInfo;
        this.hasDisplayInfo = hasDisplayInfo;
    }
}
