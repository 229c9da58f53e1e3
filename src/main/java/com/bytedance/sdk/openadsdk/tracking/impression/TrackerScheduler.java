/*
 * Runs repeated view checks for ViewTracker objects on one background HandlerThread.
 * scheduleTracker creates the thread and its TrackerHandler when first needed, then posts the
 * tracker as a delayed message keyed by its id. Each message runs one visibility or exposure
 * check. After it, the tracker is removed from ViewTrackerManager if finished, posted again if it
 * asks to continue, or else left without a new post.
 */
package com.bytedance.sdk.openadsdk.tracking.impression;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.bytedance.sdk.component.utils.Logger2;

import stringtable.StringDecoder;

public class TrackerScheduler {
   private static TrackerHandler handler;
   private static HandlerThread handlerThread;

   public static void scheduleTracker(ViewTracker tracker) {
      if (tracker == null) {
         return;
      }

      initHandler();
      // Read into a local so that a new value in the static field cannot change the handler
      // between the null test and the post.
      TrackerHandler current = handler;
      if (current != null) {
         current.postTracker(tracker);
      }

   }

   public static void initHandler() {
      // The thread is created or recreated only while no handler exists. Once a handler is set,
      // this method returns at once, even if its thread has stopped since.
      if (handler == null) {
         try {
            HandlerThread thread = handlerThread;
            if (thread == null || !thread.isAlive()) {
               Class<TrackerScheduler> lock = TrackerScheduler.class;
               synchronized(lock) {
                  if (handlerThread == null || !handlerThread.isAlive()) {
                     // The thread and the handler are replaced together inside the lock.
                     // HandlerThread.getLooper waits until the new thread's looper is ready, so
                     // the handler is always bound to the thread just started.
                     HandlerThread newThread = new HandlerThread(StringDecoder.decode("", ""));
                     handlerThread = newThread;
                     newThread.start();
                     handler = new TrackerScheduler.TrackerHandler(handlerThread.getLooper());
                  }

               }
            }
         } catch (Throwable e) {
            // A failure is logged and leaves handler null, so scheduleTracker then drops the
            // tracker without posting it.
            Logger2.e(StringDecoder.decode("", ""), e.getMessage());
         }

      }
   }

   public static void releaseHandler() {
   }

   /**
    * Handles messages on the looper it is given, the scheduler's background thread, so the checks
    * of all trackers run one after another on that thread.
    */
   public static class TrackerHandler extends Handler {
      // Uses the tracker id as message "what" so that only one pending check exists per tracker.
      public void postTracker(ViewTracker tracker) {
         if (tracker == null) {
            return;
         }

         int id = tracker.getId();
         if (!this.hasMessages(id)) {
            Message message = Message.obtain();
            message.what = id;
            message.obj = tracker;
            // The delay is tracker.getInterval() in milliseconds.
            this.sendMessageDelayed(message, tracker.getInterval());
         }

      }

      @Override
      public void handleMessage(Message message) {
         ViewTracker tracker = (ViewTracker)message.obj;
         if (tracker == null) {
            return;
         }

         // Type 1 runs the visibility check and type 2 the exposure check. Any other type removes
         // the tracker from the manager without a check.
         int checkType = tracker.getCheckType();
         if (checkType == 1) {
            tracker.checkVisibility();
         } else if (checkType == 2) {
            tracker.checkExposure();
         } else {
            ViewTrackerManager.removeTracker(tracker.getId());
            return;
         }

         // A tracker that is neither finished nor continuing stays in the manager's map but is not
         // posted again, and a later scheduleTracker call can start it again.
         if (tracker.isFinished()) {
            ViewTrackerManager.removeTracker(tracker.getId());
         } else if (tracker.shouldContinue()) {
            this.postTracker(tracker);
         }

      }

      public TrackerHandler(Looper looper) {
         super(looper);
      }
   }
}
