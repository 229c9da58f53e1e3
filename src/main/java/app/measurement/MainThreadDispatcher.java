/*
 * Owns three actions created with itself as host, plus a main-looper handler that initMainHandler
 * creates once, lazily, on the worker thread; shouldRun always reports false.
 */
package app.measurement;

import android.os.Looper;

import app.core2.PendingAction;
import app.expr.MainHandler;

public final class MainThreadDispatcher extends LifecycleComponent {
    public final SessionTimer startTask = new SessionTimer(this);
    public final EventTimer2 stopTask = new EventTimer2(this);
    public final PendingAction lifecycleHelper = new PendingAction(this);
    public MainHandler mainHandler;

    public MainThreadDispatcher(MeasurementManager measurementManager) {
        super(measurementManager);
    }

    public final void initMainHandler() {
        checkOnWorkerThread();
        if (this.mainHandler == null) {
            this.mainHandler = new MainHandler(Looper.getMainLooper());
        }
    }

    @Override
    public final boolean shouldRun() {
        return false;
    }
}
