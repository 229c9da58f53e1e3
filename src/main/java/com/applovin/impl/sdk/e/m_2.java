/*
 * Requests a set of parameters taken from O() over the network and always ends by calling the
 * callback's a(), whether the request succeeds or fails. run() turns the map from O() into string
 * parameters, builds a request through c_2 with two URLs derived from i_2 and an empty JSON body,
 * then wraps it in an anonymous u_2 whose two overrides handle the result. On success the response
 * is handed to four i_2 helpers before the callback fires, so anything the callback triggers sees
 * the applied response.
 */
package com.applovin.impl.sdk.e;

import com.applovin.impl.sdk.utils.Utils;

import java.util.Map;

import org.json.JSONObject;

import stringtable.StringDecoder;

public class m_2 extends com.applovin.impl.sdk.e.a_2 {
    /**
     * Completion callback, notified from both the failure and the success override of the request
     * task.
     */
    private final a_2 a;

    public m_2(com.applovin.impl.sdk.n_2 sdkInstance, a_2 callback) {
        super(StringDecoder.decode("", ""), sdkInstance);
        this.a = callback;
    }

    /**
     * Static accessor that lets the anonymous u_2 subclass reach the callback through m_2.this.
     */
    public static a_2 a(m_2 task) {
        return task.a;
    }

    private Map<String, String> a() {
        // The request builder takes a Map<String, String>, so the object map from O() is
        // stringified first.
        return Utils.stringifyObjectMap(this.f.O().a(null, false, false));
    }

    @Override
    public void run() {
        Map<String, String> params = a();
        com.applovin.impl.sdk.network.c_2.a_2 requestBuilder = (com.applovin.impl.sdk.network.c_2.a_2) com.applovin.impl.sdk.network.c_2.a(this.f)
                .a(com.applovin.impl.sdk.utils.i_2.l(this.f))
                .c(com.applovin.impl.sdk.utils.i_2.m(this.f))
                .a(params)
                .b(StringDecoder.decode("", ""));
        // The body is a new empty JSONObject, and b() receives an int read from setting ds.
        u_2<JSONObject> requestTask = new u_2<JSONObject>(requestBuilder.a((Object) new JSONObject())
                .b(this.f.a(com.applovin.impl.sdk.c.b_2.ds).intValue())
                .a(), this.f) {
            @Override
            public void a(int statusCode, String message, JSONObject response) {
                if (com.applovin.impl.sdk.v_2.a()) {
                    h.e(g, StringDecoder.decode("", "") + statusCode);
                }
                // A failed request still calls the callback below, so the caller is never left
                // waiting on a non-2xx or network error.
                com.applovin.impl.sdk.v_2.i(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                m_2.a(m_2.this).a();
            }

            @Override
            public void a(JSONObject response, int statusCode) {
                // The four helpers run in this order on the same response object before the
                // callback is told the work is done.
                com.applovin.impl.sdk.utils.i_2.d(response, f);
                com.applovin.impl.sdk.utils.i_2.c(response, f);
                com.applovin.impl.sdk.utils.i_2.f(response, f);
                com.applovin.impl.sdk.utils.i_2.e(response, f);
                m_2.a(m_2.this).a();
            }
        };
        // Two settings keys, bl and bm, are attached to the request task before it is handed to
        // K().
        requestTask.a(com.applovin.impl.sdk.c.b_2.bl);
        requestTask.b(com.applovin.impl.sdk.c.b_2.bm);
        this.f.K().a(requestTask);
    }

    public interface a_2 {
        void a();
    }
}
