// Stand-in for the AppLovin SDK class com.applovin.mediation.MaxAdListener, which the first commit does not hold.
package com.applovin.mediation;

public interface MaxAdListener {
}
