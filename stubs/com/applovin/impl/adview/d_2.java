// Stand-in for the AppLovin SDK class com.applovin.impl.adview.d_2, which the first commit does not hold.
package com.applovin.impl.adview;

public class d_2 {
}
