// Stand-in for the ads SDK's binder wrapper of a mediation adapter's native ad (its asset getters, view setup and
// tracking, app.core2's MonitorService), which the first commit doesn't hold. Mediation adapters are an absent ad
// service here: the wrapper keeps the loaded ad it was given and answers with no assets (null, 0, false) and no
// video; its view calls do nothing.
package app.core2;

import android.os.Bundle;
import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;

import app.remote2.AdListenerDelegate;
import app.wrapper.ObjectWrapper;
import mediation.LoadedAd;

public final class MediatedNativeAdWrapper extends RemoteStub2 implements MonitorService {
    public final LoadedAd ad;

    public MediatedNativeAdWrapper(LoadedAd ad) {
        super("");
        this.ad = ad;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply) {
        return false;
    }

    @Override
    public String getAdvertiser() {
        return null;
    }

    @Override
    public List getImages() {
        return new ArrayList();
    }

    @Override
    public String getStore() {
        return null;
    }

    @Override
    public RemoteMetadata getAdvertiserIcon() {
        return null;
    }

    @Override
    public String getCallToAction() {
        return null;
    }

    @Override
    public String getBody() {
        return null;
    }

    @Override
    public double getStarRating() {
        return -1.0d;
    }

    @Override
    public String getHeadline() {
        return null;
    }

    @Override
    public String getPrice() {
        return null;
    }

    @Override
    public AdListenerDelegate getVideoController() {
        return null;
    }

    @Override
    public ServiceInterface3 getIcon() {
        return null;
    }

    @Override
    public ObjectWrapper getPrimaryView() {
        return null;
    }

    @Override
    public ObjectWrapper getMediaView() {
        return null;
    }

    @Override
    public ObjectWrapper getSecondaryView() {
        return null;
    }

    @Override
    public Bundle getExtras() {
        return new Bundle();
    }

    @Override
    public boolean hasVideoContent() {
        return false;
    }

    @Override
    public boolean getOverrideImages() {
        return false;
    }

    @Override
    public void destroy() {
    }

    @Override
    public void initializeViews(ObjectWrapper wrapper1, ObjectWrapper wrapper2, ObjectWrapper wrapper3) {
    }

    @Override
    public void trackView(ObjectWrapper wrapper) {
    }

    @Override
    public float getDuration() {
        return 0.0f;
    }

    @Override
    public float getCurrentTime() {
        return 0.0f;
    }

    @Override
    public float getVolume() {
        return 0.0f;
    }

    @Override
    public void untrackView(ObjectWrapper wrapper) {
    }
}
