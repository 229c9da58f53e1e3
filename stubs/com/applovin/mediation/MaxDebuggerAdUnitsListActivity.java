// Stand-in for the AppLovin MAX class com.applovin.mediation.MaxDebuggerAdUnitsListActivity (the debugger's ad units),
// which the first commit does not hold: the ad unit list the bundled SDK implements, AdUnitListActivity.
package com.applovin.mediation;

import com.applovin.impl.mediation.debugger.ui.a.AdUnitListActivity;

public class MaxDebuggerAdUnitsListActivity extends AdUnitListActivity {
}
