// Stand-in for the AppLovin SDK class com.applovin.impl.sdk.ExtraParamsUtils, which the first commit does not hold.
package com.applovin.impl.sdk;

public class ExtraParamsUtils {
}
