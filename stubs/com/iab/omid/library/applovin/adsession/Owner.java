// Stand-in for the Open Measurement SDK (OMID) class com.iab.omid.library.applovin.adsession.Owner, which the first commit does not hold.
package com.iab.omid.library.applovin.adsession;

public enum Owner {
    NATIVE, JAVASCRIPT, NONE
}
