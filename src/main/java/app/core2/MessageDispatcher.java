/*
 * Handler whose final dispatchMessage routes through the overridable dispatchToHandler. Subclasses
 * can intercept dispatch, while the default still reaches Handler.dispatchMessage.
 */
package app.core2;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class MessageDispatcher extends Handler {
    public MessageDispatcher(Looper looper) {
        super(looper);
    }

    public void dispatchToHandler(Message message) {
        super.dispatchMessage(message);
    }

    @Override
    public final void dispatchMessage(Message msg) {
        dispatchToHandler(msg);
    }
}
