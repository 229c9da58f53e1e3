// Stand-in for the AppLovin SDK type com.applovin.impl.sdk.ad.CachedAd, which the first commit does not hold: a served
// ad whose files are cached, with the length of the page shown after its video.
package com.applovin.impl.sdk.ad;

public interface CachedAd extends AdInfo {

    /** How long the page after the video shows, in seconds (0 when not given). */
    float getPostitialDurationSeconds();
}
