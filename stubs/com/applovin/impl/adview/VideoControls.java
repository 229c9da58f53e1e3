// Stand-in for the AppLovin SDK class com.applovin.impl.adview.VideoControls, which the first commit does not hold: the
// video ad's companion view, a WebView showing the companion's HTML (no remote address is loaded), which tells its
// config's listener of a tap (with where it was).
package com.applovin.impl.adview;

import android.content.Context;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.webkit.WebView;

public class VideoControls extends WebView {

    private final ControlsConfig config;
    private PointF lastClickLocation;

    public VideoControls(final ControlsConfig config, final Context context) {
        super(context);
        this.config = config;
    }

    /** Shows the companion's HTML. */
    public void loadContent(final String html) {
        loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
    }

    @Override
    public boolean onTouchEvent(final MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            lastClickLocation = new PointF(event.getX(), event.getY());
            final ControlsConfig.Listener listener = config.getListener();
            if (listener != null) {
                listener.onTouchClick(this);
            }
        }
        return super.onTouchEvent(event);
    }

    /** Where the view was last tapped, then forgets it. */
    public PointF getAndClearLastClickLocation() {
        final PointF location = lastClickLocation;
        lastClickLocation = null;
        return location;
    }
}
