package app.core2;

import android.os.Handler;
import android.os.Looper;

/** A handler on the looper of a thread of its own (the panorama view's sensor thread). */
public class LooperHandler extends Handler {
    public LooperHandler(Looper looper) {
        super(looper);
    }
}
