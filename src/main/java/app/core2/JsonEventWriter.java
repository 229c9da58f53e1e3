package app.core2;

import org.json.JSONObject;

public final class JsonEventWriter implements ValueWriter {
    @Override
    public final void write(final Object frag) {
        JSONObject json = (JSONObject) frag;
    }
}
