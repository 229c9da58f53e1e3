// Stand-in for the AppLovin SDK class com.applovin.creative.MaxCreativeDebuggerActivity, which the first commit does not hold.
package com.applovin.creative;

public class MaxCreativeDebuggerActivity {
}
