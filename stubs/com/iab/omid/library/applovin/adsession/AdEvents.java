// Stand-in for the Open Measurement SDK (OMID) class com.iab.omid.library.applovin.adsession.AdEvents, which the first commit does not hold.
package com.iab.omid.library.applovin.adsession;

import com.iab.omid.library.applovin.adsession.media.VastProperties;
import com.iab.omid.library.applovin.utils.SessionValidator;

/**
 * impressionOccurred and both loaded methods only run the session checks and send nothing, unlike
 * OMID, where each call passes its event on to the session's measurement script.
 */
public final class AdEvents {

    private final AdSession adSession;

    private AdEvents(final AdSession adSession) {
        this.adSession = adSession;
    }

    public static AdEvents createAdEvents(final AdSession adSession) {
        SessionValidator.checkNotNull(adSession, "AdSession is null");
        SessionValidator.checkPublisherUnset(adSession);
        SessionValidator.checkNotEnded(adSession);
        final AdEvents adEvents = new AdEvents(adSession);
        adSession.getAdSessionStatePublisher().setPrimaryAttachment(adEvents);
        return adEvents;
    }

    public void impressionOccurred() {
        SessionValidator.checkNotEnded(adSession);
        SessionValidator.validateSession(adSession);
    }

    public void loaded() {
        SessionValidator.checkNotEnded(adSession);
        SessionValidator.validateSession(adSession);
    }

    public void loaded(final VastProperties vastProperties) {
        SessionValidator.checkNotNull(vastProperties, "VastProperties is null");
        loaded();
    }
}
