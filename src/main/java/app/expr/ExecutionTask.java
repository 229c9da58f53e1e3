/*
 * Runnable base for work against a MeasurementService. The constructor stamps wall-clock and
 * elapsed-realtime creation times. run skips the task through onSkipped when the service is
 * disabled; otherwise it calls the subclass's execute. Any Exception from execute is logged with
 * retryOnFailure, and then onSkipped runs.
 */
package app.expr;

import android.os.RemoteException;
import android.os.SystemClock;

import java.util.Objects;

public abstract class ExecutionTask implements Runnable {
    public final long createdElapsedTime;
    public final long createdWallTime;
    public final MeasurementService request;
    public final boolean retryOnFailure;

    public ExecutionTask(MeasurementService request, boolean retryOnFailure) {
        this.request = request;
        // Throws NullPointerException if request.clock is null; the timestamps themselves come
        // from System.currentTimeMillis and SystemClock.elapsedRealtime.
        Objects.requireNonNull(request.clock);
        long currentTimeMillis = System.currentTimeMillis();
        this.createdWallTime = currentTimeMillis;
        Objects.requireNonNull(request.clock);
        long elapsedRealtime = SystemClock.elapsedRealtime();
        this.createdElapsedTime = elapsedRealtime;
        this.retryOnFailure = retryOnFailure;
    }

    public abstract void execute() throws RemoteException;

    @Override
    public final void run() {
        if (this.request.disabled) {
            onSkipped();
            return;
        }
        try {
            execute();
        } catch (Exception e) {
            this.request.logError(e, false, this.retryOnFailure);
            onSkipped();
        }
    }

    // Called when the task is not executed or its execution failed.
    public void onSkipped() {
    }
}
