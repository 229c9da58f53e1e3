// Stand-in for the AppLovin SDK's store of ad-review details (part of com.applovin.impl.sdk: what an ad-quality
// service reported about each ad served), which the first commit does not hold. That service is not part of this build,
// so no details are kept.
package com.applovin.impl.sdk;

import android.os.Bundle;

public class AdReviewInfo {

    /** The details kept for the ad served under the id: none. */
    public Bundle a(final String adServeId) {
        return null;
    }

    /** The ad-review attribute of the ad: none. */
    public String b(final Object ad) {
        return null;
    }

    /** Starts the store at the SDK's start: the ad-quality service is absent, so there is nothing to start. */
    public void a() {
    }
}
