/*
 * Immutable pairing of a name with a JSON payload; the references are final, but the JSONObject
 * itself can still be changed by whoever holds it.
 */
package app.core2;

import org.json.JSONObject;

public final class NamedPayload {
    public final String name;

    public final JSONObject payload;

    public NamedPayload(String name, JSONObject payload) {
        this.name = name;
        this.payload = payload;
    }
}
