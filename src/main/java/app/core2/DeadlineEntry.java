package app.core2;

public final class DeadlineEntry {
   public final ListenableFuture source;
   public final Timing.Clock clock;
   public final long deadline;

   public DeadlineEntry(ListenableFuture source, long delay, Timing.Clock clock) {
      super();
      this.source = source;
      this.clock = clock;
      this.deadline = clock.now() + delay;
   }
}
