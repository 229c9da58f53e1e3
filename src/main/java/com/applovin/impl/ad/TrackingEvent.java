/*
 * Turns one tracking node of an ad response into a value holding a URL, an event type, an event
 * name and an optional trigger point, and decides when that URL is due. parse is the only way to
 * create one, since the constructor is private: it takes the node text as the URL, reads type,
 * name and offset from the attributes, derives a percentage from the name, then lets an offset
 * attribute override it. shouldFire tests playback against whichever trigger points are set, and
 * equals and hashCode cover all five fields.
 */
package com.applovin.impl.ad;

import com.applovin.impl.sdk.Logger2;
import com.applovin.impl.sdk.SdkInstance;
import com.applovin.impl.sdk.utils.AdResponse;
import com.applovin.impl.sdk.utils.CollectionUtils;
import com.applovin.impl.sdk.utils.StringUtils;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class TrackingEvent
{
    private String eventType;
    private String eventName;
    private String url;
    /**
     * Parsed time offset, a count of seconds as summed in parse; -1 means no time offset.
     */
    private long offsetMillis = -1l;
    /**
     * Progress percentage at which the tracker fires; -1 means none, as for unrecognized names and
     * after a time offset is parsed.
     */
    private int percentage = -1;

    @Override
    public int hashCode()
    {
        int result = eventType != null ? eventType.hashCode() : 0;
        result = 31 * result + (eventName != null ? eventName.hashCode() : 0);
        // url needs no null check because parse, the only creator, assigns it only after
        // StringUtils.isValidString accepts it.
        result = 31 * result + url.hashCode();
        result = 31 * result + (int) (offsetMillis ^ (offsetMillis >>> 32));
        result = 31 * result + percentage;
        return result;
    }

    @Override
    public String toString()
    {
        final StringBuilder sb = new StringBuilder(StringTable.StringDecoder.decode("", ""));
        sb.append(eventType).append('\'');
        sb.append(StringTable.StringDecoder.decode("", ""));
        sb.append(eventName).append('\'');
        sb.append(StringTable.StringDecoder.decode("", ""));
        sb.append(url).append('\'');
        sb.append(StringTable.StringDecoder.decode("", ""));
        sb.append(offsetMillis);
        sb.append(StringTable.StringDecoder.decode("", ""));
        sb.append(percentage);
        sb.append('}');
        return sb.toString();
    }

    private TrackingEvent()
    {

    }

    /**
     * Maps a progress event name to a percentage of playback.
     *
     * @param percent           The event name.
     * @param adResponseContext The response container; supplies the percentage of the last recognized name, may be null.
     * @return The percentage, or -1 if the name is not recognized.
     */
    private static int parsePercentage(final String percent, final AdResponseContext adResponseContext)
    {
        if (StringTable.StringDecoder.decode("", "").equalsIgnoreCase(percent))
        {
            return 0;
        }
        else if (StringTable.StringDecoder.decode("", "").equalsIgnoreCase(percent))
        {
            return 25;
        }
        else if (StringTable.StringDecoder.decode("", "").equalsIgnoreCase(percent))
        {
            return 50;
        }
        else if (StringTable.StringDecoder.decode("", "").equalsIgnoreCase(percent))
        {
            return 75;
        }
        else if (StringTable.StringDecoder.decode("", "").equalsIgnoreCase(percent))
        {
            // The last recognized name takes its percentage from the response context when one is
            // given, and 95 without one.
            return (adResponseContext != null) ? adResponseContext.getCompletionPercent() : 95;
        }

        return -1;
    }

    /**
     * Returns null rather than throwing when the node text is not a valid URL or when anything
     * during parsing throws; only a null node or SDK raises IllegalArgumentException.
     */
    public static TrackingEvent parse(final AdResponse adEvent, final AdResponseContext adResponseContext, final SdkInstance sdk)
    {
        if (adEvent == null)
        {
            throw new IllegalArgumentException(StringTable.StringDecoder.decode("", ""));
        }

        if (sdk == null)
        {
            throw new IllegalArgumentException(StringTable.StringDecoder.decode("", ""));
        }

        try
        {
            final String trackingUrl = adEvent.getText();
            if (StringUtils.isValidString(trackingUrl))
            {
                TrackingEvent result = new TrackingEvent();
                result.url = trackingUrl;
                result.eventType = adEvent.getAttributes().get(StringTable.StringDecoder.decode("", ""));
                result.eventName = adEvent.getAttributes().get(StringTable.StringDecoder.decode("", ""));
                // The name-based percentage is set first so it stands when there is no offset
                // attribute or the offset matches neither form.
                result.percentage = parsePercentage(result.getEventName(), adResponseContext);

                final String offset = adEvent.getAttributes().get(StringTable.StringDecoder.decode("", ""));
                if (StringUtils.isValidString(offset))
                {
                    final String trimmedOffset = offset.trim();

                    // Process percent offset.
                    if (trimmedOffset.contains(StringTable.StringDecoder.decode("", "")))
                    {
                        // Drops the final character of the trimmed offset and parses the rest,
                        // replacing the name-based percentage.
                        result.percentage = StringUtils.parseInt(trimmedOffset.substring(0, trimmedOffset.length() - 1));
                    }
                    // Process time offset.
                    else if (trimmedOffset.contains(StringTable.StringDecoder.decode("", "")))
                    {
                        long offsetMS = 0;
                        final List<String> timeParts = CollectionUtils.explode(trimmedOffset, StringTable.StringDecoder.decode("", ""));
                        final int numParts = timeParts.size();
                        if (numParts > 0)
                        {
                            // Walks the parts from the last one backwards: the last adds seconds,
                            // the one before it minutes and the one before that hours, while
                            // earlier parts and parts failing StringUtils.isNumeric are ignored.
                            // For parts 1, 02 and 03 the sum is 3 + 120 + 3600 = 3723.
                            int multiplier = numParts - 1;
                            for (int i = multiplier; i >= 0; i--)
                            {
                                final String timePart = timeParts.get(i);
                                if (StringUtils.isNumeric(timePart))
                                {
                                    final long value = Integer.parseInt(timePart);
                                    if (i == multiplier)
                                    {
                                        // Seconds component.
                                        offsetMS += value;
                                    }
                                    else if (i == (numParts - 2))
                                    {
                                        // Minutes component.
                                        offsetMS += TimeUnit.MINUTES.toSeconds(value);
                                    }
                                    else if (i == (numParts - 3))
                                    {
                                        // Hours component.
                                        offsetMS += TimeUnit.HOURS.toSeconds(value);
                                    }
                                }
                            }

                            // The stored total is a count of seconds, 3723 in the example above.
                            result.offsetMillis = offsetMS;
                            // Clears the name-based percentage so only the time offset decides
                            // firing.
                            result.percentage = -1;
                        }
                    }
                }

                return result;
            }
            else
            {
                sdk.getLogger();
                if (Logger2.isEnabled())
                {
                    sdk.getLogger().warn(StringTable.StringDecoder.decode("", ""), StringTable.StringDecoder.decode("", ""));
                }
            }
        } catch (Throwable th)
        {
            // Any Throwable, including Integer.parseInt failing on a part beyond int range, is
            // logged here and parse falls through to return null.
            sdk.getLogger();
            if (Logger2.isEnabled())
            {
                sdk.getLogger().log(StringTable.StringDecoder.decode("", ""), StringTable.StringDecoder.decode("", ""), th);
            }
        }

        return null;
    }

    public String getEventName()
    {
        return eventName;
    }

    /**
     * Returns whether this tracker should be fired, given the current playback position and the percentage played.
     *
     * @param positionMillis  The current playback position, in the unit of the parsed offset.
     * @param progressPercent The percentage played.
     * @return true if the tracker should be fired, otherwise false.
     */
    public boolean shouldFire(final long positionMillis, final int progressPercent)
    {
        // Each criterion counts only when it is set; with offset -1 the comparison holds for any
        // non-negative position, but hasOffset masks it.
        final boolean hasOffset = (offsetMillis >= 0);
        final boolean hasPassedOffset = (positionMillis >= offsetMillis);

        final boolean hasPercentage = (percentage >= 0);
        final boolean hasPassedPercentage = (progressPercent >= percentage);

        // Fires when either criterion is met. With percentage 25 and progress 30 the result is
        // true whatever the position; with only an offset of 3723 set, position 3700 gives false.
        return (hasOffset && hasPassedOffset) || (hasPercentage && hasPassedPercentage);
    }

    /**
     * The URL to be fired.
     *
     * @return A valid URL.
     */
    public String getUrl()
    {
        return url;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o) return true;

        if (!(o instanceof TrackingEvent)) return false;

        TrackingEvent that = (TrackingEvent) o;

        // Compares the primitive fields first, then type and name null-safely, then url, which
        // parse never leaves null; these are the same five fields hashCode combines.
        if (offsetMillis != that.offsetMillis) return false;
        if (percentage != that.percentage) return false;
        if (eventType != null ? !eventType.equals(that.eventType) : that.eventType != null) return false;
        if (eventName != null ? !eventName.equals(that.eventName) : that.eventName != null) return false;
        return url.equals(that.url);

    }
}
