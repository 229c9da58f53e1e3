// Stand-in for the AppLovin SDK class com.applovin.impl.mediation.debugger.ui.a_2, which the first commit does not hold.
package com.applovin.impl.mediation.debugger.ui;

public interface a_2 {
}
