/*
 * Reports a screen view to the measurement service with the wrapped activity, screen name, class
 * name and the inherited createdWallTime.
 */
package app.expr;

import android.app.Activity;
import android.os.RemoteException;
import app.base.Preconditions;
import app.wrapper.ObjectWrapper2;

/**
 * The task to log the screen view event.
 */
public final class SetCurrentScreenTask extends ExecutionTask {
    public final MeasurementService owner;
  public final Activity activity;
  public final String className;
  public final String screenName;

  /**
   * The constructor takes screenName before className, the same order in which setCurrentScreen
   * receives them.
   */
  public SetCurrentScreenTask(
      MeasurementService owner,
      Activity activity,
      String screenName,
      String className) {
    super(owner, true); this.owner = owner;
    this.activity = activity;
    this.screenName = screenName;
    this.className = className;
  }

  @Override
  public void execute() throws RemoteException {
    IMeasurementService service = this.owner.service;
    Preconditions.checkNotNull(service);
    // Passes createdWallTime, while the activity pause and stop tasks pass createdElapsedTime.
    service.setCurrentScreen(
        new ObjectWrapper2<>(
            activity),
        screenName,
        className,
        createdWallTime);
  }
}
