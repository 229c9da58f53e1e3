/*
 * Adapts an EventListener2 to EventHandlerStub: forwardEvent passes all four arguments straight to
 * logEvent, and identityHash reports the wrapped listener's identity hash, not the wrapper's.
 */
package app.expr;

import android.os.Bundle;
import app.measurement.EventListener2;

public final class BundleCallbackWrapper extends EventHandlerStub {
    public final EventListener2 listener;

    public BundleCallbackWrapper(EventListener2 listener) {
        this.listener = listener;
    }

    @Override
    public final void forwardEvent(String string, String string2, Bundle bundle, long l) {
        this.listener.logEvent(string, string2, bundle, l);
    }

    @Override
    public final int identityHash() {
        return System.identityHashCode(this.listener);
    }
}
