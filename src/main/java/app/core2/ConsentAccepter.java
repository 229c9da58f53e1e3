/*
 * Two shared instances with identical behaviour. Each acts as a value supplier that returns the
 * current consent flags value, and as an accepter that runs a pending callback's handler on its
 * payload no more than once.
 */
package app.core2;

import app.expr.ConsentFlags;
import app.measurement.ConfigRegistry;
import app.measurement.DeferredValue;
import app.measurement.ValueSupplier2;

public final class ConsentAccepter implements Accepter, ValueSupplier2 {
    public static final ConsentAccepter FIRST = new ConsentAccepter();
    public static final ConsentAccepter SECOND = new ConsentAccepter();

    @Override
    public Object get2() {
        DeferredValue deferredValue = ConfigRegistry.shortTimeoutMs;
        return ConsentFlags.INSTANCE.current().getValue();
    }

    @Override
    public void accept(Object obj) {
        PendingCallback pendingCallback = (PendingCallback) obj;
        if (pendingCallback.done) {
            return;
        }
        pendingCallback.handler.handle(pendingCallback.payload);
        // done is set only after handle returns, so if the handler throws, the callback stays
        // pending and a later accept will run it again.
        pendingCallback.done = true;
    }
}
