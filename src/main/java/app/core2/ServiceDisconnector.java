/*
 * Tears down the owning ServiceManager's binding: it logs, unlinks the death recipient from the
 * service binder, then clears the service reference and the binding flag. The unlink reads
 * service, so it must run before service is set to null; with no service set it throws
 * NullPointerException.
 */
package app.core2;

import app.strings.StringDecoder;

public final class ServiceDisconnector extends BinderTask {
    public final ServiceBinder connection;

    @Override
    public final void releaseBinding() {
        ServiceManager client = this.connection.owner;
        client.logger.log(StringDecoder.decode("", ""));
        client.service.asBinder().unlinkToDeath(client.deathRecipient, 0);
        ServiceManager client2 = this.connection.owner;
        client2.service = null;
        client2.binding = false;
    }

    public ServiceDisconnector(ServiceBinder c1) {
        super();
        this.connection = c1;
    }
}
