/*
 * Tracks an ad's viewability session for its web view. onAdLoaded creates, registers and starts a
 * measurement session for banner, interstitial or native ads when tracking is enabled and
 * measurement is initialized, then sends an event to the web view. onFinished and onImpression
 * each send a further event, the first only when a global flag is off and the second only when it
 * is on, so for a given flag value at most one of them reports. onStatusChanged drops the session.
 */
package app.core2;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;

import app.ads2.AdFormat;
import app.collection.ParamMap;
import ad.overlay.OverlayListener2;
import app.remote2.AdSdk;
import app.wrapper.ObjectWrapper;
import app.wrapper.ObjectWrapper2;

public final class ImpressionTracker implements StateEventListener, OverlayListener2, ImpressionListener {
    public final AdMetadata adSize;
    public final RemoteConfig2 adConfig;
    public final Config webView;
    public final AdFormat adFormat;
    public final Context context;

    /**
     * Assigned by onAdLoaded, where it stays null if creation fails, and cleared by
     * onStatusChanged. Both later reporting callbacks require it.
     */
    public ObjectWrapper2 session;

    public ImpressionTracker(Context context, Config webView, RemoteConfig2 adConfig, AdMetadata adSize, AdFormat adFormat) {
        this.context = context;
        this.webView = webView;
        this.adConfig = adConfig;
        this.adSize = adSize;
        this.adFormat = adFormat;
    }

    @Override
    public final void onBackPressed() {
    }

    @Override
    public final void onFinished() {
        if (session != null && webView != null) {
            // The global flag decides which of onFinished or onImpression reports; this one
            // reports when the flag is false.
            BooleanFlag flag = ConstantTable.reportOnVisible;
            if (!(Boolean) AdSdk.instance.flags.get(flag)) {
                Config d0 = webView;
                ParamMap params = new ParamMap();
                String TAG0 = StringTable.MessageBuilder.build("", "");
                d0.sendEvent(TAG0, params);
            }
        }
    }

    @Override
    public final void onStarted() {
    }

    @Override
    public final void onStatusChanged(int status) {
        session = null;
    }

    @Override
    public final void onResumed() {
    }

    @Override
    public final void onPaused() {
    }

    @Override
    public final void onAdLoaded() {
        AdFormat adFormat = this.adFormat;
        // Returns early for any other format, when tracking is disabled, or when there is no web
        // view.
        if ((adFormat != AdFormat.BANNER && adFormat != AdFormat.INTERSTITIAL && adFormat != AdFormat.NATIVE)
                || !adConfig.trackingEnabled || webView == null) {
            return;
        }

        AdSdk sdk = AdSdk.instance;
        MeasurementClient measurement = sdk.measurement;
        // No session is created until measurement is initialized for this context.
        if (!measurement.isInitialized(context)) {
            return;
        }

        AdMetadata adSize = this.adSize;
        int adWidth = adSize.width;
        int adHeight = adSize.height;

        String adSizeDescription = androidx.appcompat.widget.c0_2.a("", "",
                com.applovin.exoplayer2.e.i.a0.a(adWidth), adHeight);

        String vendorKey = null;
        // The vendor key is set only when the media type is not 2. For example, type 1 gives 0,
        // which is not 1, so the key is set; type 2 gives 1, so the key stays null.
        if (adConfig.mediaInfo.getType() - 1 != 1) {
            vendorKey = StringTable.MessageBuilder.build("", "");
        }

        ContentCategory contentCategory;
        ImpressionType impressionType;
        // Media type 1 gets the alternate category with a fixed impression. Any other type gets
        // the default category, with an alternate impression when renderType is 2 and a default
        // one otherwise.
        if (adConfig.mediaInfo.getType() == 1) {
            contentCategory = ContentCategory.ALTERNATE;
            impressionType = ImpressionType.FIXED;
        } else {
            impressionType = adConfig.renderType == 2 ? ImpressionType.ALTERNATE : ImpressionType.DEFAULT;
            contentCategory = ContentCategory.DEFAULT;
        }

        MeasurementClient creator = sdk.measurement;
        WebView view = webView.getWebView();

        StringTable.MessageBuilder.build("", "");

        ObjectWrapper wrapper = creator.createSession(
                adSizeDescription,
                view,
                vendorKey,
                impressionType,
                contentCategory,
                adConfig.referenceId);
        // The field is assigned before the null check, so a failed creation leaves it null and
        // suppresses later reports.
        this.session = (ObjectWrapper2) wrapper;

        if (wrapper == null) {
            return;
        }

        MeasurementClient registrar = sdk.measurement;
        // Once a session exists, the view is registered, the session is attached to the web view,
        // and the session is started, in that order.
        registrar.registerView(wrapper, (View) webView);
        webView.attachSession(this.session);
        sdk.measurement.startSession(this.session);

        Config d0 = webView;
        ParamMap paramMap = new ParamMap();
        String TAG = StringTable.MessageBuilder.build("", "");
        d0.sendEvent(TAG, paramMap);
    }

    @Override
    public final void onImpression() {
        if (session != null && webView != null) {
            BooleanFlag flag = ConstantTable.reportOnVisible;
            if (((Boolean) AdSdk.instance.flags.get(flag)).booleanValue()) {
                Config d0 = webView;
                ParamMap paramMap = new ParamMap();
                String TAG = StringTable.MessageBuilder.build("", "");
                d0.sendEvent(TAG, paramMap);
            }
        }
    }
}
