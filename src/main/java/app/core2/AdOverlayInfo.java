package app.core2;

import android.os.Bundle;
import android.view.View;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.wrapper.ObjectWrapper;

public class AdOverlayInfo {
    /** The native ad's parts, set while it loads and dropped when it is destroyed, under this holder's lock. */
    public int state;
    public PlaybackState adRequest;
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

    /** The native ad's main images. */
    public synchronized RemoteMetadata getImages() {
        return this.binderTarget;
    }
}
