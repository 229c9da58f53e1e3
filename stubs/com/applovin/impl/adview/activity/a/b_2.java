// Stand-in for the AppLovin SDK class com.applovin.impl.adview.activity.a.b_2, which the first commit does not hold.
package com.applovin.impl.adview.activity.a;

public class b_2 {
}
