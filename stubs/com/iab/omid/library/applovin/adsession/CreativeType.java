// Stand-in for the Open Measurement SDK (OMID) class com.iab.omid.library.applovin.adsession.CreativeType, which the first commit does not hold.
package com.iab.omid.library.applovin.adsession;

public enum CreativeType {
    DEFINED_BY_JAVASCRIPT, HTML_DISPLAY, NATIVE_DISPLAY, VIDEO, AUDIO
}
