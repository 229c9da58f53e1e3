// Stand-in for the AppLovin SDK class com.applovin.impl.sdk.b.c_2, which the first commit does not hold.
package com.applovin.impl.sdk.b;

public interface c_2 {
}
