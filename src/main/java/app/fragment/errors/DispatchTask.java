/*
 * Runnable that carries one payload and one exception and, when run, picks an action by kind. Kind
 * 0 treats them as an ErrorDispatcher subscriber and a BaseFragmentException and calls the
 * subscriber's handler. Any other kind passes both to a static method of another class.
 */
package app.fragment.errors;

import kotlin.jvm.internal.Intrinsics;
import strings.StringTable;

public final class DispatchTask implements Runnable {
    public final int kind;
    public final Object payload;
    public final Exception cause;

    public DispatchTask(Object obj, Exception exc, int i) {
        this.kind = i;
        this.payload = obj;
        this.cause = exc;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ErrorDispatcher.Subscriber subscriber = (ErrorDispatcher.Subscriber) this.payload;
                BaseFragmentException baseFragmentException = (BaseFragmentException) this.cause;
                // Casts and null checks run before the handler, so a wrong or missing payload
                // fails here; the exception is checked but not passed to the handler.
                Intrinsics.checkNotNull(subscriber, StringTable.StringDecoder.decode("", ""));
                Intrinsics.checkNotNull(baseFragmentException, StringTable.StringDecoder.decode("", ""));
                subscriber.handler.handle();
                return;
            default:
                com.applovin.exoplayer2.b.g_2.a_2.d((com.applovin.exoplayer2.b.g_2.a_2) this.payload, this.cause);
                return;
        }
    }
}
