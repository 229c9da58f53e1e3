// Stand-in for the AppLovin SDK's record of postback outcomes (part of com.applovin.impl.sdk.network), which the first
// commit does not hold. Outcomes are reported to the ad network, which this build does without: they are logged only.
package com.applovin.impl.sdk.network;

import com.applovin.impl.sdk.v_2;

public class PostbackEvents {

    public void a(final String eventId, final String url, final int code, final Object response, final String errorMessage,
                  final boolean success) {
        if (v_2.a()) {
            v_2.f("PostbackEvents", "Postback " + eventId + " to " + url + (success ? " succeeded" : " failed: " + code));
        }
    }
}
