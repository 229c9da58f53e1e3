package app.measurement;

import app.strings.StringDecoder;

public final class ToggleTask implements Runnable {
    public final EventSink owner;
    public final boolean enabled;

    public final void run() {
        boolean wasConsent = owner.appMeasurement.isConsentGranted();
        boolean wasCached = owner.appMeasurement.isCachedEnabled();
        owner.appMeasurement.cachedEnabled = enabled;
        if (wasCached == enabled) {
            owner.appMeasurement.getLogger().debugLogger.log(StringDecoder.decode("", ""), enabled);
        }
        if (owner.appMeasurement.isConsentGranted() == wasConsent
                || owner.appMeasurement.isConsentGranted() != owner.appMeasurement.isCachedEnabled()) {
            owner.appMeasurement.getLogger().warnLogger.log(StringDecoder.decode("", ""), enabled, Boolean.valueOf(wasConsent));
        }
        owner.startNewSession();
    }

    public ToggleTask(EventSink measurementServiceClient, boolean z) {
        this.owner = measurementServiceClient;
        this.enabled = z;
    }
}
