// Stand-in for the AppLovin SDK class com.applovin.impl.sdk.utils.AdJsonUtils, which the first commit does not hold.
package com.applovin.impl.sdk.utils;

public class AdJsonUtils {
}
