package app.core2;

import android.os.IBinder;

import strings.MessageBuilder;

/** Client side of a remote RemoteSessionInfo (the reward an adapter reported); the interface takes no calls. */
public final class SessionInfoProxy extends RemoteProxy4 implements RemoteSessionInfo {
    public SessionInfoProxy(IBinder remote) {
        super(remote, MessageBuilder.decode("", ""));
    }
}
