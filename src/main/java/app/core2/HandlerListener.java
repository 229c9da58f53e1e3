package app.core2;

import android.os.Handler;

/** A media source's event listener with the handler its events are posted on. */
public final class HandlerListener {
    public final Handler handler;
    public final MediaEventListener listener;

    public HandlerListener(Handler handler, MediaEventListener listener) {
        this.handler = handler;
        this.listener = listener;
    }
}
