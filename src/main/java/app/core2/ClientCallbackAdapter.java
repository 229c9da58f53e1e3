/*
 * Forwards a delivered message to the owner's remote callback handler over a binder call, together
 * with a holder built from its command. The holder is created once per owner under the owner's
 * lock and then reused, so later commands go out with the first holder's playable.
 */
package app.core2;

import android.os.RemoteException;

import app.strings.MessageBuilder;

import java.util.Objects;

public final class ClientCallbackAdapter
        extends AbstractCallback {
    public final CallbackOwner owner;

    public ClientCallbackAdapter(CallbackOwner clientOwner) {
        this.owner = clientOwner;
    }

    @Override
    public final void onMessageDelivered(Command command, String message) {
        CallbackOwner clientOwner = this.owner;
        RemoteCallbackHandler binding = clientOwner.clickListener;
        // With no handler set on the owner, the message is dropped.
        if (binding == null) {
            return;
        }
        CustomTemplateAd commandHolder;
        // Locking on the owner means only one holder is created when two deliveries race.
        synchronized (clientOwner) {
            commandHolder = clientOwner.sessionInfo;
            if (commandHolder == null) {
                commandHolder = new CustomTemplateAd(command);
                clientOwner.sessionInfo = commandHolder;
            }
        }
        RemoteCallbackHandler remoteHandler = binding;
        Objects.requireNonNull(remoteHandler);
        try {
            remoteHandler.remoteCallback.sendCommand(commandHolder.playable, message);
        } catch (RemoteException remoteException) {
            Logger2.warnWithCaller(MessageBuilder.decode("", ""), remoteException);
        }
    }
}
