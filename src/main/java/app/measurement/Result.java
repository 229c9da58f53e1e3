package app.measurement;

import java.util.Map;

/** Hands an upload's answer (its code, failure, body and headers) to the upload's callback on the worker thread. */
public final class Result implements Runnable {
    public final String requestId;
    public final LogSink callback;
    public final int responseCode;
    public final Throwable error;
    public final byte[] body;
    public final Map headers;

    public Result(String requestId, LogSink callback, int responseCode, Throwable error, byte[] body, Map headers) {
        this.requestId = requestId;
        this.callback = callback;
        this.responseCode = responseCode;
        this.error = error;
        this.body = body;
        this.headers = headers;
    }

    @Override
    public final void run() {
        this.callback.log(this.requestId, this.responseCode, this.error, this.body, this.headers);
    }
}
