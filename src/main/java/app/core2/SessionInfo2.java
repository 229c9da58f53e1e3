package app.core2;

import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import app.remote2.InfoStub;
import app.remote2.SessionData;

/**
 * What an ad request session knows: the remote config, the ad unit it loads for (sessionValue, as the ad view
 * reports it), its stream tracker and response parser, and the name that overrides the ad unit's where one is set.
 * It is the loaded ad's response info: the response id (the name given last), the adapters' responses the tracker
 * holds, the one that loaded, and the response's extras.
 */
public final class SessionInfo2 extends InfoStub {
    public final RemoteConfig2 config;
    public final String sessionValue;
    public final StreamTracker tracker;
    public final ResponseParser3 parser;
    public final String nameOverride;
    public final String responseId;
    public final long timestamp;
    public final String extrasJson;
    public final List sessions;

    public SessionInfo2(RemoteConfig2 config, String adUnitId, StreamTracker tracker, ResponseParser3 parser, String nameOverride) {
        this.config = config;
        this.sessionValue = adUnitId;
        this.tracker = tracker;
        this.parser = parser;
        this.nameOverride = nameOverride;
        this.responseId = nameOverride;
        this.timestamp = parser == null ? 0L : parser.timestamp;
        this.sessions = tracker == null ? new ArrayList() : new ArrayList(tracker.order);
        Bundle extras = getExtras();
        JSONObject json = new JSONObject();
        for (String key : extras.keySet()) {
            try {
                json.put(key, JSONObject.wrap(extras.get(key)));
            } catch (JSONException ignored) {
            }
        }
        this.extrasJson = json.toString();
    }

    public final String getHeadline() {
        return this.responseId;
    }

    public final String getCallToAction() {
        return this.sessionValue;
    }

    public final String getBody() {
        return this.sessionValue;
    }

    public final List getImages() {
        return this.sessions;
    }

    public final SessionData getAdInfo() {
        return this.tracker == null ? null : this.tracker.activeEntry;
    }

    public final Bundle getExtras() {
        return this.parser == null || this.parser.extras == null ? new Bundle() : new Bundle(this.parser.extras);
    }
}
