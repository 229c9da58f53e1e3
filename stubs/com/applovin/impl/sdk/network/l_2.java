// Stand-in for the AppLovin SDK class com.applovin.impl.sdk.network.l_2, which the first commit does not hold.
package com.applovin.impl.sdk.network;

public class l_2 {
}
