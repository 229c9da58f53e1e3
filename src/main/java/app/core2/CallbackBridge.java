package app.core2;

import android.os.RemoteException;

import java.util.Objects;

import app.base.Preconditions;
import listener.Listeners;
import stringtable.MessageBuilder;
import wrapper.ListenerWrapper;

public final class CallbackBridge extends AbstractStub {
    public final CallbackOwner owner;

    public CallbackBridge(CallbackOwner callbackOwner) {
        this.owner = callbackOwner;
    }

    @Override
    public final void onCommand(Command command) {
        CallbackOwner owner = this.owner;
        Listeners.ListenerHolder listenerHolder = owner.listener;
        SessionInfo securityToken;
        // The session is created once and shared by later calls.
        synchronized (owner) {
            securityToken = owner.sessionInfo;
            if (securityToken == null) {
                securityToken = new SessionInfo(command);
                owner.sessionInfo = securityToken;
            }
        }
        RemoteCallbackHandler remoteCallbackHandler = (RemoteCallbackHandler) ((ListenerWrapper) listenerHolder).handler;
        Objects.requireNonNull(remoteCallbackHandler);
        Preconditions.checkMainThread(MessageBuilder.build("", ""));
        String build = MessageBuilder.build("", "");
        String str = null;
        try {
            str = securityToken.playable.isLive();
        } catch (RemoteException e) {
            Logger2.errorWithThrowable("", e);
        }
        Logger2.debugChunked(build + str);
        remoteCallbackHandler.clientListener = securityToken;
        try {
            remoteCallbackHandler.remoteCallback.start();
        } catch (RemoteException e2) {
            Logger2.warnWithCaller(MessageBuilder.build("", ""), e2);
        }
    }
}
