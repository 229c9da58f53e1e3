/*
 * Client proxy that turns each IMediaController call into one binder transaction. Each call gets a
 * parcel from obtainRequestParcel, writes its arguments in declaration order, and sends the parcel
 * with transactVoid under a fixed code. The code and the write order together form the contract
 * with the receiving side, so neither may change on its own.
 */
package app.core2;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import strings.MessageBuilder;

/** Client side of a remote IMediaController: each call goes over with the code ServiceStub dispatches it by. */
public final class MediaControllerProxy extends RemoteProxy4 implements IMediaController {
    public MediaControllerProxy(IBinder remote) {
        // The descriptor string goes to RemoteProxy4 together with the remote binder.
        super(remote, MessageBuilder.decode("", ""));
    }

    @Override
    public final void resume() throws RemoteException {
        Parcel data = obtainRequestParcel();
        // Calls that take no arguments send the request parcel just as it was obtained.
        transactVoid(1, data);
    }

    @Override
    public final void play() throws RemoteException {
        Parcel data = obtainRequestParcel();
        transactVoid(2, data);
    }

    @Override
    public final void seekTo(int videoId) throws RemoteException {
        Parcel data = obtainRequestParcel();
        // This single int is the whole payload of code 3.
        data.writeInt(videoId);
        transactVoid(3, data);
    }

    @Override
    public final void skipToNext() throws RemoteException {
        Parcel data = obtainRequestParcel();
        transactVoid(4, data);
    }

    @Override
    public final void stop() throws RemoteException {
        Parcel data = obtainRequestParcel();
        transactVoid(5, data);
    }

    @Override
    public final void rewind() throws RemoteException {
        Parcel data = obtainRequestParcel();
        transactVoid(6, data);
    }

    @Override
    public final void fastForward() throws RemoteException {
        Parcel data = obtainRequestParcel();
        // The code here is 8, not 7: no method in this proxy sends 7, 12 or 19. The numbers
        // therefore run with gaps and must not be renumbered.
        transactVoid(8, data);
    }

    @Override
    public final void putString(String key, String value) throws RemoteException {
        Parcel data = obtainRequestParcel();
        data.writeString(key);
        // The key is written before the value, and the receiver reads them in that order.
        data.writeString(value);
        transactVoid(9, data);
    }

    @Override
    public final void sendCommand(Command command, String val) throws RemoteException {
        Parcel data = obtainRequestParcel();
        // The command is written with ParcelUtils.writeInterface, before the string that follows
        // it.
        ParcelUtils.writeInterface(data, command);
        data.writeString(val);
        transactVoid(10, data);
    }

    @Override
    public final void prepare() throws RemoteException {
        Parcel data = obtainRequestParcel();
        transactVoid(11, data);
    }

    @Override
    public final void release() throws RemoteException {
        Parcel data = obtainRequestParcel();
        transactVoid(13, data);
    }

    @Override
    public final void setPlaybackState(JsonParcelable state) throws RemoteException {
        Parcel data = obtainRequestParcel();
        // The state is written with ParcelUtils.writeParcelable, the same helper the listener
        // calls use.
        ParcelUtils.writeParcelable(data, state);
        transactVoid(14, data);
    }

    @Override
    public final void reset() throws RemoteException {
        Parcel data = obtainRequestParcel();
        transactVoid(15, data);
    }

    @Override
    public final void setSessionInfo(RemoteSessionInfo sessionInfo) throws RemoteException {
        Parcel data = obtainRequestParcel();
        // The session info is written as an interface, the same way as the command in sendCommand.
        ParcelUtils.writeInterface(data, sessionInfo);
        transactVoid(16, data);
    }

    @Override
    public final void setVolume(int videoId) throws RemoteException {
        Parcel data = obtainRequestParcel();
        // This is the same single-int payload as seekTo, but sent under code 17.
        data.writeInt(videoId);
        transactVoid(17, data);
    }

    @Override
    public final void pause() throws RemoteException {
        Parcel data = obtainRequestParcel();
        transactVoid(18, data);
    }

    @Override
    public final void skipToPrevious() throws RemoteException {
        Parcel data = obtainRequestParcel();
        transactVoid(20, data);
    }

    @Override
    public final void setMediaId(String mediaId) throws RemoteException {
        Parcel data = obtainRequestParcel();
        data.writeString(mediaId);
        transactVoid(21, data);
    }

    @Override
    public final void sendCustomAction(int m, String extras) throws RemoteException {
        Parcel data = obtainRequestParcel();
        // The int is written before the string.
        data.writeInt(m);
        data.writeString(extras);
        transactVoid(22, data);
    }

    @Override
    public final void addListener(app.remote2.AdErrorParcel listener) throws RemoteException {
        Parcel data = obtainRequestParcel();
        ParcelUtils.writeParcelable(data, listener);
        // Adding and removing a listener write the same payload and differ only in their code, 23
        // against 24.
        transactVoid(23, data);
    }

    @Override
    public final void removeListener(app.remote2.AdErrorParcel listener) throws RemoteException {
        Parcel data = obtainRequestParcel();
        ParcelUtils.writeParcelable(data, listener);
        transactVoid(24, data);
    }
}
