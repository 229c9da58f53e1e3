/*
 * Immutable value object that carries the result of a bridge call back to the page. Instances come
 * from two paths: create() fills only data and a caller-chosen type, while Builder.build() copies
 * every field from a Builder and fixes type to 1. isInvalid() accepts only type-1 responses that
 * carry both a script and a callback id. A response made by create() therefore always counts as
 * invalid, because its script is null.
 */
package com.bytedance.sdk.component.bridge;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import stringtable.StringDecoder;

public class BridgeResponse {

    public final String url;
    public final String encoding;
    public final String script;
    public final String callbackId;
    public final String data;
    public final String html;
    /**
     * Every Builder-built response has 1 here; for create() it is whatever the caller passes.
     */
    public final int type;

    public final String title;

    public static Builder newBuilder() {
        return new Builder();
    }

    @NonNull
    @Override
    public String toString() {
        // Appends a decoded prefix, then script, callbackId, data, encoding and url in that order;
        // html, title and type never appear in the text.
        StringBuilder builder = new StringBuilder();
        builder.append(StringDecoder.decode("", ""));
        androidx.activity.result.a_2.c(builder, this.script, "", "");
        androidx.activity.result.a_2.c(builder, this.callbackId, "", "");
        androidx.activity.result.a_2.c(builder, this.data, "", "");
        androidx.activity.result.a_2.c(builder, this.encoding, "", "");
        return com.applovin.exoplayer2.e.e.h_2.c(builder, this.url, "", "");
    }


    private BridgeResponse(String data, int type) {
        // Every field except data and type is null on this path, so isInvalid() is true for any
        // response built here, whatever its type.
        html = url = encoding = script = callbackId = null;
        this.data = data;
        title = null;
        this.type = type;
    }

    public static BridgeResponse create(String data, int type) {
        return new BridgeResponse(data, type);
    }

    /**
     * Null-safe: true when response is null, when its type is not 1, or when script or callbackId
     * is null or empty, since TextUtils.isEmpty covers both.
     */
    public static boolean isInvalid(BridgeResponse response) {
        return response == null || response.type != 1 ||
                TextUtils.isEmpty(response.script) || TextUtils.isEmpty(response.callbackId);
    }

    private BridgeResponse(Builder builder) {
        this.url = Builder.getUrl(builder);
        this.encoding = Builder.getEncoding(builder);
        this.script = Builder.getScript(builder);
        this.callbackId = Builder.getCallbackId(builder);
        this.data = Builder.getData(builder);
        this.title = Builder.getTitle(builder);
        // The Builder path always yields type 1, the only type isInvalid() accepts.
        this.type = 1;
        this.html = Builder.getHtml(builder);
    }

    /**
     * Mutable collector whose fields all start null; each setter returns this for chaining, and
     * each build() call copies the current values into a new response, so one builder can produce
     * several.
     */
    public static final class Builder {

        private String url;
        private String encoding;
        private String script;
        private String callbackId;
        private String data;
        private String title;
        private String html;

        /**
         * These static accessors are how the outer private constructor reads the builder's private
         * fields.
         */
        public static String getUrl(Builder builder) {
            return builder.url;
        }

        public static String getEncoding(Builder builder) {
            return builder.encoding;
        }

        public static String getScript(Builder builder) {
            return builder.script;
        }

        public static String getCallbackId(Builder builder) {
            return builder.callbackId;
        }

        public static String getData(Builder builder) {
            return builder.data;
        }

        public static String getTitle(Builder builder) {
            return builder.title;
        }

        public static String getHtml(Builder builder) {
            return builder.html;
        }

        /**
         * Private, so a builder is obtained only through BridgeResponse.newBuilder().
         */
        private Builder() {
        }

        public Builder url(final String url) {
            this.url = url;
            return this;
        }

        public Builder encoding(final String encoding) {
            this.encoding = encoding;
            return this;
        }

        public Builder script(final String script) {
            this.script = script;
            return this;
        }

        public Builder callbackId(final String callbackId) {
            this.callbackId = callbackId;
            return this;
        }

        public Builder data(String data) {
            this.data = data;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder html(String html) {
            this.html = html;
            return this;
        }

        public BridgeResponse build() {
            return new BridgeResponse(this);
        }
    }
}
