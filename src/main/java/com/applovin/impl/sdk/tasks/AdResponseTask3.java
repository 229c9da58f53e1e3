/*
 * Merges every node of an ad response chain into one VideoAd and then starts caching it. For each
 * node, run reads a child element and folds its text, title, description, impression and video
 * trackers, media files, tracking events and companions into accumulators. Each accumulator is
 * carried from one node to the next. The builder then assembles the ad. If TrackingUtils finds no
 * failure reason, the ad's cache is cleared and a ResourceCacheTask is queued; otherwise the load
 * fails with code -6.
 */
package com.applovin.impl.sdk.tasks;

import com.applovin.impl.sdk.Logger2;
import com.applovin.impl.sdk.SdkInstance;
import com.applovin.impl.sdk.config.SettingKey;
import com.applovin.impl.sdk.utils.AdResponse;
import com.applovin.impl.ad.AdLoadError;
import com.applovin.impl.ad.AdResponseContext;
import com.applovin.impl.ad.TrackingEvent;
import com.applovin.impl.ad.TrackingUtils;
import com.applovin.impl.ad.VastCompanion;
import com.applovin.impl.ad.VastMediaGroupList;
import com.applovin.impl.ad.VastText;
import com.applovin.impl.ad.VastTrackingParser;
import com.applovin.impl.ad.VideoAd;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdType;

import java.util.HashSet;

import strings.StringDecoder;

public class AdResponseTask3 extends SdkTask {
    private final AppLovinAdLoadListener listener;
    private final AdResponseContext adResponse;

    public AdResponseTask3(AdResponseContext adResponse, AppLovinAdLoadListener listener, SdkInstance sdk) {
        super(StringDecoder.decode("", ""), sdk);
        this.listener = listener;
        this.adResponse = adResponse;
    }

    @Override
    public void run() {
        if (Logger2.isLoggingEnabled()) {
            logger.debug(tag, StringDecoder.decode("", ""));
        }

        final int nodesCount = adResponse.getNodes().size();
        // Both sets are sized to the node count, and as HashSets they keep one copy of trackers
        // that compare equal.
        final HashSet<TrackingEvent> impressionTrackers = new HashSet<>(nodesCount);
        final HashSet<TrackingEvent> videoTrackers = new HashSet<>(nodesCount);

        // These are the starting values that the loop folds each node into.
        String title = "";
        String description = "";
        VastMediaGroupList mediaFileList = null;
        VastText vastText = null;
        VastTrackingParser trackings = null;
        VastCompanion companion = null;

        for (final AdResponse node : adResponse.getNodes()) {
            // The child element to read depends on the kind of node
            String childName;
            String childKey;
            if (TrackingUtils.hasTrackingUrl(node)) {
                childName = "";
                childKey = "";
            } else {
                childName = "";
                childKey = "";
            }
            final AdResponse target = node.getChild(StringDecoder.decode(childName, childKey));
            // A node without the expected child is logged and skipped, so it adds nothing to any
            // accumulator.
            if (target == null) {
                if (Logger2.isLoggingEnabled()) {
                    logger.error(tag, StringDecoder.decode("", "") + node);
                }
                continue;
            }

            final AdResponse advertisementText = target.getChild(StringDecoder.decode("", ""));
            if (advertisementText != null) {
                // Like the media, tracking and companion parsers below, this parser is handed the
                // previous result together with the new node.
                vastText = VastText.parse(advertisementText, vastText, sdk);
            }
            // The current value is passed back as the default, so a node without a title or
            // description keeps what earlier nodes gave.
            title = TrackingUtils.getStringOrDefault(target, StringDecoder.decode("", ""), title);
            description = TrackingUtils.getStringOrDefault(target, StringDecoder.decode("", ""), description);

            // Trackers from this child list and from the optional impressions child below both go
            // into impressionTrackers.
            TrackingUtils.collectTrackers(
                    target.getChildList(StringDecoder.decode("", "")),
                    impressionTrackers,
                    adResponse, sdk);

            final AdResponse impressions = target.getOptionalChild(StringDecoder.decode("", ""));
            if (impressions != null) {
                TrackingUtils.collectTrackers(
                    impressions.getChildList(StringDecoder.decode("", "")),
                    impressionTrackers,
                    adResponse, sdk);
            }

            final AdResponse mediaFiles = target.getChild(StringDecoder.decode("", ""));
            if (mediaFiles != null) {
                mediaFileList = VastMediaGroupList.parse(mediaFiles, mediaFileList, adResponse, sdk);
            }

            TrackingUtils.collectTrackers(
                    target.getChildList(StringDecoder.decode("", "")),
                    videoTrackers,
                    adResponse, sdk);

            final AdResponse trackingEvents = target.getOptionalChild(StringDecoder.decode("", ""));
            if (trackingEvents != null) {
                // Each tracking event is handled in one of three ways. An event node feeds the
                // tracking parser, and a static resource with a companion child feeds the
                // companion parser. Anything else is logged and ignored.
                for (final AdResponse trackingEvent : trackingEvents.getChildren()) {
                    final AdResponse eventNode = trackingEvent.getOptionalChild(StringDecoder.decode("", ""));
                    if (eventNode != null) {
                        trackings = VastTrackingParser.parse(eventNode, trackings, adResponse, sdk);
                    } else {
                        final AdResponse staticResource = trackingEvent.getChild(StringDecoder.decode("", ""));
                        if (staticResource != null) {
                            final AdResponse companionAd = staticResource.getChild(StringDecoder.decode("", ""));
                            if (companionAd != null) {
                                companion = VastCompanion.parse(companionAd, companion, adResponse, sdk);
                            }
                        } else if (Logger2.isLoggingEnabled()) {
                            logger.error(tag, StringDecoder.decode("", "") + trackingEvent);
                        }
                    }
                }
            }
        }

        // The chain-level response, extras, ad and start time come from the context; everything
        // else comes from the merged nodes.
        final VideoAd ad = new VideoAd.VastAdBuilder()
                .setSdk(sdk)
                .setResponse(adResponse.getResponse())
                .setExtras(adResponse.getExtras())
                .setAd(adResponse.getAd())
                .setStartTime(adResponse.getStartTime())
                .setTitle(title)
                .setDescription(description)
                .setVastText(vastText)
                .setTrackingParser(trackings)
                .setCompanion(companion)
                .setMediaGroups(mediaFileList)
                .setImpressionTrackers(impressionTrackers)
                .setMediaGroups(mediaFileList)
                .setVideoTrackers(videoTrackers)
                .build();

        // A null reason means the built ad passed the TrackingUtils checks; any reason fails the
        // load with code -6.
        final AdLoadError reason = TrackingUtils.getFailureReason(ad);
        if (reason == null) {
            if (Logger2.isLoggingEnabled()) {
                logger.debug(tag, StringDecoder.decode("", "") + ad);
            }
            // The cache is cleared before ResourceCacheTask is created, so caching starts empty
            // for this ad.
            ad.getAdCache().clear();
            final ResourceCacheTask cacheTask = new ResourceCacheTask(ad, sdk, listener);

            // The queue type follows the ad type only when PRIORITIZE_AD_TYPE is on. With it off,
            // or for a type other than REGULAR or INCENTIVIZED, the task stays DEFAULT.
            TaskQueue.AdFormatType taskType = TaskQueue.AdFormatType.DEFAULT;
            if (sdk.get(SettingKey.PRIORITIZE_AD_TYPE)) {
                if (ad.getType() == AppLovinAdType.REGULAR) {
                    taskType = TaskQueue.AdFormatType.REGULAR;
                } else if (ad.getType() == AppLovinAdType.INCENTIVIZED) {
                    taskType = TaskQueue.AdFormatType.INCENTIVIZED;
                }
            }
            sdk.getTaskQueue().schedule(cacheTask, taskType);
        } else {
            TrackingUtils.failAdLoad(adResponse, listener, reason, -6, sdk);
        }
    }
}
