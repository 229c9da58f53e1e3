// Stand-in for the AppLovin SDK class com.applovin.impl.mediation.b.b_2, which the first commit does not hold.
package com.applovin.impl.mediation.b;

public class b_2 {
}
