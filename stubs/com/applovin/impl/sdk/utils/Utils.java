// Stand-in for the AppLovin SDK class com.applovin.impl.sdk.utils.Utils, which the first commit does not hold.
package com.applovin.impl.sdk.utils;

public class Utils {
}
