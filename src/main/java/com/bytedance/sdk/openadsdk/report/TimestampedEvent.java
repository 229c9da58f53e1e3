/*
 * An AdRequestInfo whose JSON form is exactly the data it was built with, which buildJson hands
 * back unchanged.
 */
package com.bytedance.sdk.openadsdk.report;

import java.text.SimpleDateFormat;
import java.util.Locale;

import org.json.JSONObject;

public class TimestampedEvent extends AdRequestInfo {

    private static final SimpleDateFormat dateFormat =
            new SimpleDateFormat(StringTable.StringDecoder.decode("", ""), 
                Locale.US);

    /**
     * Passes both arguments unchanged to the parent constructor.
     */
    public TimestampedEvent(String scopeName, JSONObject paramsJson) {
        super(scopeName, paramsJson);
    }

    @Override
    public JSONObject buildJson() {
        // Returns the inherited field itself, not a copy, so edits to the result change this
        // event's data.
        return jsonData;
    }
}
