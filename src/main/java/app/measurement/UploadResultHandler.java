package app.measurement;

import java.util.Map;

/** Hands the answer to one bundle upload back to the EventProcessor that sent it. */
public final class UploadResultHandler implements LogSink {
    public final EventProcessor processor;
    public final String appId;

    public UploadResultHandler(EventProcessor processor, String appId) {
        this.processor = processor;
        this.appId = appId;
    }

    @Override
    public final void log(String requestId, int statusCode, Throwable error, byte[] body, Map headers) {
        this.processor.onUploadResult(this.appId, statusCode, error);
    }
}
