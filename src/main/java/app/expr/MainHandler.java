package app.expr;

import android.os.Handler;
import android.os.Looper;

// MainHandler: a handler on the looper it is given (the main one, where its callers use it).
public class MainHandler extends Handler {
    public MainHandler(Looper looper) {
        super(looper);
    }
}
