package app.core2;

import android.os.RemoteException;

/** Tells the measurement module that an ad unit's channel has started showing (CallbackAdapter tells it ended). */
public class ChannelStatus implements RemoteCallback3 {
    public final Object channelId;
    public final int kind;

    public ChannelStatus(Object channelId, int kind) {
        this.channelId = channelId;
        this.kind = kind;
    }

    @Override
    public final void dispatch(IRemoteAppService remote) throws RemoteException {
        remote.registerListener((String) this.channelId);
    }
}
