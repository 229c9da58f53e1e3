// Stands in for the Facebook share SDK's open-graph value container (outside code the project doesn't carry):
// a set of named values that app.json.JsonConverter writes out key by key.
package app.json.model;

import java.util.Map;

public abstract class ObjectValue {
    private final Map<String, Object> values;

    protected ObjectValue(Map<String, Object> values) {
        this.values = values;
    }

    public Map<String, Object> getValues() {
        return values;
    }
}
