/*
 * A tracking item tied to a progress threshold held as a float. isDue compares that threshold with
 * the value passed in and skips items already tracked. Events sort ascending by threshold, and the
 * builder is the only way to create them because the constructor is private.
 */
package com.bytedance.sdk.openadsdk.core.tracking.event;

import org.json.JSONException;
import org.json.JSONObject;

import strings.StringDecoder;

public class ProgressEvent extends ContentItem implements Comparable {
    private float percent;

    /**
     * True when the stored threshold is at or below the argument and the item has not been
     * tracked, so each event fires once.
     */
    public boolean isDue(float totalSecondsPlayed) {
        return percent <= totalSecondsPlayed && !isTracked();
    }

    public JSONObject toJson() throws JSONException {
        JSONObject object = new JSONObject();
        object.put(StringDecoder.decode("", ""), getContent());
        object.put(StringDecoder.decode("", ""), percent);

        return object;
    }

    /**
     * Private, so ProgressEventBuilder is the only way to create an instance.
     */
    private ProgressEvent(float percent, String name, TrackingType type, Boolean invoked) {
        super(name, type, invoked);
        this.percent = percent;
    }

    public int compareProgress(ProgressEvent event) {
        // Ascending by percent, and null counts as smaller; casting in compareTo throws for other
        // types.
        return event == null || this.percent > event.percent ? 1 : (this.percent < event.percent ? -1 : 0);
    }

    @Override
    public void markTracked() {
        super.markTracked();
    }

    @Override
    public int compareTo(Object o) {
        return compareProgress((ProgressEvent) o);
    }

    public static class ProgressEventBuilder {
        private String name;
        private float percent;
        private ContentItem.TrackingType type = ContentItem.TrackingType.DEFAULT;
        private boolean invoked = false;

        /**
         * Type is always DEFAULT and invoked always false, since the builder has no setters.
         */
        public ProgressEventBuilder(String name, float percent) {
            this.name = name;
            this.percent = percent;
        }

        public ProgressEvent build() {
            return new ProgressEvent(
                    percent,
                    name,
                    type,
                    invoked
            );
        }
    }
}
