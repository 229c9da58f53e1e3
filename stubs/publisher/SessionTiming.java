// Stand-in for part of the Open Measurement (OM) SDK that the Pangle ad SDK bundles under minified names (a session's
// publisher: the web view the OM script would run in, its last state change, and the events it would send).
// The OM service script is absent here, so the events are handed to the script bridge, which drops them.
package publisher;

import android.webkit.WebView;

import org.json.JSONObject;

import internal.ScriptBridge;
import media.VideoAdEvents;
import weakref.ViewReference;

public final class SessionTiming {
    public enum AdState {
        NONE,
        VIEW_CHANGED
    }

    private final ViewReference webView;
    public VideoAdEvents videoEvents;
    public long stateTimestamp = System.nanoTime();
    public AdState state = AdState.NONE;

    public SessionTiming(WebView webView) {
        this.webView = new ViewReference(webView);
    }

    public WebView getWebView() {
        return (WebView) webView.get();
    }

    public void publishVideoEvent(String event) {
        ScriptBridge.instance.publishEvent(getWebView(), event);
    }

    public void setVideoAdEventData(String event, JSONObject data) {
        ScriptBridge.instance.publishEvent(getWebView(), event, data);
    }

    public void release() {
        webView.clear();
        videoEvents = null;
    }
}
