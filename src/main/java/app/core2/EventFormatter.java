package app.core2;

import android.net.Uri;

import java.util.Map;

/** Formats an event's parameters as the query of a ping: key=value pairs, encoded and joined by '&'. */
public class EventFormatter {
    /** The encoder the offline path asks: this formatter. */
    public final EventFormatter encoder = this;

    public String format(Map<String, String> params) {
        Uri.Builder builder = new Uri.Builder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            builder.appendQueryParameter(entry.getKey(), entry.getValue());
        }
        String query = builder.build().getEncodedQuery();
        return query == null ? "" : query;
    }

    public String encode(Map<String, String> params) {
        return format(params);
    }
}
