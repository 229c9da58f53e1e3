// Stand-in for the AppLovin SDK interface com.applovin.sdk.AppLovinAdDisplayListener, which the first commit does not
// hold: told when an ad shows and hides; the presenters only hand it on.
package com.applovin.sdk;

public interface AppLovinAdDisplayListener {
}
