// Stand-in for the AppLovin SDK class com.applovin.impl.sdk.network.HttpRequest, which the first commit does not hold:
// one request to the ad network (address, method, body, retries), built by its Builder.
package com.applovin.impl.sdk.network;

import com.applovin.impl.sdk.SdkInstance;

import java.util.Map;

public class HttpRequest<T> {

    /**
     * Turns a response body into the value a request asked for.
     */
    public interface Parser<T> {

        T parse(String body) throws Exception;
    }

    private String url;
    private String fallbackUrl;
    private String endpoint;
    private String method;
    private Map<String, String> parameters;
    private Map<String, String> headers;
    private Object body;
    private T defaultResponse;
    private Parser<T> parser;
    private int timeoutMillis;
    private int attemptsLeft;
    private long retryDelayMillis;
    private boolean retryable;
    private boolean cacheable = true;
    private boolean encodingEnabled;
    private boolean requiresAuth;
    private boolean exponentialBackoff;
    private int backoffExponent;
    private String currentUrl;
    private boolean gzipBody;

    public static <T> Builder<T> builder(final SdkInstance sdk) {
        return new Builder<T>();
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(final String url) {
        this.url = url;
    }

    public String getFallbackUrl() {
        return fallbackUrl;
    }

    public String getCurrentUrl() {
        return currentUrl != null ? currentUrl : url;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public void setEndpoint(final String endpoint) {
        this.endpoint = endpoint;
    }

    public String getMethod() {
        return method;
    }

    public Map<String, String> getParameters() {
        return parameters;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public Object getBody() {
        return body;
    }

    public T getDefaultResponse() {
        return defaultResponse;
    }

    public Parser<T> getParser() {
        return parser;
    }

    public int getTimeoutMillis() {
        return timeoutMillis;
    }

    public int getAttemptsLeft() {
        return attemptsLeft;
    }

    public void setAttemptsLeft(final int attemptsLeft) {
        this.attemptsLeft = attemptsLeft;
    }

    public long getRetryDelayMillis() {
        return retryDelayMillis;
    }

    public boolean isRetryable() {
        return retryable;
    }

    public boolean isCacheable() {
        return cacheable;
    }

    public boolean isEncodingEnabled() {
        return encodingEnabled;
    }

    public boolean isRequiresAuth() {
        return requiresAuth;
    }

    public boolean isExponentialBackoff() {
        return exponentialBackoff;
    }

    public int getBackoffExponent() {
        return backoffExponent;
    }

    public static class Builder<T> {

        private final HttpRequest<T> request = new HttpRequest<T>();

        public Builder<T> setUrl(final String url) {
            request.url = url;
            return this;
        }

        public Builder<T> setPrimaryUrl(final String url) {
            return setUrl(url);
        }

        public Builder<T> endpoint(final String url) {
            return setUrl(url);
        }

        public Builder<T> setFallbackUrl(final String url) {
            request.fallbackUrl = url;
            return this;
        }

        public Builder<T> setBackupUrl(final String url) {
            return setFallbackUrl(url);
        }

        public Builder<T> backupEndpoint(final String url) {
            return setFallbackUrl(url);
        }

        public Builder<T> setEndpoint(final String endpoint) {
            request.endpoint = endpoint;
            return this;
        }

        public Builder<T> setMethod(final String method) {
            request.method = method;
            return this;
        }

        public Builder<T> method(final String method) {
            return setMethod(method);
        }

        public Builder<T> setParameters(final Map<String, String> parameters) {
            request.parameters = parameters;
            return this;
        }

        public Builder<T> setQueryParams(final Map<String, String> parameters) {
            return setParameters(parameters);
        }

        public Builder<T> parameters(final Map<String, String> parameters) {
            return setParameters(parameters);
        }

        public Builder<T> setHeaders(final Map<String, String> headers) {
            request.headers = headers;
            return this;
        }

        public Builder<T> headers(final Map<String, String> headers) {
            return setHeaders(headers);
        }

        public Builder<T> setBody(final Object body) {
            request.body = body;
            return this;
        }

        public Builder<T> setJsonBody(final Object body) {
            return setBody(body);
        }

        public Builder<T> setRequestBody(final Object body) {
            return setBody(body);
        }

        public Builder<T> setPostBody(final Object body) {
            return setBody(body);
        }

        @SuppressWarnings("unchecked")
        public Builder<T> setDefaultResponse(final Object response) {
            request.defaultResponse = (T) response;
            return this;
        }

        public Builder<T> setResponseTemplate(final Object response) {
            return setDefaultResponse(response);
        }

        public Builder<T> emptyResponse(final Object response) {
            return setDefaultResponse(response);
        }

        @SuppressWarnings("unchecked")
        public Builder<T> setParser(final Parser<?> parser) {
            request.parser = (Parser<T>) parser;
            return this;
        }

        public Builder<T> setTimeoutMillis(final long timeoutMillis) {
            request.timeoutMillis = (int) timeoutMillis;
            return this;
        }

        public Builder<T> setTimeoutMs(final long timeoutMillis) {
            return setTimeoutMillis(timeoutMillis);
        }

        public Builder<T> timeoutMillis(final long timeoutMillis) {
            return setTimeoutMillis(timeoutMillis);
        }

        public Builder<T> setRetryCount(final long count) {
            request.attemptsLeft = (int) count;
            return this;
        }

        public Builder<T> setRetryAttempts(final long count) {
            return setRetryCount(count);
        }

        public Builder<T> retryCount(final long count) {
            return setRetryCount(count);
        }

        public Builder<T> setRetryDelayMs(final long delayMillis) {
            request.retryDelayMillis = delayMillis;
            return this;
        }

        public Builder<T> setRetryable(final boolean retryable) {
            request.retryable = retryable;
            return this;
        }

        public Builder<T> setRetryOnFailure(final boolean retryable) {
            return setRetryable(retryable);
        }

        public Builder<T> retryOnNoConnection(final boolean retryable) {
            return setRetryable(retryable);
        }

        public Builder<T> setCacheable(final boolean cacheable) {
            request.cacheable = cacheable;
            return this;
        }

        public Builder<T> setEncodingEnabled(final boolean enabled) {
            request.encodingEnabled = enabled;
            return this;
        }

        public Builder<T> encodeParameters(final boolean enabled) {
            return setEncodingEnabled(enabled);
        }

        public Builder<T> setRequiresAuth(final boolean requiresAuth) {
            request.requiresAuth = requiresAuth;
            return this;
        }

        public Builder<T> body(final Object body) {
            return setBody(body);
        }

        public Builder<T> gzipBody(final boolean gzip) {
            request.gzipBody = gzip;
            return this;
        }

        public HttpRequest<T> build() {
            return request;
        }
    }
}
