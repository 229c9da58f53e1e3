package app.core2;

import android.content.Context;
import android.net.Uri;

import java.util.Map;

/** Adds an ad config's tracking options (name to value) to a tracking URL as query parameters; with none it stays as it is. */
public final class UrlDecorator {
    private UrlDecorator() {
    }

    public static String decorate(String url, Context context, Object options) {
        if (!(options instanceof Map) || ((Map) options).isEmpty()) {
            return url;
        }
        Uri.Builder builder = Uri.parse(url).buildUpon();
        for (Object entry : ((Map) options).entrySet()) {
            Map.Entry option = (Map.Entry) entry;
            builder.appendQueryParameter(String.valueOf(option.getKey()), String.valueOf(option.getValue()));
        }
        return builder.build().toString();
    }
}
