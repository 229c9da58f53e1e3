// Stand-in for the AppLovin SDK class com.applovin.impl.sdk.a_2, which the first commit does not hold.
package com.applovin.impl.sdk;

public interface a_2 {
}
