// Stand-in for the AppLovin SDK class com.applovin.impl.mediation.debugger.ui.d.c_2, which the first commit does not hold.
package com.applovin.impl.mediation.debugger.ui.d;

public interface c_2 {
}
