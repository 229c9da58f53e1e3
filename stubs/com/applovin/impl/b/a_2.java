// Stand-in for the AppLovin SDK class com.applovin.impl.b.a_2, which the first commit does not hold.
package com.applovin.impl.b;

public interface a_2 {
}
