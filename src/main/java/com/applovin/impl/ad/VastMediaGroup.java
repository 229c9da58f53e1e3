/*
 * Parses one response node into a group with an attribute label, a display value from an optional
 * child, trackers parsed from its repeated children, and tracking events filed under one key.
 * parse collects events into a fresh map through TrackingUtils and keeps only one entry, so events
 * under other keys are dropped. Any exception during parsing is logged and turns into null, which
 * VastMediaGroupList skips.
 */
package com.applovin.impl.ad;

import androidx.lifecycle.o0_2;

import com.applovin.impl.sdk.Logger2;
import com.applovin.impl.sdk.SdkInstance;
import com.applovin.impl.sdk.utils.AdResponse;
import com.applovin.impl.sdk.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 Represents a parsed group with a label, a list of trackers, a display value and tracking events.
 */
public class VastMediaGroup {
    private final String label;
    private final List<VastTracker> entries;
    private final String value;
    /**
     * May be null when the collected map has no entry for the chosen key.
     */
    private final Set<TrackingEvent> events;

    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder();
        builder.append(StringTable.StringDecoder.decode("", ""));
        o0_2.c(builder, label, '\'', "", "");
        builder.append(entries);
        builder.append('\'');
        builder.append(StringTable.StringDecoder.decode("", ""));
        o0_2.c(builder, value, '\'', "", "");
        return builder.append(events).append('\'').append('}').toString();
    }

    /**
     * The list and set are stored as given, with no copies made.
     */
    private VastMediaGroup(final String label, final List<VastTracker> entries, final String value, final Set<TrackingEvent> events) {
        this.label = label;
        this.entries = entries;
        this.value = value;
        this.events = events;
    }

    /**
     * response and sdk are not checked up front, so a null response fails inside the try and
     * returns null after logging.
     */
    public static VastMediaGroup parse(final AdResponse response, final AdResponseContext arBackupResponseDocument, final SdkInstance sdk) {
        try {
            final String label = response.getAttributes().get(StringTable.StringDecoder.decode("", ""));
            final AdResponse dispLabelNode = response.getChild(StringTable.StringDecoder.decode("", ""));
            // A missing child leaves value null rather than empty.
            final String displayLabel = dispLabelNode != null ? dispLabelNode.getValue() : null;
            final List<AdResponse> mediaFiles = response.getChildren(StringTable.StringDecoder.decode("", ""));
            // The child count is only an upper bound, because children whose parse returns null
            // are skipped.
            final List<VastTracker> entries = new ArrayList<>(mediaFiles.size());
            for (final AdResponse mediaFile : mediaFiles) {
                // Skipping null results means entries can be shorter than mediaFiles but keeps
                // their order.
                final VastTracker cast = VastTracker.parse(mediaFile, sdk);
                if (cast != null) {
                    entries.add(cast);
                }
            }

            // A fresh map for each group keeps events from sibling groups apart.
            final Map<String, Set<TrackingEvent>> map = CollectionUtils.map();
            TrackingUtils.collectTrackers(response, map, arBackupResponseDocument, sdk);
            final Set<TrackingEvent> trackers = map.get(StringTable.StringDecoder.decode("", ""));
            return new VastMediaGroup(label, entries, displayLabel, trackers);
        } catch (final Throwable e) {
            sdk.getLogger();
            if (Logger2.isEnabled()) {
                sdk.getLogger().error(StringTable.StringDecoder.decode("", ""), StringTable.StringDecoder.decode("", ""), e);
            }
            return null;
        }
    }

    public String getLabel() {
        return label;
    }

    public List<VastTracker> getEntries() {
        return entries;
    }

    public String getValue() {
        return value;
    }

    public Set<TrackingEvent> getEvents() {
        return events;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        final VastMediaGroup group = (VastMediaGroup) o;
        if (label != null ? !label.equals(group.label) : group.label != null) return false;
        if (entries != null ? !entries.equals(group.entries) : group.entries != null) return false;
        if (value != null ? !value.equals(group.value) : group.value != null) return false;
        return events != null ? events.equals(group.events) : group.events == null;
    }

    @Override
    public int hashCode() {
        int result = label != null ? label.hashCode() : 0;
        result = 31 * result + (entries != null ? entries.hashCode() : 0);
        result = 31 * result + (value != null ? value.hashCode() : 0);
        result = 31 * result + (events != null ? events.hashCode() : 0);
        return result;
    }
}
