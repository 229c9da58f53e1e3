package app.core2;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.Map;

/**
 * The video underlay an ad's page asks for: a frame placed at a rectangle of the page's container, holding
 * the player, and telling the page of the player's events.
 */
public class BridgeView extends FrameLayout implements NonnullDefault, BridgeViewImpl {
    public final Config host;
    public final int sessionId;
    public final boolean backgroundRunning;
    public final ConfigViewModel timing;
    public final JsonParams params;
    public final Integer requestedSessionId;
    public final VideoPlayerView webViewController;
    /** The player the holders' tasks reload and the frame they hide (CleanupTask, DispatchTask, app.util.TaskRunner). */
    public final VideoPlayerView loader;
    public final FrameLayout container = this;
    public String url;
    public String[] urls;
    /** The frame check on each new video frame: the view to take out of its parent, and the frame to copy. */
    public boolean removeOnDetach;
    public View view;
    public ViewGroup parent;
    public TextureView bitmapSource;
    public Bitmap pendingKey;
    public boolean bitmapReady;
    public long thresholdMs;
    public boolean loading;
    public ConfigHolder2 reporter;

    public BridgeView(Context context, Config host, int sessionId, boolean backgroundRunning,
            ConfigViewModel timing, JsonParams params, Integer requestedSessionId) {
        super(context);
        this.host = host;
        this.sessionId = sessionId;
        this.backgroundRunning = backgroundRunning;
        this.timing = timing;
        this.params = params;
        this.requestedSessionId = requestedSessionId;
        this.webViewController = new VideoPlayerView(context, this, sessionId);
        addView(this.webViewController, new LayoutParams(-1, -1));
        this.loader = this.webViewController;
    }

    /** Lays the underlay out again at its current bounds. */
    public final void refresh() {
        requestLayout();
        invalidate();
    }

    /** The player's tracks are known: tells the page its metadata is loaded. */
    public final void onReady() {
        sendEvent("loadedmetadata");
    }

    /** Lets go of the player, as when the underlay leaves its window. */
    public final void detach() {
        this.webViewController.releasePlayer();
    }

    /** Loads the source again, as when the underlay comes back. */
    public final void attach() {
        this.loader.load();
    }

    /** Drops the frame the frame check still holds. */
    @Override
    public final void flush() {
        this.pendingKey = null;
        this.bitmapReady = false;
    }

    /** Places the underlay at the rectangle, in pixels of its container. */
    public final void setBounds(int left, int top, int width, int height) {
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, height);
        layoutParams.setMargins(left, top, 0, 0);
        setLayoutParams(layoutParams);
        requestLayout();
    }

    public final void sendEvent(String event) {
        Map<String, String> eventParams = new HashMap<>();
        eventParams.put("event", event);
        eventParams.put("id", String.valueOf(this.sessionId));
        this.host.onEventMap("videoEvent", eventParams);
    }

    /** Tells the page of a player event with its message. */
    public final void sendEvent(String event, String message) {
        Map<String, String> eventParams = new HashMap<>();
        eventParams.put("event", event);
        eventParams.put("id", String.valueOf(this.sessionId));
        eventParams.put(StringTable.StringDecoder.decode("", ""), message);
        this.host.onEventMap("videoEvent", eventParams);
    }

    /** Tells the page of a player event with its parameters, given as name, value pairs. */
    public final void sendEvent(String event, String[] params) {
        Map<String, String> eventParams = new HashMap<>();
        eventParams.put("event", event);
        eventParams.put("id", String.valueOf(this.sessionId));
        for (int i = 0; i + 1 < params.length; i += 2) {
            eventParams.put(params[i], params[i + 1]);
        }
        this.host.onEventMap("videoEvent", eventParams);
    }

    /** The page was scrolled to (x, y): the underlay moves with the page's content. */
    public final void onScroll(int x, int y) {
        setTranslationX(-x);
        setTranslationY(-y);
    }

    public final void release() {
        this.webViewController.releasePlayer();
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }
}
