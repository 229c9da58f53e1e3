// Stand-in for the AppLovin SDK class com.applovin.impl.mediation.debugger.b.c.b_2, which the first commit does not hold.
package com.applovin.impl.mediation.debugger.b.c;

public class b_2 {
}
