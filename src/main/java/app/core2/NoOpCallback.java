package app.core2;

import android.os.IBinder;

import app.wrapper.ObjectWrapper;

/** The logging module's stand-in when the module can't be loaded: takes every call and does nothing. */
public final class NoOpCallback implements RemoteControlService {
    @Override
    public final void setLevel(int level) {
    }

    @Override
    public final void reset() {
    }

    @Override
    public final void stop() {
    }

    @Override
    public final void setFlag(int flag) {
    }

    @Override
    public final void registerListener(ObjectWrapper wrapper, String token) {
    }

    @Override
    public final void sendPayload(byte[] payload) {
    }

    @Override
    public final IBinder asBinder() {
        return null;
    }
}
