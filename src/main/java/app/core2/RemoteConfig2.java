package app.core2;

import android.os.Bundle;
import android.util.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * One ad's configuration from the ad server's response: the adapter to load, its parameters, the tracking URL
 * lists, the overlay and timing settings. The server's key names are hidden strings in this build, so the reader
 * takes the object and keeps the defaults; with the ad service absent no response arrives anyway. Field names are
 * the ones the callers read.
 */
public final class RemoteConfig2 {
    public String adFormat;
    public boolean altMode;
    public JSONObject adOptions = new JSONObject();
    public String adResponse;
    public String adapterSetting;
    public String badge;
    public List banners = new ArrayList();
    public Bundle bundle;
    public Object callback;
    public List cards = new ArrayList();
    public List categories = new ArrayList();
    public List chips = new ArrayList();
    public String clickToken;
    public JSONObject config = new JSONObject();
    public ContentRef content;
    public int count;
    public boolean customClose;
    public boolean delayedRender;
    public boolean dismissed;
    public boolean enabled;
    public List entries = new ArrayList();
    public boolean expanded;
    public List extras = new ArrayList();
    public boolean featured;
    public String footer;
    public HeaderInfo header;
    /** The analytics session's settings for this ad, when the response carries them. */
    public SessionSettings preview;
    public boolean hidden;
    public String iconName;
    public String iconUrl;
    public List identifiers = new ArrayList();
    public List items = new ArrayList();
    public String label;
    public JSONObject layout;
    public int limit;
    public List links = new ArrayList();
    public boolean locked;
    public boolean loggingEnabled;
    public int maxCount;
    public MediaInfo mediaInfo = new MediaInfo();
    public JSONObject meta = new JSONObject();
    public int mode;
    public boolean muted;
    public String name;
    public boolean offlineMode;
    public int offset;
    public int orientation = -1;
    public JSONObject overlay = new JSONObject();
    public boolean overlayClicksEnabled;
    public boolean pinned;
    public NamedFlag promo;
    public String referenceId;
    public int renderType;
    public String requestToken;
    public JSONObject requestType = new JSONObject();
    public boolean rounded;
    public List rules = new ArrayList();
    public List sections = new ArrayList();
    public JSONObject serverParameters = new JSONObject();
    public boolean shadowed;
    public List slots = new ArrayList();
    /** The custom-rendering settings, when the ad is rendered by the app's own renderer. */
    public SourceSpec sourceSpec;
    public Object stats;
    public Object target;
    public long timeoutMillis;
    public Object timing;
    public String title;
    public String token;
    public String traceDetail;
    public boolean tracked;
    public boolean trackingEnabled;
    public String trackingId;
    public Object trackingOptions;
    public String url;
    public String viewToken;
    public int visibility;
    public ConfigWindow window;

    public RemoteConfig2(JsonReader jsonReader) throws IOException {
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            jsonReader.nextName();
            jsonReader.skipValue();
        }
        jsonReader.endObject();
    }

    /** The ad type's key for a config mode, as the click signals report it. */
    public static String lookupKey(int mode) {
        return String.valueOf(mode);
    }
}
