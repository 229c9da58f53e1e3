/*
 * Applies one of two lifecycle steps at a stored timestamp, chosen by taskType. Type 0 treats the
 * target as a ScreenTracker: it ends every running measurement and clears the last screen event.
 * Any other type treats the target as a MainThreadDispatcher. It resets the stop timer, removes a
 * pending main-thread dispatch, clears the debug flag and checks the session timeout.
 */
package app.measurement;

import app.strings.StringDecoder;
import app.core2.PendingAction;

import java.util.Objects;

public final class ServiceTask implements Runnable {
   public final LifecycleComponent target;
   public final long timestamp;
   public final int taskType;

   @Override
   public final void run() {
      switch(this.taskType) {
      case 0:
         ((ScreenTracker)this.target).context.getDispatcher().endAllMeasurements(this.timestamp);
         ((ScreenTracker)this.target).lastScreenEvent = null;
         break;
      // Every non-zero taskType takes this branch, so the target must be a MainThreadDispatcher or
      // the cast throws ClassCastException.
      default:
         MainThreadDispatcher dispatcher = (MainThreadDispatcher)this.target;
         long time = this.timestamp;
         dispatcher.checkOnWorkerThread();
         dispatcher.checkStarted();
         dispatcher.context.getLogger().verboseLogger.logWithArg(StringDecoder.decode("", ""), time);
         // The debug flag is read here before it is cleared below. Moving the clear earlier would
         // stop the flag from enabling this reset.
         if (dispatcher.context.measurementHelper.isCollectionEnabled() || dispatcher.context.getSettingsHelper().debugFlag.getValue()) {
            EventTimer2 stopTask = dispatcher.stopTask;
            stopTask.owner.checkOnWorkerThread();
            stopTask.resumeTask.cancel();
            stopTask.lastTime = time;
            stopTask.lastPauseTime = time;
         }

         PendingAction helper = dispatcher.lifecycleHelper;
         ((MainThreadDispatcher)helper.target).checkOnWorkerThread();
         DeferredDispatch pending = (DeferredDispatch)helper.value;
         if (pending != null) {
            ((MainThreadDispatcher)helper.target).mainHandler.removeCallbacks(pending);
         }

         ((MainThreadDispatcher)helper.target).context.getSettingsHelper().debugFlag.setValue(false);
         SessionTimer sessionTimer = dispatcher.startTask;
         sessionTimer.owner.checkOnWorkerThread();
         if (sessionTimer.owner.context.isConsentGranted()) {
            Objects.requireNonNull(sessionTimer.owner.context.clock);
            // The session check uses wall-clock time, not the stored timestamp.
            sessionTimer.checkSessionTimeout(System.currentTimeMillis(), false);
         }
      }

   }

   public ServiceTask(LifecycleComponent target, long timestamp, int taskType) {
      this.taskType = taskType;
      this.target = target;
      this.timestamp = timestamp;
   }
}
