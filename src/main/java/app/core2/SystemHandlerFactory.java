package app.core2;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/** The platform's clock and handlers: real time since boot, and handlers on the given looper. */
public final class SystemHandlerFactory implements HandlerFactory {
    @Override
    public long getTimeoutMillis() {
        return SystemClock.elapsedRealtime();
    }

    @Override
    public CallbackMarker2 create(Looper looper, Handler.Callback callback) {
        return new HandlerMessageSender(new Handler(looper, callback));
    }
}
