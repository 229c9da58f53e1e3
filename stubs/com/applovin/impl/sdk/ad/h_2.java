// Stand-in for the AppLovin SDK class com.applovin.impl.sdk.ad.h_2, which the first commit does not hold.
package com.applovin.impl.sdk.ad;

public interface h_2 {
}
