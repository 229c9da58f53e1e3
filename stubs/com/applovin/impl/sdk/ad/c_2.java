// Stand-in for the AppLovin SDK class com.applovin.impl.sdk.ad.c_2, which the first commit does not hold.
package com.applovin.impl.sdk.ad;

public interface c_2 {
}
