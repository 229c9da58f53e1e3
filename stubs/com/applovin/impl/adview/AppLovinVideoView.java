// Stand-in for the AppLovin SDK class com.applovin.impl.adview.AppLovinVideoView, which the first commit does not hold:
// the video ad's VideoView, which can ask for audio focus with the publisher's request code.
package com.applovin.impl.adview;

import android.content.Context;
import android.widget.VideoView;

public class AppLovinVideoView extends VideoView {

    public AppLovinVideoView(final Context context) {
        super(context);
    }

    /** Asks for audio focus with the request code (the VideoView's audio-focus mode). */
    public void setAudioFocusRequest(final int focusGain) {
        if (android.os.Build.VERSION.SDK_INT >= 26) {
            super.setAudioFocusRequest(focusGain);
        }
    }
}
