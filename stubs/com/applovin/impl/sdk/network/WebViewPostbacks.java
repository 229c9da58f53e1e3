// Stand-in for the AppLovin SDK's service that fires postbacks from a web view (part of com.applovin.impl.sdk.network),
// which the first commit does not hold. The ad network is not reached in this build: each postback fails as
// unreachable.
package com.applovin.impl.sdk.network;

import com.applovin.sdk.AppLovinPostbackListener;

public class WebViewPostbacks {

    public void a(final l_2 request, final AppLovinPostbackListener listener) {
        listener.onPostbackFailure(request.a(), HttpClient.NO_NETWORK);
    }
}
