/*
 * Implements EventBuilder with no behaviour: every builder method ignores its argument and returns
 * this, so call chains keep working. isClosed is always false, isReady always true and snapshot
 * always null. Code that reads snapshot from this instance must handle null.
 */
package app.core2;

import app.remote2.AdErrorParcel;

public final class NoOpListener implements EventBuilder {

    /**
     * start returns this same instance rather than a fresh builder, so nothing from earlier
     * chained calls is kept.
     */
    @Override
    public final EventBuilder start() {
        return this;
    }

    @Override
    public final synchronized boolean isClosed() {
        return false;
    }

    @Override
    public final synchronized boolean isReady() {
        return true;
    }

    @Override
    public final synchronized ConfigSnapshot snapshot() {
        // Returns null whatever was set before, because no setter here stores anything.
        return null;
    }

    @Override
    public final EventBuilder setName(String str) {
        return this;
    }

    @Override
    public final EventBuilder setKey(String str) {
        return this;
    }

    @Override
    public final EventBuilder setAuthor(String str) {
        return this;
    }


    @Override
    public final EventBuilder setError(AdErrorParcel result) {
        return this;
    }

    @Override
    public final EventBuilder setTitle(String str) {
        return this;
    }

    @Override
    public final EventBuilder setConfig(AdConfigParser config) {
        return this;
    }

    @Override
    public final EventBuilder setCause(Throwable th) {
        return this;
    }

    @Override
    public final EventBuilder setErrorMessage(String message) {
        return this;
    }

    @Override
    public final EventBuilder setCount(int code) {
        return this;
    }

    /**
     * There is no state to clear, so clearAll only keeps the chain going.
     */
    @Override
    public final EventBuilder clearAll() {
        return this;
    }

    @Override
    public final EventBuilder setSuccess(boolean success) {
        return this;
    }

    @Override
    public final EventBuilder setRequestId(String requestId) {
        return this;
    }

    @Override
    public final EventBuilder setResponseId(String responseId) {
        return this;
    }

    /**
     * finish and build also return this, and nothing is recorded or produced.
     */
    @Override
    public final EventBuilder finish() {
        return this;
    }

    @Override
    public final EventBuilder setPayload(String payload) {
        return this;
    }

    @Override
    public final EventBuilder build() {
        return this;
    }
}
