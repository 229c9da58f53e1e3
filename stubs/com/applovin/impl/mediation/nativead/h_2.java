// Stand-in for the AppLovin SDK class com.applovin.impl.mediation.nativead.h_2, which the first commit does not hold.
package com.applovin.impl.mediation.nativead;

public interface h_2 {
}
