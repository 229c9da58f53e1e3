/*
 * Builds a companion element from one or more response nodes by merging each node into an existing
 * instance. The first positive width and height pair and the first non-empty resource URL win,
 * while clicks and tracking events build up over the calls. parse is the only way to get an
 * instance; the first call passes null, and later calls pass the previous result. b turns the
 * parsed URI into a cacheable resource, and equals and hashCode cover all six fields.
 */
package com.applovin.impl.ad;

import android.net.Uri;

import com.applovin.impl.sdk.SdkInstance;
import com.applovin.impl.sdk.utils.AdResponse;
import com.applovin.impl.sdk.utils.CollectionUtils;
import com.applovin.impl.sdk.utils.StringUtils;
import com.applovin.impl.sdk.Logger2;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 Represents a companion element of an ad.
 */
public class VastCompanion {
    private int width;
    private int height;
    private Uri uri;
    private VastClicks clicks;
    /**
     * Final collections created once in the constructor, so repeated parse calls add to the same
     * set and map instead of replacing them.
     */
    private final Set<TrackingEvent> trackingEvents;
    private final Map<String, Set<TrackingEvent>> trackingMap;

    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder();
        builder.append(StringTable.StringDecoder.decode("", ""));
        android.support.v4.media.b_2.c(builder, width, "", "");
        android.support.v4.media.b_2.c(builder, height, "", "");
        return builder.append(uri).append(StringTable.StringDecoder.decode("", "")).append(clicks)
                .append(StringTable.StringDecoder.decode("", "")).append(trackingEvents)
                .append(StringTable.StringDecoder.decode("", "")).append(trackingMap).append('}').toString();
    }

    /**
     * Private: instances come only from parse and start with zero size, no URI and no clicks.
     */
    private VastCompanion() {
        this.trackingEvents = new HashSet<>();
        this.trackingMap = CollectionUtils.map();
    }

    /**
     * A null response or sdk throws IllegalArgumentException before the try block; any later
     * exception is logged and turns into a null result.
     */
    public static VastCompanion parse(final AdResponse response, final VastCompanion companion, final AdResponseContext arBackupResponseDocument, final SdkInstance sdk) {
        if (response == null) throw new IllegalArgumentException(StringTable.StringDecoder.decode("", ""));
        if (sdk == null) throw new IllegalArgumentException(StringTable.StringDecoder.decode("", ""));
        // Parse the data

        try {
            // Reusing the passed companion makes it both input and result, so the caller's object
            // is changed in place.
            final VastCompanion companion2 = companion != null ? companion : new VastCompanion();

            // Size is read only while both sides are still zero; for example, a first node with
            // width 300 and height 0 stores nothing, and a later node with 320 and 50 sets both.
            if (companion2.width == 0 && companion2.height == 0) {
                final int width = StringUtils.parseInt(response.getAttributes().get(StringTable.StringDecoder.decode("", "")));
                final int height = StringUtils.parseInt(response.getAttributes().get(StringTable.StringDecoder.decode("", "")));
                // Both sides must be positive before either is stored, so a half-set size never
                // appears.
                if (width > 0 && height > 0) {
                    companion2.width = width;
                    companion2.height = height;
                }
            }

            // The previous clicks are handed to VastClicks.parse so it can merge into them, and
            // its result replaces the field.
            companion2.clicks = VastClicks.parse(response, companion2.clicks, sdk);

            // The first node that yields a non-empty resource value fixes the URI; later nodes
            // cannot override it.
            if (companion2.uri == null) {
                final AdResponse creativeResourceNode = response.findChild(StringTable.StringDecoder.decode("", ""));
                if (creativeResourceNode != null) {
                    final String imageUrl = creativeResourceNode.getValue();
                    if (StringUtils.isValidString(imageUrl)) {
                        companion2.uri = Uri.parse(imageUrl);
                    }
                }
            }

            // Trackers from the named children go into the flat set, and the whole node is also
            // scanned into the keyed map; both calls share the same context.
            TrackingUtils.collectTrackers(response.getChildren(StringTable.StringDecoder.decode("", "")), companion2.trackingEvents, arBackupResponseDocument, sdk);
            TrackingUtils.collectTrackers(response, companion2.trackingMap, arBackupResponseDocument, sdk);
            return companion2;
        } catch (final Throwable e) {
            // Changes already applied to a passed-in companion stay in place, even though the
            // caller receives null.
            sdk.getLogger();
            if (Logger2.isEnabled()) {
                sdk.getLogger().error(StringTable.StringDecoder.decode("", ""), StringTable.StringDecoder.decode("", ""), e);
            }
            return null;
        }
    }

    public Uri getUri() {
        return uri;
    }

    /** Its image as a static resource, for the caching task. */
    public i_2 b() {
        // Returns null when no URI was parsed, so callers must check before caching.
        return uri != null ? new i_2(i_2.a_2.b, uri, null) : null;
    }

    public VastClicks getClicks() {
        return clicks;
    }

    public Set<TrackingEvent> getTrackingEvents() {
        return trackingEvents;
    }

    public Map<String, Set<TrackingEvent>> getTrackingMap() {
        return trackingMap;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (!(o instanceof VastCompanion)) return false;
        final VastCompanion that = (VastCompanion) o;
        if (width != that.width) return false;
        if (height != that.height) return false;
        if (uri != null ? !uri.equals(that.uri) : that.uri != null) return false;
        if (clicks != null ? !clicks.equals(that.clicks) : that.clicks != null) return false;
        if (trackingEvents != null ? !trackingEvents.equals(that.trackingEvents) : that.trackingEvents != null)
            return false;
        return trackingMap != null ? trackingMap.equals(that.trackingMap) : that.trackingMap == null;
    }

    @Override
    public int hashCode() {
        int result = width;
        result = 31 * result + height;
        result = 31 * result + (uri != null ? uri.hashCode() : 0);
        result = 31 * result + (clicks != null ? clicks.hashCode() : 0);
        result = 31 * result + (trackingEvents != null ? trackingEvents.hashCode() : 0);
        result = 31 * result + (trackingMap != null ? trackingMap.hashCode() : 0);
        return result;
    }
}
