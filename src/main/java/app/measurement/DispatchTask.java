/*
 * A single Runnable that runs one of three jobs, chosen by kind, casting payload and target to the
 * types that job needs. Kind 0 fires a delayed task. Kind 1 deletes user data for a conditional
 * user property. Any other kind resolves an endpoint setting into an AtomicReference and wakes
 * whoever waits on it.
 */
package app.measurement;

import app.util2.MiscUtils;
import java.util.concurrent.atomic.AtomicReference;

public final class DispatchTask implements Runnable {

    public final int kind;
    public final Object payload;
    public final Object target;

    public DispatchTask(Object payload, Object target, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ((AppComponents) target).getExecutor();
                // On the main thread the task re-posts itself through the scheduler and returns
                // instead of running the job here.
                if (MiscUtils.isMainThread()) {
                    ((AppComponents) target).getScheduler().post(this);
                    return;
                }
                // A zero scheduledTime means not pending. Clearing it before execute means a
                // second run of this Runnable does not execute the job again.
                boolean pending = ((DelayedTask2) payload).scheduledTime != 0;
                ((DelayedTask2) payload).scheduledTime = 0;
                if (pending) {
                    ((DelayedTask2) payload).execute();
                    return;
                }
                return;
            case 1:
                ((MeasurementService) payload).appMeasurement.acquireLockAndCheckVersion();
                ((MeasurementService) payload).appMeasurement.deleteAllUserData((ConditionalUserProperty) target);
                return;
            default:
                // Because notify is in finally, a waiter such as TaskExecutor.waitForResult is
                // woken even when resolving the setting throws.
                synchronized ((AtomicReference) target) {
                    try {
                        EventSink manager = (EventSink) payload;
                        String appId = manager.manager.getSettings().getAppId();
                        ((AtomicReference) target).set(appId == null
                                ? (String) ConfigRegistry.endpointSetting.resolve(null)
                                : (String) ConfigRegistry.endpointSetting.resolve(manager.manager.measurementHelper.resolver.resolve(appId, ConfigRegistry.endpointSetting.name)));
                    } finally {
                        ((AtomicReference) target).notify();
                    }
                }
                return;
        }
    }
}
