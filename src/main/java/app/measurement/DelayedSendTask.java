/*
 * Defers one screen-view log: run passes the two stored ResourceInfo values, the delay and the
 * force flag to the owner's logScreenView, with null as the last argument.
 */
package app.measurement;

public final class DelayedSendTask implements Runnable {
   public final boolean force;
   public final ScreenTracker owner;
   public final ResourceInfo first;
   public final ResourceInfo second;
   public final long delayMillis;

   @Override
   public final void run() {
      this.owner.logScreenView(this.first, this.second, this.delayMillis, this.force, null);
   }

   public DelayedSendTask(ScreenTracker owner, ResourceInfo first, ResourceInfo second, long delayMillis, boolean force) {
      this.owner = owner;
      this.first = first;
      this.second = second;
      this.delayMillis = delayMillis;
      this.force = force;
   }
}
