// Stand-in for the AppLovin SDK class com.applovin.impl.sdk.network.NetworkRequest (a tracking ping), which the first
// commit does not hold.
package com.applovin.impl.sdk.network;

public class NetworkRequest {

    private final String url;
    private final boolean persistent;

    private NetworkRequest(final Builder builder) {
        url = builder.url;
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
        private boolean persistent;

        public Builder setUrl(final String url) {
            this.url = url;
            return this;
        }

        public Builder setPersistent(final boolean persistent) {
            this.persistent = persistent;
            return this;
        }

        public NetworkRequest build() {
            return new NetworkRequest(this);
        }
    }
}
