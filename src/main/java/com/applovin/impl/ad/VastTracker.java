package com.applovin.impl.ad;

import androidx.lifecycle.o0_2;

import com.applovin.impl.sdk.SdkInstance;
import com.applovin.impl.sdk.utils.AdResponse;
import com.applovin.impl.sdk.Logger2;

/**
 This class represents an event name and its tracking URL.
 */
public class VastTracker {
    /**
     * Both fields are final, so a tracker never changes once parse has built it.
     */
    private final String event;
    private final String url;


    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder();
        builder.append(StringTable.StringDecoder.decode("", ""));
        o0_2.c(builder, event, '\'', "", "");
        return builder.append(url).append('\'').append('}').toString();
    }

    private VastTracker(final String event, final String url) {
        this.event = event;
        this.url = url;
    }

    /**
     * Null arguments throw IllegalArgumentException; otherwise the only failure path is an
     * exception while reading the node, which is logged and returns null.
     */
    public static VastTracker parse(final AdResponse response, final SdkInstance sdk) {
        if (response == null) throw new IllegalArgumentException(StringTable.StringDecoder.decode("", ""));
        if (sdk == null) throw new IllegalArgumentException(StringTable.StringDecoder.decode("", ""));
        try {
            // Parse the data
            final String event = response.getAttributes().get(StringTable.StringDecoder.decode("", ""));
            // Neither value is checked, so a tracker can hold a null or empty event or URL.
            final String url = response.getValue();
            return new VastTracker(event, url);
        } catch (final Throwable t) {
            sdk.getLogger();
            if (Logger2.isEnabled()) {
                sdk.getLogger().error(StringTable.StringDecoder.decode("", ""), StringTable.StringDecoder.decode("", ""), t);
            }
            return null;
        }
    }

    public String getEvent() {
        return event;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        // Comparing with getClass rather than instanceof means an instance of a subclass never
        // equals a base instance.
        if (o == null || getClass() != o.getClass()) return false;
        final VastTracker that = (VastTracker) o;
        if (event != null ? !event.equals(that.event) : that.event != null) return false;
        return url != null ? url.equals(that.url) : that.url == null;
    }

    @Override
    public int hashCode() {
        int result = event != null ? event.hashCode() : 0;
        result = 31 * result + (url != null ? url.hashCode() : 0);
        return result;
    }
}
