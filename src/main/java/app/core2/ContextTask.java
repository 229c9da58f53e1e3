package app.core2;

import android.content.Context;

import java.util.concurrent.Callable;

import stringtable.StringDecoder;

/** Reads the app id through the measurement module's method on a worker, so its caller can wait with a time limit. */
public final class ContextTask implements Callable {
    public final DynamiteBridge bridge;
    public final Context context;

    public ContextTask(DynamiteBridge bridge, Context context) {
        this.bridge = bridge;
        this.context = context;
    }

    @Override
    public final Object call() {
        return this.bridge.callMethodByName(StringDecoder.decode("", ""), this.context);
    }
}
