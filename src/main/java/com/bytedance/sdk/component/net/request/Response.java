/*
 * An abstract HTTP response: subclasses supply the protocol, headers, lengths, status, message and
 * body. The concrete methods here are short aliases over those abstract getters (code, headers,
 * message), a 206 check, and one timestamp taken when the object is built.
 */
package com.bytedance.sdk.component.net.request;

import java.io.Closeable;
import java.io.IOException;

public abstract class Response implements Closeable {

    /**
     * Taken once, in wall-clock milliseconds, when the subclass instance is constructed; both time
     * getters return this value.
     */
    private final long responseTime = System.currentTimeMillis();

    public abstract Protocol protocol();

    public abstract String getHeader(String name, String def);

    public abstract Headers getHeaders();

    public abstract long contentLength();

    public abstract long compressedLength();

    public abstract int getStatusCode();

    public abstract boolean isSuccessful();

    public abstract String getMessage() throws IOException;

    public abstract ResponseBody body();

    @Override
    public abstract void close();

    /**
     * Delegates to getStatusCode, so a subclass only implements the abstract getter and both names
     * agree.
     */
    public int code() {
        return getStatusCode();
    }

    /** A 206 answer: part of the body, as a range request asked. */
    public boolean isPartial() {
        return getStatusCode() == 206;
    }

    public Headers headers() {
        return getHeaders();
    }

    public String message() throws IOException {
        return getMessage();
    }

    /** When the response came; the call's start isn't kept apart from it. */
    public long requestTime() {
        return responseTime;
    }

    public long responseTime() {
        return responseTime;
    }
}
