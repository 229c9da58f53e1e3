// Stand-in for the AppLovin SDK class com.applovin.impl.a.a.a.a_2, which the first commit does not hold.
package com.applovin.impl.a.a.a;

public interface a_2 {
}
