// Stand-in for the AppLovin SDK class com.applovin.impl.sdk.c.d_2, which the first commit does not hold.
package com.applovin.impl.sdk.c;

public class d_2 {
}
