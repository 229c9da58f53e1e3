/*
 * Immutable request settings assembled from an AdRequestBuilder2 in one constructor pass. Most
 * fields are copied straight from the builder. The request parcel is rebuilt field by field with
 * two changes, and the consent parameters are picked from one of two builder sources. A default
 * AdRequestInfo is made only when assets are present. After construction, resolveMediaSession
 * turns the binder of whichever listener options are set into an AdCallback, and matchesFilter
 * checks the content id against a pattern read from the SDK's config store.
 */
package app.core2;

import android.location.Location;
import android.os.Bundle;
import android.os.IBinder;

import app.options.InfoFactory;
import app.options.AppOpenOptions;
import app.options.InterstitialOptions;
import app.remote2.AdRequestParcel;
import app.remote2.AdSdk;
import app.remote2.AdSize;
import app.remote2.ConsentParams;
import app.remote2.EventSender;
import app.remote2.InterstitialProxy;
import app.remote2.IntResultParcel;
import app.remote2.StringPair;
import app.remote2.StringParcel;
import app.util.WebUtils;

import java.util.ArrayList;
import java.util.List;

public final class AdRequestConfig {
    public final AdEventRelay2 owner;
    public final AdSize adSlot;
    /**
     * A new parcel built from the builder's parcel, not the same object; the constructor shows the
     * two fields whose values differ.
     */
    public final AdRequestParcel requestInfo;
    public final ConsentParams adSlotConfig;
    public final ArrayList adTags;
    public final ArrayList extras;
    /**
     * Null whenever adTags is null, even if the builder carried video options.
     */
    public final AdRequestInfo adConfig;
    public final IntResultParcel timing;
    public final int maxAds;
    public final EventSender policy;
    public final VersionedLabel dispatcher;
    public final IntSetterConsumer bridgeHelper;
    public final boolean muted;
    public final InterstitialOptions tokenBinder;
    public final InterstitialProxy tracking;
    public final AppOpenOptions sessionStore;
    public final boolean isEnabled;
    public final String contentId;
    // A data-object to wrap various other object.
    // Instantiated with a builder
    public AdRequestConfig(AdRequestBuilder2 builder) {
        this.adSlot = builder.adConfig;
        this.contentId = builder.adUnitId;
        this.tracking = builder.templateConfig;
        AdRequestParcel parcel = builder.adSizeInfo;
        Object null_ = AdRequestParcel.CREATOR;
        int version = parcel.version;
        long timestamp = parcel.timestamp;
        Bundle extras = parcel.extras;
        int tagForChildDirectedTreatment = parcel.tagForChildDirectedTreatment;
        List keywords = parcel.keywords;
        boolean testDevices = parcel.testDevices;
        int restOfData = parcel.restOfData;
        // Test mode forces this flag on. A parcel value of false with testMode true gives true,
        // and a parcel value of true stays true whatever testMode is.
        boolean manualImpressionsEnabled = parcel.manualImpressionsEnabled || builder.testMode;
        String publisherProvidedId = parcel.publisherProvidedId;
        StringParcel location = parcel.location;
        Location gender = parcel.gender;
        String birthday = parcel.contentUrl;
        Bundle contentMap = parcel.contentMap;
        Bundle packageNames = parcel.packageNames;
        List neighboringContentUrls = parcel.neighboringContentUrls;
        String channel = parcel.channel;
        String jsonStructure = parcel.jsonStructure;
        boolean chatGroup = parcel.chatGroup;
        StringPair maxTimeout = parcel.maxTimeout;
        int visibilityMode = parcel.visibilityMode;
        String url = parcel.url;
        List photos = parcel.photos;
        // The request agent value is replaced by whatever WebUtils.getTimeoutMs returns for it;
        // every other parcel field is passed through unchanged.
        int requestAgent = WebUtils.getTimeoutMs(parcel.requestAgent);
        String restOfData2 = builder.adSizeInfo.restOfData2;
        requestInfo = new AdRequestParcel(version, timestamp, extras, tagForChildDirectedTreatment, keywords, testDevices, restOfData, manualImpressionsEnabled, publisherProvidedId, location, gender, birthday, contentMap, packageNames,
                neighboringContentUrls, channel, jsonStructure, chatGroup, maxTimeout, visibilityMode, url, photos, requestAgent, restOfData2);
        // Prefers the builder's own ConsentParams; if that is null, falls back to the video
        // options' ConsentParams, and is null when both are absent.
        ConsentParams consentParams = builder.requestInfo == null ? (builder.videoOptions != null ? builder.videoOptions.consentParams : null) : builder.requestInfo;
        this.adSlotConfig = consentParams;
        this.adTags = builder.assets;
        this.extras = builder.keywords;
        AdRequestInfo centerCrop = null;
        // A default is only built when assets exist: with assets and no video options, an
        // AdRequestInfo made from an empty InfoFactory.Builder is used.
        if (adTags != null) {
            centerCrop = builder.videoOptions;
            if (centerCrop == null) {
                null_ = AdRequestInfo.CREATOR;
                InfoFactory.Builder builder1 = new InfoFactory.Builder();
                InfoFactory builder2 = new InfoFactory(builder1);
                centerCrop = new AdRequestInfo(builder2);
            }
        }

        adConfig = centerCrop;
        timing = builder.mediationOptions;
        maxAds = builder.adCount;
        sessionStore = builder.appOpenListener;
        tokenBinder = builder.interstitialListener;
        EventSender loadListener = builder.loadListener;

        policy = loadListener;
        dispatcher = builder.eventSink;

        // Each config wraps builder.extras in its own new IntSetterConsumer.
        bridgeHelper = new IntSetterConsumer(builder.extras);

        muted = builder.published;
        owner = builder.sourceRef;
        isEnabled = builder.finished;
    }

    public final AdCallback resolveMediaSession() {
        // Interstitial options win over app-open options when both are set.
        if (tokenBinder == null && sessionStore == null) {
            return null;
        } else {
            if (tokenBinder != null) {
                IBinder e = tokenBinder.binder;
                // If the interstitial options exist but hold no binder, this returns null without
                // trying the app-open options.
                return e != null ? CallbackFactory.fromBinder(e) : null;
            } else {
                IBinder d = this.sessionStore.binder;
                return d != null ? CallbackFactory.fromBinder(d) : null;
            }
        }
    }


    // Whether the content id matches the configured pattern.
    public final boolean matchesFilter() {
        String publisher = contentId;
        StringSetting publisherFilter = ConfigKeys.contentIdPattern;
        // String.matches requires the whole content id to match the configured pattern, not just a
        // part of it; contentId must be non-null here.
        return publisher.matches((String) AdSdk.instance.configStore.get(publisherFilter));
    }
}
