package app.core2;

import android.os.RemoteException;

import app.client.ClientEvents;
import app.handler.HandlerWrapper;
import app.strings.MessageBuilder;

import java.util.Objects;

public final class ClientCallbackAdapter
        extends AbstractCallback {
    public final ClientOwner owner;

    public ClientCallbackAdapter(ClientOwner clientOwner) {
        this.owner = clientOwner;
    }

    @Override
    public final void onMessageDelivered(Command command, String message) {
        ClientOwner clientOwner = this.owner;
        ClientEvents.ClientListener binding = clientOwner.binding;
        if (binding == null) {
            return;
        }
        CommandHolder commandHolder;
        synchronized (clientOwner) {
            commandHolder = clientOwner.cachedHolder;
            if (commandHolder == null) {
                commandHolder = new CommandHolder(command);
                clientOwner.cachedHolder = commandHolder;
            }
        }
        RemoteHandler remoteHandler = (RemoteHandler) ((HandlerWrapper) binding).handler;
        Objects.requireNonNull(remoteHandler);
        try {
            remoteHandler.remoteCallback.deliverMessage(commandHolder.command, message);
        } catch (RemoteException remoteException) {
            Logger2.warnWithCaller(MessageBuilder.decode("", ""), remoteException);
        }
    }
}
