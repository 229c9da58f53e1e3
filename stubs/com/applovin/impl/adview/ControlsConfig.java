// Stand-in for the AppLovin SDK class com.applovin.impl.adview.ControlsConfig, which the first commit does not hold: the
// settings of a video ad's companion view and the listener told of taps on it (click, close, pause).
package com.applovin.impl.adview;

import com.applovin.impl.sdk.SdkInstance;

import java.lang.ref.WeakReference;

public class ControlsConfig {

    public interface Listener {
        void onTouchClick(VideoControls view);

        void onTouchClose(VideoControls view);

        void onTouchPause(VideoControls view);
    }

    private final SdkInstance sdk;
    private WeakReference<Listener> listener = new WeakReference<>(null);

    public ControlsConfig(final SdkInstance sdk) {
        this.sdk = sdk;
    }

    public void setListener(final WeakReference<Listener> listener) {
        this.listener = listener;
    }

    public Listener getListener() {
        return listener.get();
    }
}
