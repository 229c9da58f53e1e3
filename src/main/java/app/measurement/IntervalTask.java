/*
 * Delayed task that, on the worker thread, records the owning timer's elapsed time and then ends
 * every dispatcher measurement at the current elapsed-realtime clock. The clock is read separately
 * for each step, so the two times can differ slightly.
 */
package app.measurement;

import android.os.SystemClock;

import java.util.Objects;

public final class IntervalTask extends DelayedTask2 {
   public final EventTimer2 owner2;

   @Override
   public final void execute() {
      EventTimer2 timer = this.owner2;
      timer.owner.checkOnWorkerThread();
      Objects.requireNonNull(timer.owner.context.clock);
      timer.recordElapsed(false, false, SystemClock.elapsedRealtime());
      EventTimer dispatcher = timer.owner.context.getDispatcher();
      Objects.requireNonNull(timer.owner.context.clock);
      dispatcher.endAllMeasurements(SystemClock.elapsedRealtime());
   }

   public IntervalTask(EventTimer2 owner2, AppComponents components) {
      super(components);
      this.owner2 = owner2;
   }
}
