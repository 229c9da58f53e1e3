// Stand-in for the AppLovin MAX class com.applovin.mediation.MaxDebuggerActivity (the mediation debugger's screen),
// which the first commit does not hold: the debugger list the bundled SDK implements, DebuggerListActivity.
package com.applovin.mediation;

import com.applovin.impl.mediation.debugger.ui.b.DebuggerListActivity;

public class MaxDebuggerActivity extends DebuggerListActivity {
}
