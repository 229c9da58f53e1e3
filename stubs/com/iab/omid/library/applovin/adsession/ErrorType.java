// Stand-in for the Open Measurement SDK (OMID) class com.iab.omid.library.applovin.adsession.ErrorType, which the first commit does not hold.
package com.iab.omid.library.applovin.adsession;

public enum ErrorType {
    GENERIC, VIDEO
}
