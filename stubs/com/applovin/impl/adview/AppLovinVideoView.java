// Stand-in for the AppLovin SDK class com.applovin.impl.adview.AppLovinVideoView, which the first commit does not hold.
package com.applovin.impl.adview;

public class AppLovinVideoView {
}
