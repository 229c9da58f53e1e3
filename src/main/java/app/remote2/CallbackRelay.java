/*
 * Forwards CallbackStub2 results to the held callback. An error parcel is converted to a load
 * error and passed to its a method, and completion passes the stored value to b. A null callback
 * or value makes the matching call do nothing.
 */
package app.remote2;

public final class CallbackRelay extends CallbackStub2 {
    public final androidx.activity.result.d_2 callback;
    public final Object value;

    public CallbackRelay(androidx.activity.result.d_2 callback, Object value) {
        this.callback = callback;
        this.value = value;
    }

    @Override
    public final void notifyResult(AdErrorParcel parcel) {
        androidx.activity.result.d_2 streamCallback = callback;
        if (streamCallback != null) {
            // Nothing is sent when the callback is null.
            streamCallback.a(parcel.toLoadAdError());
        }
    }

    @Override
    public final void notifyDone() {
        androidx.activity.result.d_2 streamCallback = callback;
        if (streamCallback != null) {
            Object token = value;
            // Completion is silently dropped when no value was supplied.
            if (token != null) {
                streamCallback.b(token);
            }
        }
    }
}
