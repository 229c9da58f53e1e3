/*
 * Sets the manager's cached enabled flag. It logs a debug line when the flag already had the
 * requested value and a warning under the consent condition below, then always starts a new
 * session.
 */
package app.measurement;

import app.strings.StringDecoder;

public final class ToggleTask implements Runnable {
    public final EventSink owner;
    public final boolean enabled;

    public final void run() {
        boolean wasConsent = owner.manager.isConsentGranted();
        boolean wasCached = owner.manager.isCachedEnabled();
        owner.manager.cachedEnabled = enabled;
        if (wasCached == enabled) {
            owner.manager.getLogger().debugLogger.log(StringDecoder.decode("", ""), enabled);
        }
        // Warns when the consent state did not change with this update, or when it no longer
        // matches the cached enabled flag.
        if (owner.manager.isConsentGranted() == wasConsent
                || owner.manager.isConsentGranted() != owner.manager.isCachedEnabled()) {
            owner.manager.getLogger().warnLogger.log(StringDecoder.decode("", ""), enabled, Boolean.valueOf(wasConsent));
        }
        owner.startNewSession();
    }

    public ToggleTask(EventSink measurementServiceClient, boolean z) {
        this.owner = measurementServiceClient;
        this.enabled = z;
    }
}
