package app.core2;

import app.remote2.AdErrorParcel;

/** The callback ServiceStub4 hands its transactions to: completes {@link #result} with the string or the failure. */
public final class ServiceStubImpl extends ServiceStub4 {
    public final Completer<String> result = new Completer<>();

    public final void handleResult(String value) {
        result.set(value);
    }

    public final synchronized void handleFailure(String message, int code) {
        result.setException(new CodedException2(code, message));
    }

    @Override
    public final void sendEvent(AdErrorParcel error) {
        synchronized (this) {
            handleFailure(error.domain, 2);
        }
    }

    @Override
    public final void sendMessage(String message) {
        handleResult(message);
    }
}
