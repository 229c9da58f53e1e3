// Stand-in for the AppLovin MAX debugger's base activity under the obfuscated name
// com.applovin.impl.mediation.debugger.ui.a_2, which the first commit does not hold: each debugger screen names the SDK
// it shows.
package com.applovin.impl.mediation.debugger.ui;

import android.app.Activity;

import com.applovin.impl.sdk.n_2;

public abstract class a_2 extends Activity {

    public abstract n_2 getSdk();
}
