/*
 * Owns seven constraint controllers built on the application context and answers whether any of
 * them currently blocks a given work spec id. Every method holds one shared lock while touching
 * the controllers, so queries, replacement of the tracked specs and reset never interleave. While
 * specs are replaced, the manager detaches itself as each controller's callback and reattaches
 * afterwards.
 */
package app.constraints;

import android.content.Context;

import executors.TaskExecutor;

import logging.Logger2;

import specs.TaskSpec;

import trackers.ConstraintController;
import trackers.FifthConstraintController;
import trackers.FirstConstraintController;
import trackers.FourthConstraintController;
import trackers.SecondConstraintController;
import trackers.SeventhConstraintController;
import trackers.SixthConstraintController;
import trackers.ThirdConstraintController;

public final class ConstraintTrackerManager implements ConstraintController.Callback {
    public static final String TAG = Logger2.tag(StringTable.StringDecoder.decode("", ""));
    public final ConstraintController<?>[] trackers;
    public final ConstraintsCallback listener;
    public final Object lock;

    public ConstraintTrackerManager(Context context, TaskExecutor taskExecutor, ConstraintsCallback callback) {
        Context applicationContext = context.getApplicationContext();
        this.listener = callback;
        this.trackers = new ConstraintController[]{new FirstConstraintController(applicationContext, taskExecutor), new SecondConstraintController(applicationContext, taskExecutor), new ThirdConstraintController(applicationContext, taskExecutor), new FourthConstraintController(applicationContext, taskExecutor), new FifthConstraintController(applicationContext, taskExecutor), new SixthConstraintController(applicationContext, taskExecutor), new SeventhConstraintController(applicationContext, taskExecutor)};
        this.lock = new Object();
    }

    // Returns false as soon as a tracker reports an active constraint for the id.
    public final boolean isConstrained(String workSpecId) {
        synchronized (this.lock) {
            for (ConstraintController controller : this.trackers) {
                Object value = controller.currentValue;
                // A controller counts only when three things hold: it has a value yet, that value
                // is a constraining one, and the id is among those it tracks. A null value means
                // nothing is known yet and is skipped.
                if (value != null && controller.isConstrained(value) && controller.trackedIds.contains(workSpecId)) {
                    Logger2.get().log(TAG, String.format(StringTable.StringDecoder.decode("", ""), workSpecId, controller.getClass().getSimpleName()));
                    return false;
                }
            }
            // Reached when no controller blocks the id, including when none has a value yet.
            return true;
        }
    }

    public final void replaceTrackedWorkSpecs(Iterable<TaskSpec> iterable) {
        synchronized (this.lock) {
            // Detach this manager first, telling each controller with a null callback and its
            // current value, so the spec swap below runs with no callback attached.
            for (ConstraintController controller : this.trackers) {
                if (controller.callback != null) {
                    controller.callback = null;
                    controller.updateCallback(null, controller.currentValue);
                }
            }
            // Each controller receives the same iterable, so it is traversed once per controller
            // (seven times) and must be re-iterable.
            for (ConstraintController<?> controller : this.trackers) {
                controller.replace(iterable);
            }
            // Reattach this manager and hand over each controller's current value, so it sees
            // present state under the new spec set.
            for (ConstraintController controller : this.trackers) {
                if (controller.callback != this) {
                    controller.callback = this;
                    controller.updateCallback(this, controller.currentValue);
                }
            }
        }
    }

    public final void reset() {
        synchronized (this.lock) {
            for (ConstraintController controller : this.trackers) {
                // Only controllers that track something are cleared and unregistered from their
                // tracker; a reset on an already empty controller does nothing.
                if (!controller.trackedIds.isEmpty()) {
                    controller.trackedIds.clear();
                    controller.tracker.removeListener(controller);
                }
            }
        }
    }
}
