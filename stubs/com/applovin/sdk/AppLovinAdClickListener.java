// Stand-in for the AppLovin SDK class com.applovin.sdk.AppLovinAdClickListener, which the first commit does not hold.
package com.applovin.sdk;

public interface AppLovinAdClickListener {
}
