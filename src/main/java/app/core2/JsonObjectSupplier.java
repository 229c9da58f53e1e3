/*
 * A provider whose get picks its product by kind. Kind 0 parses the session config's url field as
 * a JSONObject, and any other kind wraps a merged set in a ClockSource.
 */
package app.core2;

import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonObjectSupplier implements Provider3 {
    public final int kind;
    public final Supplier source;

    public JsonObjectSupplier(Supplier source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                RemoteConfig2 config = ((SessionProvider) this.source).getSession();
                try {
                    // Text that is not valid JSON yields null instead of an exception.
                    return new JSONObject(config.url);
                } catch (JSONException e) {
                    return null;
                }
            default:
                // Here source must be a SetMerger, whereas kind 0 needs a SessionProvider; a wrong
                // type fails the cast.
                Set set = ((SetMerger) this.source).get();
                return new ClockSource(set);
        }
    }
}
