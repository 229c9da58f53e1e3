package app.core2;

import android.os.Bundle;
import android.view.View;


import java.util.HashMap;
import java.util.List;
import java.util.Map;

import android.os.RemoteException;

import app.remote2.AdListenerDelegate;
import app.strings.StringTable;
import app.remote2.PairService;
import app.wrapper.ObjectWrapper;
import app.wrapper.ObjectWrapper2;

public class AdOverlayInfo {
    /** The native ad's parts, set while it loads and dropped when it is destroyed, under this holder's lock. */
    public int state;
    public AdListenerDelegate adRequest;
    public ServiceInterface3 adMediator;
    public View adView;
    public List signals;
    public Bundle extras;
    public View mediaView;
    public ObjectWrapper overlayImage;
    public ObjectWrapper overlayBackup;
    public RemoteMetadata binderTarget;
    public RemoteMetadata binderTargetBackup;
    public String headline;
    public final Map textAssets = new HashMap();
    public final Map stringAssets = new HashMap();

    /** The native ad's view, set and read under this holder's lock. */
    public View nativeAdView;
    /** The native ad's images and its attribution text, as its response names them. */
    public ImmutableList images = ImmutableList.EMPTY_LIST;
    public PairService assetInfo;

    public synchronized ImmutableList getImageList() {
        return this.images;
    }

    public synchronized PairService getAssetInfo() {
        return this.assetInfo;
    }

    public synchronized View getAdView() {
        return this.nativeAdView;
    }

    /** The custom format's id, the key of its listener. */
    public String customFormatId;

    public synchronized String getStarRating() {
        return this.customFormatId;
    }

    public synchronized ServiceInterface3 getAdMediator() {
        return this.adMediator;
    }

    public synchronized int getState() {
        return this.state;
    }

    /** A text asset by the name its response gives it; none where the ad has no such asset. */
    public synchronized String getString(String name) {
        return (String) this.stringAssets.get(name);
    }

    public synchronized String getHeadline() {
        return getString(StringTable.decode("", ""));
    }

    public synchronized String getBody() {
        return getString(StringTable.decode("", ""));
    }

    public synchronized String getCallToAction() {
        return getString(StringTable.decode("", ""));
    }

    public synchronized List getSignals() {
        return this.signals;
    }

    public synchronized Bundle getExtras() {
        return this.extras;
    }

    /** The ad's video controller. */
    public synchronized AdListenerDelegate getAdRequest() {
        return this.adRequest;
    }

    public synchronized ObjectWrapper getOverlayImage() {
        return this.overlayImage;
    }

    /** The native ad's main images. */
    public synchronized RemoteMetadata getImages() {
        return this.binderTarget;
    }

    /** The measurement session the ad's views are registered with. */
    public synchronized ObjectWrapper getSessionWrapper() {
        return this.overlayImage;
    }

    public double starRating;
    public float mediaAspectRatio;

    /** Sets a text asset by name; a null value drops it. */
    public synchronized void putAsset(String name, String value) {
        if (value == null) {
            this.stringAssets.remove(name);
        } else {
            this.stringAssets.put(name, value);
        }
    }

    /** A mediated ad's video controller as this ad holds it (none where the adapter gives none). */
    public static AdObjectWrapper wrapRemote(AdListenerDelegate controller, Object mapper) {
        return controller == null ? null : new AdObjectWrapper(controller, mapper);
    }

    public static Object unwrapObject(ObjectWrapper wrapper) {
        return wrapper == null ? null : ObjectWrapper2.unwrap(wrapper);
    }

    /** A unified native ad (state 6) of a mediated adapter's parts. */
    public static AdOverlayInfo create(AdObjectWrapper videoController, ServiceInterface3 mediator, View adView, String headline,
            List images, String body, Bundle extras, String callToAction, View mediaView, ObjectWrapper overlayImage,
            String store, String price, double starRating, RemoteMetadata icon, String advertiser, float mediaAspectRatio) {
        AdOverlayInfo info = new AdOverlayInfo();
        info.state = 6;
        info.adRequest = videoController;
        info.adMediator = mediator;
        info.adView = adView;
        info.putAsset(StringTable.decode("", ""), headline);
        info.signals = images;
        info.putAsset(StringTable.decode("", ""), body);
        info.extras = extras;
        info.putAsset(StringTable.decode("", ""), callToAction);
        info.mediaView = mediaView;
        info.overlayImage = overlayImage;
        info.putAsset(StringTable.decode("", ""), store);
        info.putAsset(StringTable.decode("", ""), price);
        info.starRating = starRating;
        info.binderTarget = icon;
        info.putAsset(StringTable.decode("", ""), advertiser);
        info.mediaAspectRatio = mediaAspectRatio;
        return info;
    }

    /** A unified native ad of an adapter's unified mapper; none where the mapper fails. */
    public static AdOverlayInfo fromRemote(MonitorService mapper) {
        try {
            return create(wrapRemote(mapper.getVideoController(), null), mapper.getIcon(),
                    (View) unwrapObject(mapper.getPrimaryView()), mapper.getHeadline(), mapper.getImages(),
                    mapper.getBody(), mapper.getExtras(), mapper.getCallToAction(), (View) unwrapObject(mapper.getMediaView()),
                    mapper.getSecondaryView(), mapper.getStore(), mapper.getPrice(), mapper.getStarRating(),
                    mapper.getAdvertiserIcon(), mapper.getAdvertiser(), 0.0F);
        } catch (RemoteException e) {
            Logger2.warnWithThrowable(StringTable.decode("", ""), e);
            return null;
        }
    }

    /** The native ad's web views, set by PageDataLoader, destroyed and dropped by CleanupTask. */
    public Config videoControllerUnused;
    public Config webViewUnused;
    public Config interstitialWebView;
    public AdWebView webView;
    public AdWebView fallbackWebView;

    public synchronized AdWebView getWebView() {
        return this.webView;
    }

    public synchronized Config getPrimaryView() {
        return this.videoControllerUnused;
    }

    public synchronized Config getSecondaryView() {
        return this.webViewUnused;
    }
}
