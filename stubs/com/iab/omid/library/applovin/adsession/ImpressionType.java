// Stand-in for the Open Measurement SDK (OMID) class com.iab.omid.library.applovin.adsession.ImpressionType, which the first commit does not hold.
package com.iab.omid.library.applovin.adsession;

public enum ImpressionType {
    DEFINED_BY_JAVASCRIPT, UNSPECIFIED, LOADED, BEGIN_TO_RENDER, ONE_PIXEL, VIEWABLE, AUDIBLE, OTHER
}
