package app.core2;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import app.remote2.InfoStub;
import app.remote2.SessionData;

/**
 * What an ad request session knows: the remote config, the ad unit it loads for (sessionValue, as the ad view
 * reports it), its stream tracker and response parser, and the name that overrides the ad unit's where one is set.
 * It is also the loaded ad's response info as the binder hands it to the app: the response id, the adapter that
 * filled it, when, the response extras, each adapter's part of the waterfall (the tracker's entries) and the part
 * that loaded. The response id is the response's first text value (declaration order: the code gives no hint).
 */
public final class SessionInfo2 extends InfoStub {
    public final RemoteConfig2 config;
    public final String sessionValue;
    public final StreamTracker tracker;
    public final ResponseParser3 parser;
    public final String nameOverride;
    public final String responseId;
    public final String result;
    public final long timestamp;
    public final String extrasJson;
    public final List sessions;

    public SessionInfo2(RemoteConfig2 config, String adUnitId, StreamTracker tracker, ResponseParser3 parser, String nameOverride) {
        this.config = config;
        this.sessionValue = adUnitId;
        this.tracker = tracker;
        this.parser = parser;
        this.nameOverride = nameOverride;
        this.responseId = parser == null ? null : parser.cursor;
        this.result = config == null ? null : config.adapterSetting;
        this.timestamp = parser == null ? 0 : parser.timestamp;
        this.extrasJson = config == null ? null : config.adResponse;
        this.sessions = tracker == null ? new ArrayList() : new ArrayList(tracker.order);
    }

    @Override
    public final String getHeadline() {
        return this.responseId;
    }

    @Override
    public final String getBody() {
        return this.result;
    }

    @Override
    public final List getImages() {
        return this.sessions;
    }

    @Override
    public final String getCallToAction() {
        SessionData loaded = getAdInfo();
        return loaded == null ? null : loaded.token;
    }

    @Override
    public final Bundle getExtras() {
        return this.parser == null ? new Bundle() : this.parser.extras;
    }

    @Override
    public final SessionData getAdInfo() {
        return this.tracker == null ? null : this.tracker.activeEntry;
    }
}
