/*
 * Records a single tracking item for an ad format and submits it on start or failure, only when
 * sampling is enabled. onHide begins the item, onStart marks it successful, and onFailure adds the
 * error text and marks it failed. onShow and onStop do nothing.
 */
package app.core2;

import android.content.Context;

import app.remote2.AdErrorParcel;
import app.tracking.TrackingItems;

public final class Tracker implements PlaybackLifecycle, StartStopListener, ErrorCallback {
    /**
     * Created once per tracker and reused, so every submission sends the same object.
     */
    public final FormatItem item;
    public final AdFormat store;

    public Tracker(Context context, AdFormat store) {
        super();
        this.store = store;
        this.item = TrackingItems.create(context, 13);
    }

    @Override
    public void onFailure(AdErrorParcel error) {
        if ((boolean) SamplingConfig.ENABLED.getValue()) {
            FormatItem item = this.item;
            item.setErrorMessage(error.toAdError().toString());
            item.setSuccess(false);
            this.store.submit(item);
        }
    }

    @Override public void onHide() {
        if ((boolean) SamplingConfig.ENABLED.getValue()) {
            this.item.begin();
        }
    }

    @Override public void onShow() {
    }

    @Override public void onStart() {
        if ((boolean) SamplingConfig.ENABLED.getValue()) {
            FormatItem item = this.item;
            item.setSuccess(true);
            this.store.submit(item);
        }
    }

    @Override public void onStop() {
    }
}
