// Stand-in for the AppLovin SDK class com.applovin.impl.mediation.debugger.ui.d.d_2, which the first commit does not hold.
package com.applovin.impl.mediation.debugger.ui.d;

public class d_2 {
}
