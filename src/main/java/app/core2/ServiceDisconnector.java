package app.core2;

import app.strings.StringDecoder;

public final class ServiceDisconnector extends BinderTask {
    public final ServiceBinder connection;

    @Override
    public final void releaseBinding() {
        RemoteServiceClient client = this.connection.owner;
        client.logger.log(StringDecoder.decode("", ""));
        client.service.asBinder().unlinkToDeath(client.deathRecipient, 0);
        RemoteServiceClient client2 = this.connection.owner;
        client2.service = null;
        client2.bound = false;
    }

    public ServiceDisconnector(ServiceBinder c1) {
        super();
        this.connection = c1;
    }
}
