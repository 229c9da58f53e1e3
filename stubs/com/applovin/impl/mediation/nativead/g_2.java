// Stand-in for the AppLovin SDK class com.applovin.impl.mediation.nativead.g_2, which the first commit does not hold.
package com.applovin.impl.mediation.nativead;

public class g_2 {
}
