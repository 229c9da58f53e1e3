// Stand-in for the AppLovin SDK class com.applovin.impl.sdk.network.PostbackRequest (a postback to send), which the
// first commit does not hold.
package com.applovin.impl.sdk.network;

import java.util.Map;

public class PostbackRequest {

    private final String url;
    private final String method;
    private final Map<String, String> eventParameters;
    private final boolean retryOnError;
    private final Map<String, Object> postBody;
    private final boolean persistent;

    private PostbackRequest(final Builder builder) {
        url = builder.url;
        method = builder.method;
        eventParameters = builder.eventParameters;
        retryOnError = builder.retryOnError;
        postBody = builder.postBody;
        persistent = builder.persistent;
    }

    public static Builder builder() {
        return new Builder();
    }

    public String getUrl() {
        return url;
    }

    public boolean isPersistent() {
        return persistent;
    }

    public static class Builder {

        private String url;
        private String method;
        private Map<String, String> eventParameters;
        private boolean retryOnError;
        private Map<String, Object> postBody;
        private boolean persistent;

        public Builder setUrl(final String url) {
            this.url = url;
            return this;
        }

        public Builder setMethod(final String method) {
            this.method = method;
            return this;
        }

        public Builder setEventParameters(final Map<String, String> eventParameters) {
            this.eventParameters = eventParameters;
            return this;
        }

        public Builder setRetryOnError(final boolean retryOnError) {
            this.retryOnError = retryOnError;
            return this;
        }

        public Builder setPostBody(final Map<String, Object> postBody) {
            this.postBody = postBody;
            return this;
        }

        public Builder setPersistent(final boolean persistent) {
            this.persistent = persistent;
            return this;
        }

        public PostbackRequest build() {
            return new PostbackRequest(this);
        }
    }
}
