/*
 * Holds one parsed video ad. The response JSON goes to the superclass, while the companion, media
 * files, verification data and skip offset are fixed at construction; title, description, text,
 * trackers, extras, source and start time are filled in afterwards. VastAdBuilder gathers values
 * through chained setters, and its build() is the only code here that writes those later fields
 * onto a new VideoAd. getType reads the response JSON afresh on each call. getMeasurementSession
 * lazily creates one tracker per ad under the object's lock.
 */
package com.applovin.impl.ad;

import android.net.Uri;

import com.applovin.impl.sdk.SdkInstance;
import com.applovin.impl.sdk.ad.AdSource;
import com.applovin.impl.sdk.n_2;
import com.applovin.impl.sdk.utils.JsonUtils;
import com.applovin.sdk.AppLovinAdType;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * A parsed video ad: its companion, media files, verification data and skip offset, and what its VAST documents said
 * (title, description, text, trackers), built by {@link VastAdBuilder}.
 */
public class VideoAd extends com.applovin.impl.sdk.ad.e_2 {

    private final VastCompanion companion;
    private final VastTrackingParser trackingParser;
    private final VastMediaGroupList verificationData;
    private final float skipOffset;
    /**
     * Starts empty, and getAdCache hands out this list itself, so entries added by one caller are
     * what later readers see.
     */
    private final List<Uri> adCache = new ArrayList<>();
    /**
     * These stay null or zero unless VastAdBuilder.build copies its values in, and it copies each
     * value even when it is null.
     */
    private JSONObject extras;
    private AdSource source;
    private long startTime;
    private String title;
    private String description;
    private VastText vastText;
    private Set<TrackingEvent> impressionTrackers;
    private Set<TrackingEvent> videoTrackers;
    private com.applovin.impl.sdk.measurement.OmidVideoTracker measurementSession;

    public VideoAd(final JSONObject adObject, final n_2 sdk, final VastCompanion companion, final VastTrackingParser trackingParser,
                   final VastMediaGroupList verificationData, final float skipOffset) {
        super(adObject, null, null, sdk);
        this.companion = companion;
        this.trackingParser = trackingParser;
        this.verificationData = verificationData;
        this.skipOffset = skipOffset;
    }

    public VastCompanion getCompanion() {
        return companion;
    }

    public VastTrackingParser getTrackingParser() {
        return trackingParser;
    }

    public VastMediaGroupList getVerificationData() {
        return verificationData;
    }

    public float getSkipOffset() {
        return skipOffset;
    }

    /** The addresses of the ad's files kept on the device. */
    public List<Uri> getAdCache() {
        return adCache;
    }

    /** A rewarded video (the response says so) or a regular one. */
    public AppLovinAdType getType() {
        // A missing ad_type falls back to null, and equalsIgnoreCase is false for null, so a
        // missing key or any non-matching value gives REGULAR. A value that differs from the
        // INCENTIVIZED label only in letter case still counts as INCENTIVIZED.
        final String type = JsonUtils.getString(adObject, "ad_type", null);
        return AppLovinAdType.INCENTIVIZED.getLabel().equalsIgnoreCase(type) ? AppLovinAdType.INCENTIVIZED : AppLovinAdType.REGULAR;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public VastText getVastText() {
        return vastText;
    }

    public Set<TrackingEvent> getImpressionTrackers() {
        return impressionTrackers;
    }

    public Set<TrackingEvent> getVideoTrackers() {
        return videoTrackers;
    }

    public JSONObject getExtras() {
        return extras;
    }

    public AdSource getSource() {
        return source;
    }

    public long getStartTime() {
        return startTime;
    }

    /** The ad's OM video session, made once. */
    @Override
    public synchronized com.applovin.impl.sdk.measurement.OmidVideoTracker getMeasurementSession() {
        // synchronized stops two threads from both seeing null here and each creating a tracker,
        // which would leave the ad with two sessions.
        if (measurementSession == null) {
            measurementSession = new com.applovin.impl.sdk.measurement.OmidVideoTracker(this);
        }
        return measurementSession;
    }

    /**
     * Builds a video ad from what the VAST documents of one response held.
     */
    public static class VastAdBuilder {

        /**
         * Each field stays null, or 0 for startTime, until its setter runs. build checks none of
         * them, so unset values reach the ad unchanged.
         */
        private SdkInstance sdk;
        private JSONObject response;
        private JSONObject extras;
        private AdSource ad;
        private long startTime;
        private String title;
        private String description;
        private VastText vastText;
        private VastTrackingParser trackingParser;
        private VastCompanion companion;
        private VastMediaGroupList mediaGroups;
        private Set<TrackingEvent> impressionTrackers;
        private Set<TrackingEvent> videoTrackers;

        /**
         * Every setter returns this so calls can be chained; calling the same setter twice keeps
         * the last value.
         */
        public VastAdBuilder setSdk(final SdkInstance sdk) {
            this.sdk = sdk;
            return this;
        }

        public VastAdBuilder setResponse(final JSONObject response) {
            this.response = response;
            return this;
        }

        public VastAdBuilder setExtras(final JSONObject extras) {
            this.extras = extras;
            return this;
        }

        public VastAdBuilder setAd(final AdSource ad) {
            this.ad = ad;
            return this;
        }

        public VastAdBuilder setStartTime(final long startTime) {
            this.startTime = startTime;
            return this;
        }

        public VastAdBuilder setTitle(final String title) {
            this.title = title;
            return this;
        }

        public VastAdBuilder setDescription(final String description) {
            this.description = description;
            return this;
        }

        public VastAdBuilder setVastText(final VastText vastText) {
            this.vastText = vastText;
            return this;
        }

        public VastAdBuilder setTrackingParser(final VastTrackingParser trackingParser) {
            this.trackingParser = trackingParser;
            return this;
        }

        public VastAdBuilder setCompanion(final VastCompanion companion) {
            this.companion = companion;
            return this;
        }

        public VastAdBuilder setMediaGroups(final VastMediaGroupList mediaGroups) {
            this.mediaGroups = mediaGroups;
            return this;
        }

        public VastAdBuilder setImpressionTrackers(final Set<TrackingEvent> impressionTrackers) {
            this.impressionTrackers = impressionTrackers;
            return this;
        }

        public VastAdBuilder setVideoTrackers(final Set<TrackingEvent> videoTrackers) {
            this.videoTrackers = videoTrackers;
            return this;
        }

        /**
         * skipOffset is always 0 for ads made here, because the builder has no setter for it;
         * mediaGroups becomes the ad's verification data. Casting sdk to n_2 throws
         * ClassCastException for any other SdkInstance, while a null sdk passes the cast.
         */
        public VideoAd build() {
            // The only SDK core made is n_2, SdkInstance under its short name
            final VideoAd videoAd = new VideoAd(response, (n_2) sdk, companion, trackingParser, mediaGroups, 0f);
            // The fields are assigned directly because VideoAd has no setters; the nested builder
            // can reach the outer class's private fields.
            videoAd.extras = extras;
            videoAd.source = ad;
            videoAd.startTime = startTime;
            videoAd.title = title;
            videoAd.description = description;
            videoAd.vastText = vastText;
            videoAd.impressionTrackers = impressionTrackers;
            videoAd.videoTrackers = videoTrackers;
            return videoAd;
        }
    }
}
