/*
 * Pairs a future with an absolute deadline, fixed at construction from the clock's current time.
 */
package app.core2;

import app.time.Clock;

public final class DeadlineEntry {
   public final ListenableFuture source;
   public final Clock clock;
   public final long deadline;

   public DeadlineEntry(ListenableFuture source, long delay, Clock clock) {
      super();
      this.source = source;
      this.clock = clock;
      // For example, now 1000 and delay 500 give a deadline of 1500.
      this.deadline = clock.now() + delay;
   }
}
