/*
 * Builds a script call from a function name and arguments and loads it into a WebView on the
 * view's own thread. Arguments are formatted one by one and joined with a separator, then the text
 * is loaded directly or posted to the view's handler depending on the calling thread.
 */
package app.core2;

import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import app.strings.StringTable;

public final class ScriptRunner {
    public static final ScriptRunner INSTANCE = new ScriptRunner();

    public final void runScript(WebView webView, String str, Object... objArr) {
        if (webView != null) {
            // An initial capacity of 128 avoids regrowth for typical short calls.
            StringBuilder sb = new StringBuilder(128);
            androidx.activity.result.e_2.b("", "", sb, str, "", "");
            if (objArr.length > 0) {
                for (Object obj : objArr) {
                    // Null arguments become a fixed text, strings are quoted unless they start
                    // with a fixed prefix, and any other object is appended through its toString.
                    if (obj == null) {
                        sb.append(StringTable.decode("", ""));
                    } else if (obj instanceof String) {
                        String obj2 = obj.toString();
                        // Strings that start with the prefix are inserted raw, not quoted.
                        if (obj2.startsWith(StringTable.decode("", ""))) {
                            sb.append(obj2);
                        } else {
                            sb.append('\"');
                            sb.append(obj2);
                            sb.append('\"');
                        }
                    } else {
                        sb.append(obj);
                    }
                    sb.append(StringTable.decode("", ""));
                }
                // Drop the trailing separator.
                sb.setLength(sb.length() - 1);
            }
            String script = com.applovin.exoplayer2.e.g.s_2.b("", "", sb);
            Handler handler = webView.getHandler();
            // A view without a handler, or a call already on the handler's looper, loads at once;
            // otherwise the load is posted so it runs on the view's thread.
            if (handler == null || Looper.myLooper() == handler.getLooper()) {
                webView.loadUrl(script);
            } else {
                handler.post(new LoadUrlRunnable(webView, script));
            }
        } else {
            StringTable.decode("", "").concat(str);
        }
    }
}
