/*
 * Handles a command that arrives on the stub. It gives the owner's shared session to the owner's
 * listener and then asks the listener's remote callback to prepare. The session wraps only the
 * first command; later commands reuse it. RemoteExceptions from the isLive query and from prepare
 * are logged, not thrown.
 */
package app.core2;

import android.os.RemoteException;

import java.util.Objects;

import app.base.Preconditions;
import stringtable.MessageBuilder;

public final class CallbackBridge extends AbstractStub {
    public final CallbackOwner owner;

    public CallbackBridge(CallbackOwner callbackOwner) {
        this.owner = callbackOwner;
    }

    @Override
    public final void onCommand(Command command) {
        CallbackOwner owner = this.owner;
        RemoteCallbackHandler remoteCallbackHandler = owner.listener;
        CustomTemplateAd securityToken;
        // The session is created once and shared by later calls.
        synchronized (owner) {
            securityToken = owner.sessionInfo;
            if (securityToken == null) {
                securityToken = new CustomTemplateAd(command);
                owner.sessionInfo = securityToken;
            }
        }
        // A null listener fails here, after the session has already been stored on the owner.
        Objects.requireNonNull(remoteCallbackHandler);
        Preconditions.checkMainThread(MessageBuilder.build("", ""));
        String build = MessageBuilder.build("", "");
        String str = null;
        try {
            // If the remote call fails, str stays null and the debug line ends in "null".
            str = securityToken.playable.isLive();
        } catch (RemoteException e) {
            Logger2.errorWithThrowable("", e);
        }
        Logger2.debugChunked(build + str);
        // The listener gets the session before prepare is called, so it stays set even if prepare
        // throws.
        remoteCallbackHandler.clientListener = securityToken;
        try {
            remoteCallbackHandler.remoteCallback.prepare();
        } catch (RemoteException e2) {
            Logger2.warnWithCaller(MessageBuilder.build("", ""), e2);
        }
    }
}
