package app.core2;

import android.os.Parcel;

import app.strings2.MessageBuilder;

/** Service side of the mediation adapter's binder (RemoteTarget): each call read from its transaction and answered. */
public abstract class AbstractMediationAdapter extends RemoteStub2 implements RemoteTarget {
    public AbstractMediationAdapter() {
        super(MessageBuilder.decode("", ""));
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply) {
        return false;
    }
}
