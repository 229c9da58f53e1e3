// Stand-in for the AppLovin SDK's request under its obfuscated name com.applovin.impl.sdk.network.c_2, which the first
// commit does not hold: an address (with a backup), parameters, body, method and retry settings, built by a_2.
package com.applovin.impl.sdk.network;

import com.applovin.impl.sdk.n_2;

import java.util.Map;

import org.json.JSONObject;

public class c_2 {

    private final String url;
    private final String backupUrl;
    private final Map<String, String> parameters;
    private final String method;
    private final JSONObject body;
    private final Object defaultResponse;
    private final int retryAttempts;
    private final int timeoutMillis;
    private final int retryDelayMillis;
    private final boolean encodingEnabled;

    protected c_2(final a_2 builder) {
        url = builder.url;
        backupUrl = builder.backupUrl;
        parameters = builder.parameters;
        method = builder.method;
        body = builder.body;
        defaultResponse = builder.defaultResponse;
        retryAttempts = builder.retryAttempts;
        timeoutMillis = builder.timeoutMillis;
        retryDelayMillis = builder.retryDelayMillis;
        encodingEnabled = builder.encodingEnabled;
    }

    public static a_2 a(final n_2 sdk) {
        return new a_2();
    }

    public String a() {
        return url;
    }

    public String b() {
        return backupUrl;
    }

    /** The response a request answers with when it gets none. */
    public Object c() {
        return defaultResponse;
    }

    public static class a_2 {

        private String url;
        private String backupUrl;
        private Map<String, String> parameters;
        private String method;
        private JSONObject body;
        private Object defaultResponse;
        private int retryAttempts;
        private int timeoutMillis;
        private int retryDelayMillis;
        private boolean encodingEnabled;

        public a_2 a(final String url) {
            this.url = url;
            return this;
        }

        public a_2 c(final String backupUrl) {
            this.backupUrl = backupUrl;
            return this;
        }

        public a_2 a(final Map<String, String> parameters) {
            this.parameters = parameters;
            return this;
        }

        public a_2 b(final String method) {
            this.method = method;
            return this;
        }

        public a_2 a(final JSONObject body) {
            this.body = body;
            return this;
        }

        public a_2 d(final boolean encodingEnabled) {
            this.encodingEnabled = encodingEnabled;
            return this;
        }

        public a_2 a(final Object defaultResponse) {
            this.defaultResponse = defaultResponse;
            return this;
        }

        public a_2 a(final int retryAttempts) {
            this.retryAttempts = retryAttempts;
            return this;
        }

        public a_2 b(final int timeoutMillis) {
            this.timeoutMillis = timeoutMillis;
            return this;
        }

        public a_2 c(final int retryDelayMillis) {
            this.retryDelayMillis = retryDelayMillis;
            return this;
        }

        public c_2 a() {
            return new c_2(this);
        }
    }
}
