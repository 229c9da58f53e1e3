// Stand-in for part of the Open Measurement (OM) SDK that the Pangle ad SDK bundles under minified names (who owns a
// session's impression and media events).
package adsession;

public final class AdSessionContext2 {
    public final ImpressionOwner impressionOwner;
    public final ApiVersion apiVersion;
    public final MediaOwner mediaOwner;
    public final MediaOwner videoEventsOwner;

    private AdSessionContext2(ImpressionOwner impressionOwner, ApiVersion apiVersion, MediaOwner mediaOwner,
            MediaOwner videoEventsOwner) {
        this.impressionOwner = impressionOwner;
        this.apiVersion = apiVersion;
        this.mediaOwner = mediaOwner;
        this.videoEventsOwner = videoEventsOwner;
    }

    public static AdSessionContext2 create(ImpressionOwner impressionOwner, ApiVersion apiVersion,
            MediaOwner mediaOwner, MediaOwner videoEventsOwner) {
        if (impressionOwner == null || apiVersion == null || mediaOwner == null || videoEventsOwner == null) {
            throw new IllegalArgumentException("session owners must be set");
        }
        return new AdSessionContext2(impressionOwner, apiVersion, mediaOwner, videoEventsOwner);
    }
}
