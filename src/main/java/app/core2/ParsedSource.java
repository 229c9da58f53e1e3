package app.core2;

import org.json.JSONObject;

/** A signal source's answer, parsed: its JSON. */
public class ParsedSource {
    public final JSONObject json;

    public ParsedSource(JSONObject json) {
        this.json = json;
    }
}
