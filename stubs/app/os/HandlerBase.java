// Stands in for Play services' internal handler base: a Handler bound to a given looper (and callback).
package app.os;

import android.os.Handler;
import android.os.Looper;

public class HandlerBase extends Handler {
    public HandlerBase(Looper looper) {
        super(looper);
    }

    public HandlerBase(Looper looper, Handler.Callback callback) {
        super(looper, callback);
    }
}
