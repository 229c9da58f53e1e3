package app.core2;

import java.util.concurrent.ScheduledExecutorService;

public final class ScheduledTaskHandler2 extends ScheduledTaskHandler {

  public ScheduledTaskHandler2(ListeningExecutor executorService, ScheduledExecutorService scheduledExecutorService, ScheduledTaskCallback options) {
    super(executorService, scheduledExecutorService, options);
  }
}
