/*
 * Unbinds the owner's service if one is connected and clears its binding state, then calls release
 * in either case.
 */
package app.core2;

import app.stringtable.MessageBuilder;

public final class ServiceUnbindTask extends PendingTask {
    public final ServiceManager owner;

    public ServiceUnbindTask(ServiceManager serviceBinder) {
        owner = serviceBinder;
    }

    @Override
    public final void execute() {
        ServiceManager binder = owner;
        if (binder.service != null) {
            binder.logger.log(MessageBuilder.resolve("",
                    ""));
            ServiceManager inner = owner;
            inner.context.unbindService(inner.connection);
            // These fields are reset so the owner reads as unbound.
            owner.binding = false;
            owner.service = null;
            owner.connection = null;
        }
        owner.release();
    }
}
