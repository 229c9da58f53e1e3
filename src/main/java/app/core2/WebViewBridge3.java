/*
 * Sends ad session data to a web view by building JSON and passing it to ScriptRunner.
 * dispatchEvent gathers these items into one object: settings, the device's manufacturer, model
 * and SDK level, two fixed array entries, a size pair, the app package name, an optional tag and a
 * label. It then runs a script with the session id, that object, an elements object and the
 * caller's flags. updateVolume runs a script with a volume value. Every call reads the target web
 * view from the reference afresh, so clearWebView changes what later calls target.
 */
package app.core2;

import android.os.Build;
import android.webkit.WebView;

import java.util.Collections;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

import app.text.MessageBuilder;

public class WebViewBridge3 {
  public long startTimeNanos = System.nanoTime();
  public int sequence = 1;
  public WebViewReference webViewRef = new WebViewReference(null);


  /**
   * reset does nothing in this class, which is not final, so subclasses can override it.
   */
  public void reset() {}

  public final void dispatchEvent(AdSession2 session, WebViewHolder webView, JSONObject flags) {
    String adId = session.sessionId;
    JSONObject mediaEvents = new JSONObject();
    JsonUtils2.putSafe(mediaEvents, MessageBuilder.build("", ""),
        MessageBuilder.build("", ""));
    JsonUtils2.putSafe(mediaEvents, MessageBuilder.build("", ""), webView.settings);

    // Device info is nested as its own object. It holds the manufacturer and model joined by a
    // built separator, the SDK level as a decimal string, and a built constant.
    JSONObject deviceInfo = new JSONObject();
    JsonUtils2.putSafe(deviceInfo, MessageBuilder.build("", ""),
        android.support.v4.media.session.c_2.c(Build.MANUFACTURER)
            .append(MessageBuilder.build("", ""))
            .append(Build.MODEL).toString());
    JsonUtils2.putSafe(deviceInfo, MessageBuilder.build("", ""),
        Integer.toString(Build.VERSION.SDK_INT));
    JsonUtils2.putSafe(deviceInfo, MessageBuilder.build("", ""),
        MessageBuilder.build("", ""));
    JsonUtils2.putSafe(mediaEvents, MessageBuilder.build("", ""), deviceInfo);

    JSONArray obstructions = new JSONArray();
    obstructions.put(MessageBuilder.build("", ""));
    obstructions.put(MessageBuilder.build("", ""));
    JsonUtils2.putSafe(mediaEvents, MessageBuilder.build("", ""), obstructions);

    // The size object takes its two values from the holder's pair.
    JSONObject size = new JSONObject();
    JsonUtils2.putSafe(size, MessageBuilder.build("", ""), webView.pair.keyName);
    JsonUtils2.putSafe(size, MessageBuilder.build("", ""), webView.pair.valueName);
    JsonUtils2.putSafe(mediaEvents, MessageBuilder.build("", ""), size);

    JSONObject app = new JSONObject();
    JsonUtils2.putSafe(
        app, MessageBuilder.build("", ""),
        MessageBuilder.build("", ""));
    JsonUtils2.putSafe(
        app,
        MessageBuilder.build("", ""),
        ContextHolder.instance.context.getApplicationContext().getPackageName());
    JsonUtils2.putSafe(mediaEvents, MessageBuilder.build("", ""), app);
    // The tag entry is added only when the holder has a tag; the label is added every time.
    if (webView.tag != null) {
      JsonUtils2.putSafe(mediaEvents, MessageBuilder.build("", ""), webView.tag);
    }
    JsonUtils2.putSafe(mediaEvents, MessageBuilder.build("", ""), webView.label);


    JSONObject elements = new JSONObject();
    // The pending list is wrapped read-only before it is iterated; with an empty list the elements
    // object passed on stays empty.
    Iterator iterator = Collections.unmodifiableList(webView.pending).iterator();
    if (iterator.hasNext()) {
      FriendlyObstructionInfo obstruction = (FriendlyObstructionInfo) iterator.next();
      throw null;
    }
    ScriptRunner.INSTANCE.runScript(getWebView(),
        MessageBuilder.build("", ""), adId, mediaEvents,
        elements, flags);
  }

  public final void updateVolume(float volume) {
    ScriptRunner.INSTANCE.runScript(getWebView(),
        MessageBuilder.build("", ""), volume);
  }

  public final WebView getWebView() {
    return (WebView) webViewRef.get();
  }

  public void clearWebView() {
    webViewRef.clear();
  }

  /**
   * The two-argument form dispatches with null flags.
   */
  public void dispatch(AdSession2 session, WebViewHolder webViewHolder) {
    dispatchEvent(session, webViewHolder, null);
  }
}
