/*
 * Forwards each touch on the ad WebView to the DeepLinkHandler once one has been set, and returns
 * false so the WebView still handles the event itself.
 */
package ads.webview;

import android.view.MotionEvent;
import android.view.View;

public final class WebViewTouchListener implements View.OnTouchListener {
    public final AdWebView owner;

    public WebViewTouchListener(final AdWebView owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onTouch(final View view, final MotionEvent event) {
        // Touches made before initialization finishes, or after it failed, are not forwarded.
        if (this.owner.signalProvider != null) {
            this.owner.signalProvider.onTouch(event);
        }
        return false;
    }
}
