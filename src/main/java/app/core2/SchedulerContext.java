/*
 * Immutable holder that bundles a scheduled executor, a listening executor, a clock and an
 * ObjectFactory so they can be passed together.
 */
package app.core2;

import java.util.concurrent.ScheduledExecutorService;

public final class SchedulerContext {
  public final ListeningExecutorService executor;
  public final Clock2 clock;
  public final ScheduledExecutorService scheduler;
  public final ObjectFactory config;

  public SchedulerContext(ScheduledExecutorService scheduler, ListeningExecutorService executor, Clock2 clock, ObjectFactory config) {
    this.scheduler = scheduler;
    this.executor = executor;
    this.clock = clock;
    this.config = config;
  }
}
