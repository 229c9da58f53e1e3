/*
 * An immutable URL string. parse() accepts only strings that java.net.URL accepts. The Builder
 * joins scheme, host, path and query without checking them, and url() converts the string to a
 * java.net.URL on each call.
 */
package com.bytedance.sdk.component.net.request;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * A request address; built from its parts or parsed from a string.
 */
public class HttpUrl {

    private final String url;

    private HttpUrl(String url) {
        this.url = url;
    }

    /**
     * Returns null when the input is null or when java.net.URL rejects it, for example
     * "host/path", which has no scheme. The URL object is built only to validate the string and is
     * then discarded.
     */
    public static HttpUrl parse(String url) {
        if (url == null) {
            return null;
        }
        try {
            new URL(url);
        } catch (MalformedURLException e) {
            return null;
        }
        return new HttpUrl(url);
    }

    public URL url() {
        try {
            return new URL(url);
        } catch (MalformedURLException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public String toString() {
        return url;
    }

    public static class Builder {
        private String scheme;
        private String host;
        private String encodedPath = "";
        private final StringBuilder query = new StringBuilder();

        public Builder scheme(String scheme) {
            this.scheme = scheme;
            return this;
        }

        public Builder host(String host) {
            this.host = host;
            return this;
        }

        public Builder encodedPath(String encodedPath) {
            this.encodedPath = encodedPath;
            return this;
        }

        /** Name and value come in already encoded. */
        public Builder addQueryParameter(String name, String value) {
            // The first parameter is prefixed with '?' and each later one with '&': adding a=1 and
            // then b=2 gives "?a=1&b=2".
            query.append(query.length() == 0 ? '?' : '&').append(name).append('=').append(value);
            return this;
        }

        public HttpUrl build() {
            // Adds a leading slash when one is missing: "a/b" becomes "/a/b", and the default
            // empty path becomes "/".
            String path = encodedPath.startsWith("/") ? encodedPath : "/" + encodedPath;
            return new HttpUrl(scheme + "://" + host + path + query);
        }
    }
}
