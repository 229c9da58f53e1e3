package app.core2;

import app.remote2.SdkServices;

/**
 * Declares a chainable builder for a traced event. Every setter, along with start, finish,
 * clearAll and build, returns an EventBuilder, so calls chain; isReady, isClosed and snapshot
 * report state without chaining.
 */
public interface EventBuilder {
    /** Starts the trace's clock. */
    EventBuilder start();

    EventBuilder clearAll();

    EventBuilder finish();

    boolean isReady();

    boolean isClosed();

    ConfigSnapshot snapshot();

    EventBuilder setName(String name);

    EventBuilder setKey(String key);

    EventBuilder setAuthor(String author);

    EventBuilder setTitle(String title);

    EventBuilder setCount(int count);

    EventBuilder setCause(Throwable value);

    EventBuilder setErrorMessage(String message);

    EventBuilder setError(app.remote2.AdErrorParcel error);

    EventBuilder setSuccess(boolean success);

    EventBuilder setRequestId(String requestId);

    EventBuilder setResponseId(String responseId);

    EventBuilder setConfig(AdConfigParser config);

    EventBuilder setPayload(String payload);

    EventBuilder build();
}
