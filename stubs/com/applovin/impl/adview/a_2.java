// Stand-in for the AppLovin SDK class com.applovin.impl.adview.a_2, which the first commit does not hold.
package com.applovin.impl.adview;

public interface a_2 {
}
