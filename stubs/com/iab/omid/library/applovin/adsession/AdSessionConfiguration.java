// Stand-in for the Open Measurement SDK (OMID) class com.iab.omid.library.applovin.adsession.AdSessionConfiguration, which the first commit does not hold.
package com.iab.omid.library.applovin.adsession;

import com.iab.omid.library.applovin.utils.SessionValidator;

public final class AdSessionConfiguration {

    private final CreativeType creativeType;
    private final ImpressionType impressionType;
    private final Owner impressionOwner;
    private final Owner mediaEventsOwner;
    private final boolean isolateVerificationScripts;

    private AdSessionConfiguration(final CreativeType creativeType, final ImpressionType impressionType, final Owner impressionOwner,
                                   final Owner mediaEventsOwner, final boolean isolateVerificationScripts) {
        this.creativeType = creativeType;
        this.impressionType = impressionType;
        this.impressionOwner = impressionOwner;
        this.mediaEventsOwner = mediaEventsOwner;
        this.isolateVerificationScripts = isolateVerificationScripts;
    }

    public static AdSessionConfiguration createAdSessionConfiguration(final CreativeType creativeType, final ImpressionType impressionType,
                                                                      final Owner impressionOwner, final Owner mediaEventsOwner,
                                                                      final boolean isolateVerificationScripts) {
        SessionValidator.checkNotNull(creativeType, "CreativeType is null");
        SessionValidator.checkNotNull(impressionType, "ImpressionType is null");
        SessionValidator.checkNotNull(impressionOwner, "Impression owner is null");
        SessionValidator.validateCreative(impressionOwner, creativeType, impressionType);
        return new AdSessionConfiguration(creativeType, impressionType, impressionOwner, mediaEventsOwner, isolateVerificationScripts);
    }

    public Owner getMediaEventsOwner() {
        return mediaEventsOwner;
    }
}
