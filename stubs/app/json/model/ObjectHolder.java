// Stands in for the Facebook share SDK's open-graph object (outside code the project doesn't carry): a value
// container that app.json.JsonConverter writes out as one JSON object.
package app.json.model;

import java.util.Map;

public class ObjectHolder extends ObjectValue {
    public ObjectHolder(Map<String, Object> values) {
        super(values);
    }
}
