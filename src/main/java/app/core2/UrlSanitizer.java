package app.core2;

import android.content.Context;
import android.text.TextUtils;

/** Readies a click URL an ad's page hands over before it is opened or reported. */
public final class UrlSanitizer {
    /** The URL to open: none for an empty one, else the URL as the ad gave it (no placeholders are filled in here). */
    public static String sanitize(String url, Context context, boolean fromClick) {
        return TextUtils.isEmpty(url) ? null : url.trim();
    }
}
