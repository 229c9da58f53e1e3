// Stand-in for the AppLovin SDK class com.applovin.impl.sdk.a.d_2, which the first commit does not hold.
package com.applovin.impl.sdk.a;

public class d_2 {
}
