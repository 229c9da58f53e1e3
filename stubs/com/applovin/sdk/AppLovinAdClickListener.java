// Stand-in for the AppLovin SDK interface com.applovin.sdk.AppLovinAdClickListener, which the first commit does not
// hold: told when an ad is clicked (adClicked).
package com.applovin.sdk;

public interface AppLovinAdClickListener {

    void adClicked(AppLovinAd ad);
}
