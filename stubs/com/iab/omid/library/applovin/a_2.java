// Stand-in for the Open Measurement SDK (OMID) class com.iab.omid.library.applovin.a_2 (its debug switch), which the first commit does not hold.
package com.iab.omid.library.applovin;

public final class a_2 {

    public static boolean a = false;
}
