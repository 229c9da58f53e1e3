// Stand-in for the Open Measurement SDK (OMID) class com.iab.omid.library.applovin.adsession.media.MediaEvents, which the first commit does not hold.
package com.iab.omid.library.applovin.adsession.media;

import com.iab.omid.library.applovin.adsession.AdSession;
import com.iab.omid.library.applovin.utils.SessionValidator;

public final class MediaEvents {

    private final AdSession adSession;

    private MediaEvents(final AdSession adSession) {
        this.adSession = adSession;
    }

    public static MediaEvents createMediaEvents(final AdSession adSession) {
        SessionValidator.checkNotNull(adSession, "AdSession is null");
        SessionValidator.checkNotStarted(adSession);
        SessionValidator.checkPublisherNotSet(adSession);
        final MediaEvents mediaEvents = new MediaEvents(adSession);
        adSession.getAdSessionStatePublisher().setSecondaryAttachment(mediaEvents);
        return mediaEvents;
    }

    private void check() {
        SessionValidator.checkReadyForEvents(adSession);
    }

    /**
     * Unlike OMID, start here publishes no event and ignores the volume, which OMID requires to
     * lie between 0 and 1; the other event methods likewise only check the session state.
     */
    public void start(final float duration, final float mediaPlayerVolume) {
        if (duration <= 0) {
            throw new IllegalArgumentException("Invalid Media duration");
        }
        check();
    }

    public void firstQuartile() {
        check();
    }

    public void midpoint() {
        check();
    }

    public void thirdQuartile() {
        check();
    }

    public void complete() {
        check();
    }

    public void pause() {
        check();
    }

    public void resume() {
        check();
    }

    public void bufferStart() {
        check();
    }

    public void bufferFinish() {
        check();
    }

    public void skipped() {
        check();
    }

    public void volumeChange(final float mediaPlayerVolume) {
        check();
    }

    public void adUserInteraction(final InteractionType interactionType) {
        SessionValidator.checkNotNull(interactionType, "InteractionType is null");
        check();
    }
}
