// Stand-in for the Open Measurement SDK (OMID) class com.iab.omid.library.applovin.adsession.media.Position, which the first commit does not hold.
package com.iab.omid.library.applovin.adsession.media;

public enum Position {
    PREROLL, MIDROLL, POSTROLL, STANDALONE
}
