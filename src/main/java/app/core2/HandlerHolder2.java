/*
 * Pairs a Handler with a MediaEventReporter, plus a public ready flag that starts false.
 */
package app.core2;

import android.os.Handler;

public final class HandlerHolder2 {
    public final Handler handler;
    public final MediaEventReporter listener;
    public boolean ready;

    public HandlerHolder2(Handler handler, MediaEventReporter listener) {
        this.handler = handler;
        this.listener = listener;
    }
}
