// Stand-in for Play services base's minified Handler subclass (a Handler on a given looper with a callback), as
// the API client manager makes its message handler from it.
package handlers;

import android.os.Handler;
import android.os.Looper;

public class BaseHandler extends Handler {
    public BaseHandler(Looper looper) {
        super(looper);
    }

    public BaseHandler(Looper looper, Handler.Callback callback) {
        super(looper, callback);
    }
}
