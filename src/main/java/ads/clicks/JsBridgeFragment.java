/*
 * Answers page requests by building a JavaScript string that carries the page name and the
 * request's URL, then running it in the holder's WebView. The string is normally formatted from a
 * JSONObject holding both values. If building that JSON fails, the two values are escaped one by
 * one and formatted straight into the script instead. onMessage logs the message it gets and sends
 * it, with the page name, to the same WebView in the same way.
 */
package ads.clicks;

import static codec.StringDecoder.decode;

import androidx.fragment.app.RequestCallback;

import bridge.JsRequest;

import app.core2.Logger2;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsBridgeFragment extends RequestCallback {

    public final WebViewHolder holder;
    public final String pageName;

    @Override
    public final void handleRequest(final JsRequest request) {
        String jsString = "";

        try {
            JSONObject data = new JSONObject();
            data.put(decode("", ""), pageName);
            data.put(decode("", ""), request.payload.url);

            String result = String.format(decode("", ""), data);
            jsString = result;
        } catch (JSONException e) {
            // On this path the raw values go into the script text directly, so escapeJs is what
            // keeps a quote or newline in them from ending the literal early.
            jsString = String.format(decode("", ""), escapeJs(pageName), escapeJs(request.payload.url));
        }

        // Dispatch the response
        holder.webView.evaluateJavascript(jsString, null);
    }

    @Override
    public final void onMessage(String msg) {
        Logger2.warnChunked(decode("", "") + msg);

        String jsString = String.format(decode("", ""), escapeJs(pageName), escapeJs(msg));

        holder.webView.evaluateJavascript(jsString, null);
    }

    /**
     * Null input gives null; any other string is copied one character at a time, so its length
     * sets the builder's starting capacity.
     */
    private static String escapeJs(String value) {
        if (value == null) return null;
        StringBuilder out = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (c < 0x20 || c == '"' || c == '\'' || c == '\\' || c == '<' || c == '>' || c == '&'
                    || c == '`' || c == '\u2028' || c == '\u2029') {
                out.append(String.format("\\u%04x", (int) c));
            } else {
                out.append(c);
            }
        }
        return out.toString();
    }

    public JsBridgeFragment(WebViewHolder holder, String pageName) {
        this.holder = holder;
        this.pageName = pageName;
    }
}
