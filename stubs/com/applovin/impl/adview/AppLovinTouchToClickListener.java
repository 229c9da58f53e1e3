// Stand-in for the AppLovin SDK class com.applovin.impl.adview.AppLovinTouchToClickListener, which the first commit does not hold.
package com.applovin.impl.adview;

public interface AppLovinTouchToClickListener {
}
