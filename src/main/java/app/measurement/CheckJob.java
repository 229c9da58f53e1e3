/*
 * A delayed task that, when it runs, disconnects the analytics service client if it is still
 * connected, logging a verbose message first.
 */
package app.measurement;

import app.strings.StringDecoder;

public final class CheckJob extends DelayedTask2 {

    public final AnalyticsServiceClient service;

    public CheckJob(AnalyticsServiceClient service, AppComponents components) {
        super(components);
        this.service = service;
    }

    @Override
    public final void execute() {
        this.service.checkOnWorkerThread();
        // If the client is already disconnected, the task returns without logging or
        // disconnecting.
        if (!this.service.isConnected()) {
            return;
        }
        this.service.context.getLogger().verboseLogger.log(StringDecoder.decode("", ""));
        this.service.disconnectService();
    }
    
}
