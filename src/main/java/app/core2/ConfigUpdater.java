/*
 * Keeps a threshold that starts from a configured flag value and, when updates are enabled, is
 * replaced by the count from each dispatched event's response parser.
 */
package app.core2;

import app.remote2.AdSdk;

public final class ConfigUpdater implements CallbackRegistry
{
    public int threshold;
    
    public ConfigUpdater() {
        this.threshold = (Integer) AdSdk.instance.flags.get(ConfigKeys.initialThreshold);
    }
    
    @Override
    public final synchronized void dispatchEvent(final EventPair eventPair) {
        if ((Boolean) AdSdk.instance.flags.get(ConfigKeys.thresholdUpdateEnabled)) {
            try {
                this.threshold = eventPair.metadata.responseParser.count;
            }
            catch (NullPointerException ex) {}
        }
    }
    
    @Override
    public final void addCallback(final RequestParcel requestParcel) {
    }
}
