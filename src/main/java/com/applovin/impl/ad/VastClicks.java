/*
 * Reads a companion's click-through address from an ad response and keeps the first valid one
 * found across repeated parse calls. parse fills the VastClicks the caller passes back in, or a
 * new one, and once destination is set, later responses leave both fields unchanged. equals and
 * hashCode compare the parsed Uri together with the text it came from.
 */
package com.applovin.impl.ad;

import android.net.Uri;
import android.webkit.URLUtil;

import com.applovin.impl.sdk.SdkInstance;
import com.applovin.impl.sdk.utils.AdResponse;

import java.util.Objects;

/**
 * The click destination of a companion: its through-URL.
 */
public class VastClicks {

    private static final String CLICK_THROUGH = "CompanionClickThrough";

    private Uri destination;
    private String destinationUrl;

    /**
     * A null previous starts a fresh object. A null response, a missing element or an invalid URL
     * returns the object as it was, so a caller can get back one whose fields are both null.
     */
    public static VastClicks parse(final AdResponse response, final VastClicks previous, final SdkInstance sdk) {
        final VastClicks clicks = previous != null ? previous : new VastClicks();
        if (clicks.destination == null && response != null) {
            final AdResponse clickThrough = response.findChild(CLICK_THROUGH);
            if (clickThrough != null) {
                final String url = clickThrough.getValue();
                // URLUtil.isValidUrl is false for null and for text without a recognised scheme,
                // so destinationUrl and destination are set together or not at all.
                if (URLUtil.isValidUrl(url)) {
                    clicks.destinationUrl = url;
                    clicks.destination = Uri.parse(url);
                }
            }
        }
        return clicks;
    }

    public Uri getDestination() {
        return destination;
    }

    public String getDestinationUrl() {
        return destinationUrl;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (!(o instanceof VastClicks)) return false;
        final VastClicks that = (VastClicks) o;
        return Objects.equals(destination, that.destination) && Objects.equals(destinationUrl, that.destinationUrl);
    }

    @Override
    public int hashCode() {
        return Objects.hash(destination, destinationUrl);
    }
}
