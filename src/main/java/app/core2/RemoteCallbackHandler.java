/*
 * Relays mediation connection, error and state callbacks to the remote IMediaController given at
 * construction. Every callback follows the same pattern: it checks that it runs on the main
 * thread, writes a debug log line and makes one call on the remote controller. A RemoteException
 * from that call becomes a logged warning, so the callback returns normally. Several callbacks
 * share one remote call, so in those cases the remote side gets no sign of which event occurred.
 */
package app.core2;

import android.os.RemoteException;

import app.base.Preconditions;
import app.util.DebugLog;
import app.client.ClientListener;
import app.ads2.ShowAdError;
import app.mediation.ConnectionListener;
import app.mediation.ErrorListener;
import app.mediation2.SessionHandle;
import app.mediation.StateListener;
import app.strings.StringDecoder;

public final class RemoteCallbackHandler implements ConnectionListener, ErrorListener, StateListener {
    /**
     * Set once by the constructor; every callback forwards to it.
     */
    public final IMediaController remoteCallback;
    public SessionHandle sessionHandle;
    public ClientListener clientListener;

    public final void onConnect() {
        // The thread check comes first, before any logging or remote call, in this and every other
        // callback.
        Preconditions.checkMainThread(StringDecoder.decode("", ""));
        DebugLog.debugChunked(StringDecoder.decode("", ""));
        // A RemoteException means the Binder call to the other process failed. It is caught,
        // logged with the exception and not rethrown, so the listener's caller never sees the
        // failure.
        try {
            this.remoteCallback.resume();
        } catch (RemoteException e) {
            DebugLog.warnWithCaller(StringDecoder.decode("", ""), (Throwable) e);
        }
    }

    public final void onDisconnect() {
        Preconditions.checkMainThread(StringDecoder.decode("", ""));
        DebugLog.debugChunked(StringDecoder.decode("", ""));
        try {
            // onDisconnect and onSuspend both map to play(), so the remote receives the same call
            // for either event.
            this.remoteCallback.play();
        } catch (RemoteException e) {
            DebugLog.warnWithCaller(StringDecoder.decode("", ""), (Throwable) e);
        }
    }

    public final void onSuspend() {
        Preconditions.checkMainThread(StringDecoder.decode("", ""));
        DebugLog.debugChunked(StringDecoder.decode("", ""));
        try {
            this.remoteCallback.play();
        } catch (RemoteException e) {
            DebugLog.warnWithCaller(StringDecoder.decode("", ""), (Throwable) e);
        }
    }

    public final void onError() {
        Preconditions.checkMainThread(StringDecoder.decode("", ""));
        DebugLog.debugChunked(StringDecoder.decode("", "") + 0 + StringDecoder.decode("", ""));
        try {
            // The remote receives a fixed position of 0, the same 0 that is concatenated into the
            // log line above.
            this.remoteCallback.seekTo(0);
        } catch (RemoteException e) {
            DebugLog.warnWithCaller(StringDecoder.decode("", ""), (Throwable) e);
        }
    }

    public final void onPlaybackUpdate(ShowAdError error) {
        Preconditions.checkMainThread(StringDecoder.decode("", ""));
        // The error's code, message and domain are copied only to build the log message. The
        // remote side is sent the converted form from toRemoteError() instead.
        int code = error.code;
        String message = error.message;
        String domain = error.domain;
        DebugLog.debugChunked(StringDecoder.decode("", "") + code + StringDecoder.decode("", "") + message + StringDecoder.decode("", "") + domain);
        try {
            this.remoteCallback.addListener(error.toRemoteError());
        } catch (RemoteException e) {
            DebugLog.warnWithCaller(StringDecoder.decode("", ""), (Throwable) e);
        }
    }

    public final void onMetadataUpdate(ShowAdError error) {
        Preconditions.checkMainThread(StringDecoder.decode("", ""));
        int code = error.code;
        String message = error.message;
        String domain = error.domain;
        DebugLog.debugChunked(StringDecoder.decode("", "") + code + StringDecoder.decode("", "") + message + StringDecoder.decode("", "") + domain);
        try {
            // Same forwarding as onPlaybackUpdate: the metadata callback also delivers its error
            // through addListener.
            this.remoteCallback.addListener(error.toRemoteError());
        } catch (RemoteException e) {
            DebugLog.warnWithCaller(StringDecoder.decode("", ""), (Throwable) e);
        }
    }

    public final void onStateUpdate(ShowAdError error) {
        Preconditions.checkMainThread(StringDecoder.decode("", ""));
        int code = error.code;
        String message = error.message;
        String domain = error.domain;
        DebugLog.debugChunked(StringDecoder.decode("", "") + code + StringDecoder.decode("", "") + message + StringDecoder.decode("", "") + domain);
        try {
            // All three callbacks that carry an error end in this same addListener call.
            this.remoteCallback.addListener(error.toRemoteError());
        } catch (RemoteException e) {
            DebugLog.warnWithCaller(StringDecoder.decode("", ""), (Throwable) e);
        }
    }

    public final void onPrepare() {
        Preconditions.checkMainThread(StringDecoder.decode("", ""));
        DebugLog.debugChunked(StringDecoder.decode("", ""));
        try {
            // onPrepare and onReady both forward to prepare().
            this.remoteCallback.prepare();
        } catch (RemoteException e) {
            DebugLog.warnWithCaller(StringDecoder.decode("", ""), (Throwable) e);
        }
    }

    public final void onReady() {
        Preconditions.checkMainThread(StringDecoder.decode("", ""));
        DebugLog.debugChunked(StringDecoder.decode("", ""));
        try {
            this.remoteCallback.prepare();
        } catch (RemoteException e) {
            DebugLog.warnWithCaller(StringDecoder.decode("", ""), (Throwable) e);
        }
    }

    public final void onFinish() {
        Preconditions.checkMainThread(StringDecoder.decode("", ""));
        DebugLog.debugChunked(StringDecoder.decode("", ""));
        try {
            // onFinish and onClose both forward to stop().
            this.remoteCallback.stop();
        } catch (RemoteException e) {
            DebugLog.warnWithCaller(StringDecoder.decode("", ""), (Throwable) e);
        }
    }

    public final void onClose() {
        Preconditions.checkMainThread(StringDecoder.decode("", ""));
        DebugLog.debugChunked(StringDecoder.decode("", ""));
        try {
            this.remoteCallback.stop();
        } catch (RemoteException e) {
            DebugLog.warnWithCaller(StringDecoder.decode("", ""), (Throwable) e);
        }
    }

    /**
     * sessionHandle and clientListener are not set here and stay null unless assigned directly.
     */
    public RemoteCallbackHandler(IMediaController remoteCallback2) {
        this.remoteCallback = remoteCallback2;
    }
}
