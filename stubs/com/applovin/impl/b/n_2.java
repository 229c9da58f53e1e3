// Stand-in for the AppLovin SDK class com.applovin.impl.b.n_2, which the first commit does not hold.
package com.applovin.impl.b;

public class n_2 {
}
