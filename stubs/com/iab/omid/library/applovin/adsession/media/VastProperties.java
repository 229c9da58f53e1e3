// Stand-in for the Open Measurement SDK (OMID) class com.iab.omid.library.applovin.adsession.media.VastProperties, which the first commit does not hold.
package com.iab.omid.library.applovin.adsession.media;

import com.iab.omid.library.applovin.utils.SessionValidator;

/**
 * Only skippability can be read back here, while OMID's class also returns the skip offset,
 * autoplay, position and a JSON form.
 */
public final class VastProperties {

    private final boolean skippable;
    private final Float skipOffset;
    private final boolean autoPlay;
    private final Position position;

    private VastProperties(final boolean skippable, final Float skipOffset, final boolean autoPlay, final Position position) {
        this.skippable = skippable;
        this.skipOffset = skipOffset;
        this.autoPlay = autoPlay;
        this.position = position;
    }

    public static VastProperties createVastPropertiesForSkippableMedia(final float skipOffset, final boolean autoPlay, final Position position) {
        SessionValidator.checkNotNull(position, "Position is null");
        return new VastProperties(true, skipOffset, autoPlay, position);
    }

    public static VastProperties createVastPropertiesForNonSkippableMedia(final boolean autoPlay, final Position position) {
        SessionValidator.checkNotNull(position, "Position is null");
        return new VastProperties(false, null, autoPlay, position);
    }

    public boolean isSkippable() {
        return skippable;
    }
}
