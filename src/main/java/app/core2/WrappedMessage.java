package app.core2;

import android.app.Activity;

import ads.appopen.AppOpenAdLoader;
import app.ads2.ResponseInfo;

/** The app-open ad that ListenerBridge hands its load callback, over the ad service's loaded message. */
public final class WrappedMessage extends AppOpenAdLoader {
    public final ListenerMessage message;

    public WrappedMessage(ListenerMessage message) {
        this.message = message;
    }

    /** The message carries no response details. */
    @Override
    public final ResponseInfo getAdInfo() {
        return null;
    }

    /** The message holds nothing to show. */
    @Override
    public final void show(Activity activity) {
    }
}
