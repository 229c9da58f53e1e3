// Stand-in for the AppLovin SDK's VAST video ad under its short names, com.applovin.impl.ad.a_2 (named
// com.applovin.impl.b.a_2 at some call sites; the VAST model, which the first commit does not hold): VideoAd with the
// video creative its caching task and presenter read, its HTML template once set, its trackers by event and its OM
// video session. The ad network is absent in this build, so none is served: what its JSON would say of its caching
// answers off/none.
package com.applovin.impl.ad;

import android.net.Uri;

import com.applovin.impl.sdk.measurement.OmidVideoSession;

import org.json.JSONObject;

import java.util.HashSet;
import java.util.Set;

public class a_2 extends VideoAd {

    /** Which the caching task caches first: a the companion ad and HTML, b the video. */
    public enum b_2 {
        a, b
    }

    /** The kinds of event the ad's trackers are kept under: a impression, b click, d video, e companion, h error. */
    public enum c_2 {
        a, b, c, d, e, f, g, h
    }

    private final n_2 video;
    private String html;
    private boolean htmlCached;
    private OmidVideoSession videoSession;

    public a_2(final JSONObject adObject, final com.applovin.impl.sdk.n_2 sdk, final VastCompanion companion,
               final VastTrackingParser trackingParser, final VastMediaGroupList verificationData, final float skipOffset,
               final n_2 video) {
        super(adObject, sdk, companion, trackingParser, verificationData, skipOffset);
        this.video = video;
    }

    /** The video creative. */
    public n_2 aM() {
        return video;
    }

    /** The media file the video plays: the creative's best one. */
    public VastMediaFile aN() {
        return video != null ? video.a() : null;
    }

    /** The companion image shown over the video's end, with its click destination. */
    public VastCompanion aP() {
        return getCompanion();
    }

    /** Whether the ad has a companion image to show. */
    public boolean aQ() {
        return getCompanion() != null && getCompanion().getUri() != null;
    }

    /** The HTML template the video plays in, once set. */
    public String aS() {
        return html;
    }

    /** The address of the HTML template, when it is served apart: none. */
    public Uri aT() {
        return null;
    }

    /** Whether the companion ad is cached with the ad. */
    public boolean aU() {
        return false;
    }

    /** Whether the video is cached with the ad. */
    public boolean aV() {
        return false;
    }

    public void a(final String html) {
        this.html = html;
    }

    /** Marks the ad's HTML and companion as cached. */
    public void a(final boolean htmlCached) {
        this.htmlCached = htmlCached;
    }

    /** Whether the ad is handed on before its video is cached, the video then caching behind it. */
    public boolean f() {
        return false;
    }

    /** Whether the listener hears of the ad before its assets are cached. */
    public boolean m() {
        return false;
    }

    public b_2 l() {
        return b_2.a;
    }

    /** Whether the OM SDK's script is put into the HTML. */
    public boolean q() {
        return false;
    }

    /** The ad's OM video session. */
    public OmidVideoSession g() {
        return getMeasurementSession();
    }

    @Override
    public synchronized OmidVideoSession getMeasurementSession() {
        if (videoSession == null) {
            videoSession = new OmidVideoSession(this);
        }
        return videoSession;
    }

    /** Drops what the ad holds only while it is being cached: nothing is held apart in this build. */
    public void b() {
    }

    /** The ad's trackers of the kind and event name (the impression trackers whatever the name). */
    public Set<TrackingEvent> a(final c_2 kind, final String eventName) {
        final Set<TrackingEvent> trackers = new HashSet<>();
        if (kind == c_2.a) {
            if (getImpressionTrackers() != null) {
                trackers.addAll(getImpressionTrackers());
            }
        } else if (kind == c_2.d) {
            addNamed(getVideoTrackers(), eventName, trackers);
        } else if (kind == c_2.e && getCompanion() != null) {
            addNamed(getCompanion().getTrackingMap().get(eventName), null, trackers);
        }
        return trackers;
    }

    private static void addNamed(final Set<TrackingEvent> source, final String eventName, final Set<TrackingEvent> into) {
        if (source == null) {
            return;
        }
        for (final TrackingEvent tracker : source) {
            if (eventName == null || eventName.equals(tracker.getEventName())) {
                into.add(tracker);
            }
        }
    }
}
