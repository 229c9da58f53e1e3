package app.core2;

import org.json.JSONObject;

/** The response header of an ad's configuration: its JSON (handed to adapters as text), its id and the value its handlers key on. */
public class HeaderInfo extends JsonWrapper {
    public String id;
    public String value;

    public HeaderInfo(JSONObject data) {
        super(data);
    }
}
