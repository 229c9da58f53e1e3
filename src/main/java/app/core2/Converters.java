package app.core2;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

/** Turns the collected signals (a JSON object) into the stream the signal service answers with, as UTF-8 JSON text. */
public class Converters implements JsonWriter2 {
    public static final Converters CONVERTER = new Converters();

    @Override
    public Object write(Object input) {
        JSONObject signals = (JSONObject) input;
        return new ByteArrayInputStream(signals.toString().getBytes(StandardCharsets.UTF_8));
    }
}
