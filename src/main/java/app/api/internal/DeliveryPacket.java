package app.api.internal;

import app.base.ServiceConfig;

/** One service-call record for the telemetry log, with the delay it may wait to be batched and the batch's size limit. */
public final class DeliveryPacket {
    public final ServiceConfig config;
    public final int statusCode;
    public final long delayMillis;
    public final int maxSize;

    public DeliveryPacket(ServiceConfig config, int statusCode, long delayMillis, int maxSize) {
        this.config = config;
        this.statusCode = statusCode;
        this.delayMillis = delayMillis;
        this.maxSize = maxSize;
    }
}
