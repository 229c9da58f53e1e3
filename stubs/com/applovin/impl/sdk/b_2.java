// Stand-in for the AppLovin SDK class com.applovin.impl.sdk.b_2, which the first commit does not hold.
package com.applovin.impl.sdk;

public class b_2 {
}
