// Stand-in for the AppLovin SDK class com.applovin.impl.sdk.k_2, which the first commit does not hold.
package com.applovin.impl.sdk;

public class k_2 {
}
