package app.core2;

import app.stringtable.MessageBuilder;

public final class ServiceUnbindTask extends BaseTask {
    public final ServiceBinder owner;

    public ServiceUnbindTask(ServiceBinder serviceBinder) {
        owner = serviceBinder;
    }

    @Override
    public final void run() {
        ServiceBinder binder = owner;
        if (binder.service != null) {
            binder.logger.log(MessageBuilder.resolve("",
                    ""));
            ServiceBinder inner = owner;
            inner.context.unbindService(inner.connection);
            owner.bound = false;
            owner.service = null;
            owner.connection = null;
        }
        owner.release();
    }
}
