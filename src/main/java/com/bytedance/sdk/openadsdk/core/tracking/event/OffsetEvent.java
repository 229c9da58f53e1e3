/*
 * A tracking item due at a fixed playhead position in milliseconds. parseTime turns a three-part
 * hours, minutes, seconds string into that value. isDue reports when the playhead has reached the
 * offset and the item has not been tracked yet. Events sort ascending by offset and can be written
 * to JSON.
 */
package com.bytedance.sdk.openadsdk.core.tracking.event;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import strings.StringDecoder;

public class OffsetEvent extends ContentItem implements Comparable {
    public long millis;

    public OffsetEvent(long millis, String name, TrackingType type, Boolean invoked) {
        super(name, type, invoked);
        this.millis = millis;
    }

    // Converts a three-part time value into milliseconds; Integer.MIN_VALUE when it cannot be parsed.
    public static int parseTime(String timeString) {
        if (TextUtils.isEmpty(timeString)) {
            return Integer.MIN_VALUE;
        }
        final String[] parts = timeString.split(StringDecoder.decode("", ""));
        // Anything that does not split into exactly three parts is rejected; String.split treats
        // the separator as a regular expression.
        if (parts.length != 3) {
            return Integer.MIN_VALUE;
        }
        int t;
        try {
            // Example: parts "1", "2" and "3.5" give 3,600,000 + 120,000 + 3,500 = 3,723,500 ms.
            int h = Integer.parseInt(parts[0]) * 60 * 60 * 1000;
            float m = Integer.parseInt(parts[1]) * 60 * 1000 + h;
            float s = Float.parseFloat(parts[2]);
            t = (int) (s * 1000 + m);
        } catch (Throwable e) {
            t = Integer.MIN_VALUE;
        }
        return t;
    }

    /**
     * True once the playhead is at or past the offset, but only while the item is still untracked,
     * so it fires once.
     */
    public boolean isDue(long contentPlayheadMilliseconds) {
        return (millis <= contentPlayheadMilliseconds && !isTracked());
    }

    /**
     * Orders ascending by millis, and a null argument counts as smaller, so this returns 1.
     */
    public int compareOffset(OffsetEvent event) {
        if (event == null || this.millis > event.millis) {
            return 1;
        } else {
            return this.millis < event.millis ? -1 : 0;
        }
    }

    public JSONObject toJson() throws JSONException {
        JSONObject object = new JSONObject();

        object.put(StringDecoder.decode("", ""), getContent());
        object.put(StringDecoder.decode("", ""), millis);
        return object;
    }

    @Override
    public int compareTo(Object o) {
        return compareOffset((OffsetEvent) o);
    }

    public static class OffsetEventBuilder {
        private String name;
        private long millis;
        private ContentItem.TrackingType type = ContentItem.TrackingType.DEFAULT;
        private boolean invoked = false;

        /**
         * No setters exist, so every built event has the DEFAULT type and is not invoked.
         */
        public OffsetEventBuilder(String name, long millis) {
            this.name = name;
            this.millis = millis;
        }

        public OffsetEvent build() {
            return new OffsetEvent(
                    millis,
                    name,
                    type,
                    invoked
            );
        }
    }
}
