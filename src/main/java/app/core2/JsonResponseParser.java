/*
 * Contract for turning a string and a JSON object into AdSessionHandles, failing with
 * WrappedException4.
 */
package app.core2;

import org.json.JSONObject;

public interface JsonResponseParser {
    AdSessionHandles parse(String str, JSONObject jsonObject) throws WrappedException4;
}
