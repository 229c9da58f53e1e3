package com.applovin.impl.ad;

import com.applovin.impl.sdk.AppLovinAdBase;
import com.applovin.impl.sdk.n_2;

import org.json.JSONObject;

/**
 * A parsed video ad: its companion, media files, verification data and skip offset.
 */
public class VideoAd extends AppLovinAdBase {

    private final VastCompanion companion;
    private final VastTrackingParser trackingParser;
    private final VastMediaGroupList verificationData;
    private final float skipOffset;

    public VideoAd(final JSONObject adObject, final n_2 sdk, final VastCompanion companion, final VastTrackingParser trackingParser,
                   final VastMediaGroupList verificationData, final float skipOffset) {
        super(adObject, sdk);
        this.companion = companion;
        this.trackingParser = trackingParser;
        this.verificationData = verificationData;
        this.skipOffset = skipOffset;
    }

    public VastCompanion getCompanion() {
        return companion;
    }

    public VastTrackingParser getTrackingParser() {
        return trackingParser;
    }

    public VastMediaGroupList getVerificationData() {
        return verificationData;
    }

    public float getSkipOffset() {
        return skipOffset;
    }
}
