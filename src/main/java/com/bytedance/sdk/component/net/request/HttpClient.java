/*
 * An HTTP client that is configured once through its Builder and is immutable after that. It holds
 * connect, read and write timeouts with their units, an ordered list of interceptors and a tag.
 * newCall wraps a request in an HttpCall that runs on this client's own ThreadPoolDispatcher.
 * newBuilder starts a new builder from this client's settings, so a variant client can be made
 * without changing the original.
 */
package com.bytedance.sdk.component.net.request;

import com.bytedance.sdk.component.net.request.urlconnection.HttpCall;
import com.bytedance.sdk.component.net.request.urlconnection.ThreadPoolDispatcher;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Makes calls over HttpURLConnection with the timeouts and interceptors it was built with.
 */
public class HttpClient {

    public final long connectTimeout;
    public final TimeUnit connectTimeoutUnit;
    public final long readTimeout;
    public final TimeUnit readTimeoutUnit;
    public final long writeTimeout;
    public final TimeUnit writeTimeoutUnit;
    public final List<Interceptor> interceptors;
    public final String tag;
    /**
     * Created per client instance. A client made through newBuilder().build() gets a new
     * dispatcher rather than sharing this one.
     */
    private final Dispatcher dispatcher = new ThreadPoolDispatcher();

    private HttpClient(Builder builder) {
        this.connectTimeout = builder.connectTimeout;
        this.connectTimeoutUnit = builder.connectTimeoutUnit;
        this.readTimeout = builder.readTimeout;
        this.readTimeoutUnit = builder.readTimeoutUnit;
        this.writeTimeout = builder.writeTimeout;
        this.writeTimeoutUnit = builder.writeTimeoutUnit;
        // Copies the builder's interceptor list, so interceptors added to the builder after
        // build() do not reach this client.
        this.interceptors = new ArrayList<>(builder.interceptors);
        this.tag = builder.tag;
    }

    /** A builder that starts from this client's timeouts and interceptors. */
    public Builder newBuilder() {
        // Copies the tag, the three timeouts with their units and every interceptor in their
        // current order. Interceptors added to the returned builder are placed after the copied
        // ones.
        Builder builder = new Builder(tag)
                .connectTimeout(connectTimeout, connectTimeoutUnit)
                .readTimeout(readTimeout, readTimeoutUnit)
                .writeTimeout(writeTimeout, writeTimeoutUnit);
        builder.interceptors.addAll(interceptors);
        return builder;
    }

    public Call2 newCall(Request request) {
        // Attaches this client to the request before the call is created, so the same Request
        // object gets the config of whichever client made the last call with it.
        request.setConfig(this);
        return new HttpCall(request, dispatcher);
    }

    public Dispatcher getDispatcher() {
        return dispatcher;
    }

    public static class Builder {
        private long connectTimeout;
        private TimeUnit connectTimeoutUnit;
        private long readTimeout;
        private TimeUnit readTimeoutUnit;
        private long writeTimeout;
        private TimeUnit writeTimeoutUnit;
        private final List<Interceptor> interceptors = new ArrayList<>();
        private String tag;

        /**
         * A builder made this way has no tag, every timeout is 0 and every unit is null until it
         * is set.
         */
        public Builder() {
        }

        /** A builder for a client known by the given tag. */
        public Builder(String tag) {
            this.tag = tag;
        }

        public Builder connectTimeout(long timeout, TimeUnit unit) {
            this.connectTimeout = timeout;
            this.connectTimeoutUnit = unit;
            return this;
        }

        public Builder readTimeout(long timeout, TimeUnit unit) {
            this.readTimeout = timeout;
            this.readTimeoutUnit = unit;
            return this;
        }

        public Builder writeTimeout(long timeout, TimeUnit unit) {
            this.writeTimeout = timeout;
            this.writeTimeoutUnit = unit;
            return this;
        }

        /**
         * Interceptors are stored in the order they are added, and duplicates are kept.
         */
        public Builder addInterceptor(Interceptor interceptor) {
            interceptors.add(interceptor);
            return this;
        }

        public HttpClient build() {
            return new HttpClient(this);
        }
    }
}
