// Stand-in for the Open Measurement SDK (OMID) class com.iab.omid.library.applovin.adsession.FriendlyObstructionPurpose, which the first commit does not hold.
package com.iab.omid.library.applovin.adsession;

public enum FriendlyObstructionPurpose {
    VIDEO_CONTROLS, CLOSE_AD, NOT_VISIBLE, OTHER
}
