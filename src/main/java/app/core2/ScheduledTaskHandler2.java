/*
 * Concrete FutureCombiner that passes its listening executor, scheduled executor and state
 * listener straight to the parent constructor and adds nothing else.
 */
package app.core2;

import java.util.concurrent.ScheduledExecutorService;

public final class ScheduledTaskHandler2 extends FutureCombiner {

  public ScheduledTaskHandler2(ListeningExecutorService executorService, ScheduledExecutorService scheduledExecutorService, StateListener3 options) {
    super(executorService, scheduledExecutorService, options);
  }
}
