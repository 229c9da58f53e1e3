/*
 * Contract that creates a CallbackMarker2 for a Looper and callback and reports a timeout in
 * milliseconds.
 */
package app.core2;

import android.os.Handler;
import android.os.Looper;

public interface HandlerFactory {

    SystemHandlerFactory DEFAULT = new SystemHandlerFactory();

    long getTimeoutMillis();

    CallbackMarker2 create(Looper looper, Handler.Callback callback);

}
