/*
 * Runs DebuggerInfoTask for a caller whose callback has the SDK's short-named form, bridging the
 * two listener shapes.
 */
package com.applovin.impl.mediation.debugger.task;

import com.applovin.impl.sdk.n_2;
import com.applovin.impl.sdk.network.NetworkClient;

import org.json.JSONObject;

/**
 * {@link DebuggerInfoTask} under its short name, answering through the SDK's short-named callback.
 */
public class c_2 extends DebuggerInfoTask {

    public c_2(final com.applovin.impl.sdk.network.b_2.c_2<JSONObject> listener, final n_2 sdk) {
        // The adapter only forwards: errors reach listener.a(code, message, body) and successes
        // reach listener.a(body, status), so the argument order tells the two overloads apart.
        super(new NetworkClient.HttpResponseListener<JSONObject>() {
            @Override
            public void onErrorResponse(final int errorCode, final String message, final JSONObject response) {
                listener.a(errorCode, message, response);
            }

            @Override
            public void onResponse(final JSONObject response, final int statusCode) {
                listener.a(response, statusCode);
            }
        }, sdk);
    }
}
