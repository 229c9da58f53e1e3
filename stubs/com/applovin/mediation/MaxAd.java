// Stand-in for the AppLovin SDK class com.applovin.mediation.MaxAd, which the first commit does not hold.
package com.applovin.mediation;

public class MaxAd {
}
