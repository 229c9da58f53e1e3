// Stand-in for the AppLovin SDK class com.applovin.impl.sdk.utils.AdResponse, which the first commit does not hold.
package com.applovin.impl.sdk.utils;

public class AdResponse {
}
