package app.core2;

import app.strings.StringTable;

import org.json.JSONException;
import org.json.JSONObject;

/** Base of a web view's message handler that answers the page with events about its view, sent through the web view. */
public class WebViewMessageHelper {
    public final Config target;
    public final String action;

    public WebViewMessageHelper(Config target, String action) {
        this.target = target;
        this.action = action;
    }

    /** Tells the page the screen's and window's sizes (dp), the display density and its rotation. */
    public final void sendScreenInfo(int screenWidth, int screenHeight, int windowWidth, int windowHeight, float density, int rotation) {
        try {
            JSONObject data = new JSONObject()
                    .put(StringTable.decode("", ""), screenWidth)
                    .put(StringTable.decode("", ""), screenHeight)
                    .put(StringTable.decode("", ""), windowWidth)
                    .put(StringTable.decode("", ""), windowHeight)
                    .put(StringTable.decode("", ""), density)
                    .put(StringTable.decode("", ""), rotation);
            this.target.onEvent(StringTable.decode("", ""), data);
        } catch (JSONException e) {
            Logger2.errorWithThrowable(StringTable.decode("", ""), e);
        }
    }
}
