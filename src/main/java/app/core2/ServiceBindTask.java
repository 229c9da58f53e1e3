/*
 * Runs a task against a bound service, starting the bind on first use. execute tells apart three
 * states of the shared ServiceManager: unbound and idle, binding in progress, and bound. It either
 * queues the wrapped task in pendingTasks or runs it at once.
 */
package app.core2;

import com.google.android.gms.tasks.TaskCompletionSource;

import ic.StringTable;

import java.util.ArrayList;

public final class ServiceBindTask extends PendingTask {
    public final PendingTask pendingTask;
    public final ServiceManager serviceManager;

    public ServiceBindTask(ServiceManager manager, TaskCompletionSource taskCompletionSource, PendingTask pendingTask) {
        super(taskCompletionSource);
        serviceManager = manager;
        this.pendingTask = pendingTask;
    }

    @Override
    public final void execute() {
        ServiceManager serviceManager = this.serviceManager;
        PendingTask pendingTask = this.pendingTask;
        // On the first request the task is queued, the connection is created and binding is set
        // before bindService, so requests arriving meanwhile take the queueing branch.
        if (serviceManager.service == null && !serviceManager.binding) {
            serviceManager.logger.log(StringTable.lookup("", ""));
            serviceManager.pendingTasks.add(pendingTask);
            serviceManager.connection = new ServiceBinder(serviceManager);
            serviceManager.binding = true;
            // Flag 1 is Context.BIND_AUTO_CREATE. If the bind cannot start, binding is cleared and
            // each queued task fails with BindFailure, then the queue is emptied so none is failed
            // twice.
            if (!serviceManager.context.bindService(serviceManager.bindIntent, serviceManager.connection, 1)) {
                serviceManager.logger.log(StringTable.lookup("", ""));
                serviceManager.binding = false;
                for (PendingTask task : (ArrayList<PendingTask>) serviceManager.pendingTasks) {
                    task.fail(new BindFailure());
                }
                serviceManager.pendingTasks.clear();
            }
        } else if (serviceManager.binding) {
            serviceManager.logger.log(StringTable.lookup("", ""));
            serviceManager.pendingTasks.add(pendingTask);
        } else {
            // With a service present, the task runs immediately without queueing.
            pendingTask.run();
        }
    }
}
