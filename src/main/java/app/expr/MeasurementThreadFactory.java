package app.expr;

import java.util.concurrent.ThreadFactory;

/** Makes the measurement client's worker thread. */
public final class MeasurementThreadFactory implements ThreadFactory {
    @Override
    public final Thread newThread(Runnable runnable) {
        return new Thread(runnable);
    }
}
