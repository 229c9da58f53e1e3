// Stand-in for the AppLovin SDK class com.applovin.impl.mediation.h_2, which the first commit does not hold.
package com.applovin.impl.mediation;

public interface h_2 {
}
