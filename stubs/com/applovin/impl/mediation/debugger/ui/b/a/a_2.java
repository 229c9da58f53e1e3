// Stand-in for the AppLovin SDK class com.applovin.impl.mediation.debugger.ui.b.a.a_2, which the first commit does not hold.
package com.applovin.impl.mediation.debugger.ui.b.a;

public interface a_2 {
}
