// Stand-in for the AppLovin SDK class com.applovin.impl.a.a.b.a.b_2, which the first commit does not hold.
package com.applovin.impl.a.a.b.a;

public class b_2 {
}
