// Stand-in for the Google Mobile Ads AdRequest (the ad API the app calls, under the package the app names): the
// targeting of one ad request, built from a Builder. No request ever leaves the device.
package app.ads2;

import app.remote2.RequestBuilder;
import app.remote2.RequestConfig;

public class AdRequest {
    public final RequestConfig requestConfig;

    public AdRequest(Builder builder) {
        this.requestConfig = new RequestConfig(builder.options);
    }

    public static class Builder {
        public final RequestBuilder options = new RequestBuilder();

        /** Adds extras the request carries to the ad service. */
        public Builder addExtras(android.os.Bundle extras) {
            this.options.extras.putAll(extras);
            return this;
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
