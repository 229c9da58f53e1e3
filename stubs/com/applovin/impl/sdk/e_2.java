// Stand-in for the AppLovin SDK class com.applovin.impl.sdk.e_2, which the first commit does not hold.
package com.applovin.impl.sdk;

public class e_2 {
}
