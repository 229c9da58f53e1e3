// Stand-in for the AppLovin SDK class com.applovin.impl.vast.FailureReason, which the first commit does not hold.
package com.applovin.impl.vast;

public class FailureReason {
}
