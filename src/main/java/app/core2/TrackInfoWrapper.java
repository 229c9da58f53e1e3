/*
 * Adapts a RemoteConfig2 to track-info queries. The label is always empty and isSupported is
 * always false. The flags map enabled to featured, default to hidden and forced to enabled, and
 * getTimelineInfo casts the stats field to ResponseHandler.
 */
package app.core2;

public class TrackInfoWrapper {

    public final RemoteConfig2 info;

    public TrackInfoWrapper(RemoteConfig2 info) {
        this.info = info;
    }

    public String getLabel() {
        return "";
    }

    public ResponseHandler getTimelineInfo() {
        return (ResponseHandler) info.stats;
    }

    public boolean isSupported() {
        return false;
    }

    public boolean isEnabledFlag() {
        return info.featured;
    }

    public boolean isDefaultFlag() {
        return info.hidden;
    }

    public boolean isForcedFlag() {
        return info.enabled;
    }
}
