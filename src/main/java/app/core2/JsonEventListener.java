/*
 * Listener contract joining error callbacks and named JSON events, re-declaring both methods from
 * its two parent interfaces.
 */
package app.core2;

import org.json.JSONObject;

public interface JsonEventListener extends ResultCallback4, AdEventListener2 {
    @Override
    void onError(String message);

    @Override
    void onEvent(String name, JSONObject params);
}
