// Stand-in for the AppLovin SDK class com.applovin.impl.sdk.utils.ViewAnimator, which the first commit does not hold.
package com.applovin.impl.sdk.utils;

public class ViewAnimator {
}
