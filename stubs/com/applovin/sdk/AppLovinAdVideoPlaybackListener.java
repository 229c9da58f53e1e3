// Stand-in for the AppLovin SDK interface com.applovin.sdk.AppLovinAdVideoPlaybackListener, which the first commit does not
// hold: told when an ad's video starts and ends; the presenters only hand it on.
package com.applovin.sdk;

public interface AppLovinAdVideoPlaybackListener {
}
