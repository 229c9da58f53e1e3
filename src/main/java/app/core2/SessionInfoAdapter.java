package app.core2;

import android.os.Parcel;

import app.session.SessionInfo;
import app.strings.MessageBuilder;

/** Service side of RemoteSessionInfo over the reward the adapter reported; it takes no calls. */
public final class SessionInfoAdapter extends RemoteStub2 implements RemoteSessionInfo {
    public final SessionInfo sessionInfo;

    public SessionInfoAdapter(SessionInfo sessionInfo) {
        super(MessageBuilder.decode("", ""));
        this.sessionInfo = sessionInfo;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply) {
        return false;
    }
}
