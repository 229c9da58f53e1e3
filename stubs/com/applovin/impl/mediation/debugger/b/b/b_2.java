// Stand-in for the AppLovin SDK class com.applovin.impl.mediation.debugger.b.b.b_2, which the first commit does not hold.
package com.applovin.impl.mediation.debugger.b.b;

public class b_2 {
}
