package com.applovin.impl.ad;

import android.net.Uri;
import android.webkit.URLUtil;

import com.applovin.impl.sdk.Logger2;
import com.applovin.impl.sdk.SdkInstance;
import com.applovin.impl.sdk.network.NetworkRequest;
import com.applovin.impl.sdk.utils.AdResponse;
import com.applovin.impl.sdk.utils.StringUtils;
import com.applovin.sdk.AppLovinAdLoadListener;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class TrackingUtils
{
    private static final DateFormat timestampFormat = new SimpleDateFormat(StringTable.StringDecoder.decode("", ""), Locale.US);
    private static final Random random = new Random(System.currentTimeMillis());

    /**
     * Build a valid URL from the given URL, with macro substitutions.
     *
     * @param url          The URL that should be expanded. May have macros in it and that is ok.
     * @param timeOffset   The offset, in seconds; ignored if negative.
     * @param sdk          A valid instance of the SDK this call is for.
     * @param adLoadError  The error whose code is substituted.
     * @param configuredId Optional Uri to substitute, may be null.
     * @return A valid URL or {@code null} if one could not be constructed.
     */
    public static Uri buildUrl(final String url, final long timeOffset, final Uri configuredId, final AdLoadError adLoadError, final SdkInstance sdk)
    {
        if (URLUtil.isValidUrl(url))
        {
            try
            {
                final String errorString = Integer.toString(adLoadError.getCode());
                String result = url.replace(StringTable.StringDecoder.decode("", ""), errorString);
                result = result.replace(StringTable.StringDecoder.decode("", ""), errorString);

                // Time offset macro
                if (timeOffset >= 0)
                {
                    final String formattedTimeOffset = formatDuration(timeOffset);
                    result = result.replace(StringTable.StringDecoder.decode("", ""), formattedTimeOffset);
                }

                // Uri macro
                if (configuredId != null)
                {
                    final String id = configuredId.toString();
                    result = result.replace(StringTable.StringDecoder.decode("", ""), id);
                }

                // Random number and current time macros
                result = result.replace(StringTable.StringDecoder.decode("", ""), generateRandomNumber());
                result = result.replace(StringTable.StringDecoder.decode("", ""), formatCurrentTime());

                return Uri.parse(result);
            } catch (Throwable th)
            {
                sdk.getLogger();
                if (Logger2.isEnabled())
                {
                    sdk.getLogger().log(StringTable.StringDecoder.decode("", ""), StringTable.StringDecoder.decode("", "") + url, th);
                }
            }
        }
        else
        {
            sdk.getLogger();
            if (Logger2.isEnabled())
            {
                sdk.getLogger().warn(StringTable.StringDecoder.decode("", ""), StringTable.StringDecoder.decode("", ""));
            }
        }

        return null;
    }

    /**
     * Determine the {@link AdLoadError} based on the {@link VideoAd} properties.
     *
     * @param videoAd The ad to interrogate.
     * @return {@link AdLoadError#NO_MEDIA} if the ad has neither video trackers nor a media file, otherwise {@code null}.
     */
    public static AdLoadError getFailureReason(final VideoAd videoAd)
    {
        if (hasVideoTrackers(videoAd) || hasMediaFile(videoAd))
        {
            return null;
        }
        else
        {
            return AdLoadError.NO_MEDIA;
        }
    }

    /**
     * Generate a random number.
     *
     * @return A random number, between {@code 10000000} and {@code 99999998}.
     */
    private static String generateRandomNumber()
    {
        final int rand = 10000000 + random.nextInt(99999999 - 10000000);
        return Integer.toString(rand);
    }

    /**
     * Format a time offset as hours, minutes and seconds.
     *
     * @param timeOffset A time, in seconds, to use as an offset.
     * @return The formatted offset.
     */
    private static String formatDuration(final long timeOffset)
    {
        if (timeOffset > 0)
        {
            final long hours = TimeUnit.SECONDS.toHours(timeOffset);

            final long minutes = TimeUnit.SECONDS.toMinutes(timeOffset) % TimeUnit.MINUTES.toSeconds(1);
            final long seconds = timeOffset % TimeUnit.MINUTES.toSeconds(1);
            return String.format(Locale.US, StringTable.StringDecoder.decode("", ""), hours, minutes, seconds);
        }
        else
        {
            return StringTable.StringDecoder.decode("", "");
        }
    }

    /**
     * Formats the current time.
     *
     * @return A time stamp, in the local time zone.
     */
    private static String formatCurrentTime()
    {
        timestampFormat.setTimeZone(TimeZone.getDefault());
        return timestampFormat.format(new Date());
    }

    /**
     * Obtain the URL found under the last node of the response.
     *
     * @param adResponseContext The response object that will be interrogated.
     * @return a String URL, or {@code null} if one cannot be found.
     */
    public static String getLastTrackerUrl(final AdResponseContext adResponseContext)
    {
        if (adResponseContext == null)
        {
            throw new IllegalArgumentException(StringTable.StringDecoder.decode("", ""));
        }

        final List<AdResponse> adEvents = adResponseContext.getNodes();
        final int nodeCount = adResponseContext.getNodes().size();
        if (nodeCount > 0)
        {
            final AdResponse lastAdEvent = adEvents.get(nodeCount - 1);
            final AdResponse lastAdEventTrackingUrlEvent = lastAdEvent.findChild(StringTable.StringDecoder.decode("", ""));
            if (lastAdEventTrackingUrlEvent != null)
            {
                return lastAdEventTrackingUrlEvent.getText();
            }
        }

        return null;
    }

    /**
     * Determine a child's text if it is valid, or else a default value.
     *
     * @param tag          The tag whose text should be determined.
     * @param name         The name of the child tag whose value should be retrieved.
     * @param defaultValue The value to be used if a valid string could not be parsed.
     * @return The parsed string, or {@code defaultValue} if one could not be parsed.
     */
    public static String getStringOrDefault(final AdResponse tag, final String name, final String defaultValue)
    {
        final AdResponse node = tag.getChild(name);
        if (node != null)
        {
            final String result = node.getText();

            if (StringUtils.isValidString(result))
            {
                return result;
            }
        }

        return defaultValue;
    }

    private static Set<TrackingEvent> parseTrackers(final AdResponseContext adResponseContext, final SdkInstance sdk)
    {
        Set<TrackingEvent> trackingEvents = null;

        if (adResponseContext != null)
        {
            final List<AdResponse> adEvents = adResponseContext.getNodes();
            trackingEvents = new HashSet<>(adEvents.size());

            for (final AdResponse event : adEvents)
            {
                AdResponse types = event.findChild(StringTable.StringDecoder.decode("", ""));
                if (types == null)
                {
                    types = event.findChild(StringTable.StringDecoder.decode("", ""));
                }

                final List<AdResponse> sources = ((types != null) ? types.getChildren(StringTable.StringDecoder.decode("", "")) : event.getChildren(StringTable.StringDecoder.decode("", "")));
                trackingEvents = addTrackers(trackingEvents, sources, adResponseContext, sdk);
            }

            sdk.getLogger();
            if (Logger2.isEnabled())
            {
                sdk.getLogger().log(StringTable.StringDecoder.decode("", ""), StringTable.StringDecoder.decode("", "") + trackingEvents.size() + StringTable.StringDecoder.decode("", "") + trackingEvents);
            }
        }

        return trackingEvents;
    }

    private static Set<TrackingEvent> addTrackers(final Set<TrackingEvent> trackers, final List<AdResponse> sources, final AdResponseContext adResponseContext,
                                                  final SdkInstance sdk)
    {
        if (sources != null)
        {
            for (final AdResponse source : sources)
            {
                final TrackingEvent trackingEvent = TrackingEvent.parse(source, adResponseContext, sdk);
                if (trackingEvent != null)
                {
                    trackers.add(trackingEvent);
                }
            }
        }

        return trackers;
    }

    /**
     * Notify the listener of the failure, then fire the trackers parsed from the response.
     *
     * @param adResponseContext The response container whose trackers should be parsed.
     * @param target            The listener to invoke, may be null.
     * @param adLoadError       The error whose code is substituted into the tracker URLs.
     * @param errorCode         The error code passed to the listener.
     * @param sdk               The SDK this request is performed for.
     */
    public static void failAdLoad(final AdResponseContext adResponseContext, final AppLovinAdLoadListener target, final AdLoadError adLoadError,
                                   final int errorCode, final SdkInstance sdk)
    {
        if (sdk == null)
        {
            throw new IllegalArgumentException(StringTable.StringDecoder.decode("", ""));
        }

        if (target != null)
        {
            target.failedToReceiveAd(errorCode);
        }

        final Set<TrackingEvent> trackers = parseTrackers(adResponseContext, sdk);
        fireTrackers(trackers, adLoadError, sdk);
    }

    /**
     * Collects the {@link TrackingEvent}s of the given node, and stores them into the given collection, using their event name as the key.
     *
     * @param parent            The parent node to interrogate.
     * @param trackers          The mapping of {@link TrackingEvent}s against their event name as a key.
     * @param adResponseContext The response container passed on to the parser.
     * @param sdk               The relevant SDK implementation.
     */
    public static void collectTrackers(final AdResponse parent, final Map<String, Set<TrackingEvent>> trackers,
                                        final AdResponseContext adResponseContext, final SdkInstance sdk)
    {
        if (sdk == null)
        {
            throw new IllegalArgumentException(StringTable.StringDecoder.decode("", ""));
        }

        if (parent == null)
        {
            sdk.getLogger();
            if (Logger2.isEnabled())
            {
                sdk.getLogger().warn(StringTable.StringDecoder.decode("", ""), StringTable.StringDecoder.decode("", ""));
            }

            return;
        }

        if (trackers == null)
        {
            sdk.getLogger();
            if (Logger2.isEnabled())
            {
                sdk.getLogger().warn(StringTable.StringDecoder.decode("", ""), StringTable.StringDecoder.decode("", ""));
            }

            return;
        }

        final AdResponse trackingEventsParent = parent.getChild(StringTable.StringDecoder.decode("", ""));
        if (trackingEventsParent != null)
        {
            final List<AdResponse> trackingEvents = trackingEventsParent.getChildren(StringTable.StringDecoder.decode("", ""));

            if (trackingEvents != null)
            {
                for (final AdResponse event : trackingEvents)
                {
                    final String name = event.getAttributes().get(StringTable.StringDecoder.decode("", ""));
                    if (StringUtils.isValidString(name))
                    {
                        final TrackingEvent trackingEvent = TrackingEvent.parse(event, adResponseContext, sdk);
                        if (trackingEvent != null)
                        {
                            final Set<TrackingEvent> existingTrackers = trackers.get(name);
                            if (existingTrackers != null)
                            {
                                existingTrackers.add(trackingEvent);
                            }
                            else
                            {
                                final Set<TrackingEvent> newTrackers = new HashSet<>();
                                newTrackers.add(trackingEvent);
                                trackers.put(name, newTrackers);
                            }
                        }
                    }
                    else
                    {
                        sdk.getLogger();
                        if (Logger2.isEnabled())
                        {
                            sdk.getLogger().warn(StringTable.StringDecoder.decode("", ""),
                                    StringTable.StringDecoder.decode("", "") + event);
                        }
                    }
                }
            }
        }
    }

    public static void collectTrackers(final List<AdResponse> source, final Set<TrackingEvent> trackers,
                                        final AdResponseContext adResponseContext, final SdkInstance sdk)
    {
        if (sdk == null)
        {
            throw new IllegalArgumentException(StringTable.StringDecoder.decode("", ""));
        }

        if (source == null)
        {
            sdk.getLogger();
            if (Logger2.isEnabled())
            {
                sdk.getLogger().warn(StringTable.StringDecoder.decode("", ""), StringTable.StringDecoder.decode("", ""));
            }

            return;
        }

        if (trackers == null)
        {
            sdk.getLogger();
            if (Logger2.isEnabled())
            {
                sdk.getLogger().warn(StringTable.StringDecoder.decode("", ""), StringTable.StringDecoder.decode("", ""));
            }

            return;
        }

        for (final AdResponse tracking : source)
        {
            final TrackingEvent trackingEvents = TrackingEvent.parse(tracking, adResponseContext, sdk);
            if (trackingEvents != null)
            {
                trackers.add(trackingEvents);
            }
        }
    }

    /**
     * Fire the tracker URLs, with macros replaced by real values.
     *
     * @param trackers     The set of tracking events to fire, may be null.
     * @param timeOffset   The offset, in seconds; ignored if negative.
     * @param configuredId Optional Uri to substitute, may be null.
     * @param adLoadError  The error whose code is substituted into the tracker URLs.
     * @param sdk          The SDK this request is performed for.
     */
    public static void fireTrackers(final Set<TrackingEvent> trackers, final long timeOffset, final Uri configuredId,
                                     final AdLoadError adLoadError, final SdkInstance sdk)
    {
        if (sdk == null)
        {
            throw new IllegalArgumentException(StringTable.StringDecoder.decode("", ""));
        }

        if ((trackers != null) && !trackers.isEmpty())
        {
            for (final TrackingEvent tracker : trackers)
            {
                Uri trackingUrl = buildUrl(tracker.getUrl(), timeOffset, configuredId, adLoadError, sdk);

                if (trackingUrl != null)
                {
                    final NetworkRequest request = NetworkRequest.builder().setUrl(trackingUrl.toString())
                            .setPersistent(false)
                            .build();

                    sdk.getRequestService().send(request, false);
                }
            }
        }
    }

    /**
     * Fire the tracker URLs, with macros replaced by real values.
     * No offset is substituted.
     *
     * @param trackers    The set of tracking events to fire.
     * @param adLoadError The error whose code is substituted into the tracker URLs.
     * @param sdk         The SDK this request is performed for.
     */
    public static void fireTrackers(final Set<TrackingEvent> trackers, final AdLoadError adLoadError, final SdkInstance sdk)
    {
        fireTrackers(trackers, -1, null, adLoadError, sdk);
    }

    /**
     * Fire the tracker URLs, with macros replaced by real values.
     * No offset is substituted.
     *
     * @param trackers The set of tracking events to fire.
     * @param sdk      The SDK this request is performed for.
     */
    public static void fireTrackers(final Set<TrackingEvent> trackers, final SdkInstance sdk)
    {
        fireTrackers(trackers, -1, null, AdLoadError.UNSPECIFIED, sdk);
    }

    public static boolean hasTrackingUrl(final AdResponse event)
    {
        if (event == null)
        {
            throw new IllegalArgumentException(StringTable.StringDecoder.decode("", ""));
        }

        return (event.findChild(StringTable.StringDecoder.decode("", "")) != null);
    }

    public static boolean hasVideoTrackers(final VideoAd videoAd)
    {
        if (videoAd == null)
        {
            return false;
        }

        final VastTrackingParser eventManager = videoAd.getTrackingParser();

        if (eventManager != null)
        {
            final List<VastMediaFile> fileEvents = eventManager.getMediaFiles();
            if (fileEvents != null && !fileEvents.isEmpty())
            {
                return true;
            }
        }

        return false;
    }

    public static boolean hasEventTrackingUrl(final AdResponse version)
    {
        if (version == null)
        {
            throw new IllegalArgumentException(StringTable.StringDecoder.decode("", ""));
        }

        return (version.findChild(StringTable.StringDecoder.decode("", "")) != null);
    }

    /**
     * Return true if the ad's companion has clicks with a destination.
     *
     * @param videoAd the ad to interrogate
     */
    public static boolean hasMediaFile(final VideoAd videoAd)
    {
        if (videoAd == null)
        {
            return false;
        }

        final VastCompanion companion = videoAd.getCompanion();

        if (companion != null)
        {
            final VastClicks videoClicks = companion.getClicks();

            if (videoClicks != null &&
                    ((videoClicks.getDestination() != null) ||
                            (StringUtils.isValidString(videoClicks.getDestinationUrl()))))
            {
                return true;
            }
        }

        return false;
    }
}
