package app.core2;

import android.net.Uri;

import java.util.Map;

/** The report address: the reporting endpoint with each parameter as a query parameter. */
public final class EventBuffer implements HeaderEncoder {
    @Override
    public final String encode(Map<String, String> params) {
        Uri.Builder builder = Uri.parse(StringTable.StringDecoder.decode("", "")).buildUpon();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            builder.appendQueryParameter(entry.getKey(), entry.getValue());
        }
        return builder.build().toString();
    }
}
