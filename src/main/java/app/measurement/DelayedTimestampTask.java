/*
 * When run, writes the timestamp captured at construction into the settings helper's
 * sessionTimeout value, reached through the host's manager, then logs it at debug level.
 */
package app.measurement;

import app.strings.StringDecoder;

public final class DelayedTimestampTask implements Runnable {
    public final long timestamp;
    public final EventSink host;

    @Override
    public final void run() {
        this.host.manager.getSettingsHelper().sessionTimeout.setValue(this.timestamp);
        this.host.manager.getLogger().debugLogger.log(StringDecoder.decode("", ""), timestamp);

    }

    public DelayedTimestampTask(EventSink host, long timestamp) {
        this.host = host;
        this.timestamp = timestamp;
    }
}
