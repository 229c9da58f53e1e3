// Stand-in for part of the Open Measurement (OM) SDK that the Pangle ad SDK bundles under minified names (the bridge that
// calls the OM service script in a session's web view). The script is absent here: events are dropped.
package internal;

import android.webkit.WebView;

public final class ScriptBridge {
    public static final ScriptBridge instance = new ScriptBridge();

    private ScriptBridge() {
    }

    public void publishEvent(WebView webView, String event, Object... args) {
    }
}
