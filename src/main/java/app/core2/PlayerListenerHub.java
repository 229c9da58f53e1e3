/*
 * Fans player events out to listeners held in seven AtomicReferences, so each listener can be
 * installed or swapped apart from the events arriving. Events for the remote listener in
 * remoteRef, or for the binder proxy in exoRef, are sent directly when the reference is set and
 * skipped when it is null. A RemoteException or NullPointerException from that call is logged, not
 * thrown, so the rest of the method still runs. Other events go to AtomicUpdater.set as an action
 * or value for the target reference.
 */
package app.core2;

import android.os.Parcel;
import android.os.RemoteException;

import app.remote2.AdErrorParcel;
import app.remote2.VersionInfo;
import app.report.ErrorReporter;
import app.state.CodeHolder;
import app.text.StringTable;

import java.util.concurrent.atomic.AtomicReference;

public final class PlayerListenerHub extends DeprecatedStub implements Runnable2,
        PlaybackStateListener, EventListener, PrepareListener,
        EventListener3, Acceptor, ErrorListener, Releasable {

    /**
     * Stopped at the start of onPause.
     */
    public final TaskHolder bridge;
    /**
     * Written only through setSource; unsupported passes it an action that expects a
     * DeprecatedStub.
     */
    public final AtomicReference sourceRef = new AtomicReference();
    public final AtomicReference readyRef = new AtomicReference();
    /**
     * Actions sent here cast the held value to IResultCallback.
     */
    public final AtomicReference playbackRef = new AtomicReference();
    /**
     * Read directly and cast to RemotePlayerListener by most event methods.
     */
    public final AtomicReference remoteRef = new AtomicReference();
    public final AtomicReference errorRef = new AtomicReference();
    /**
     * Cast to RemoteProxy4 in onMetadata, which sends it a raw binder transaction.
     */
    public final AtomicReference exoRef = new AtomicReference();
    public final AtomicReference videoRef = new AtomicReference();

    public PlayerListenerHub(TaskHolder bridge) {
        this.bridge = bridge;
    }

    @Override
    public final void release() {
        // Only the remote listener is told of release; the other references are left as they are.
        Object remote = remoteRef.get();
        if (remote != null) {
            try {
                ((RemotePlayerListener) remote).onRelease();
            } catch (RemoteException e) {
                // Binder failures and a null inside the listener are logged through two different
                // helpers; either way release returns normally.
                Logger2.warnWithCaller(StringTable.decode("", ""), e);
            } catch (NullPointerException e) {
                Logger2.warnWithThrowable(StringTable.decode("", ""), e);
            }
        }
    }

    @Override
    public final void onPause() {
        // The bridge task stops before any listener hears of the pause, and the result callback is
        // dismissed before the remote listener's onPause.
        bridge.stop();

        Object callback = this.playbackRef.get();
        if (callback != null) {
            try {
                ((IResultCallback) callback).onDismiss();
            } catch (RemoteException e) {
                Logger2.warnWithCaller(StringTable.decode("", ""), e);
            } catch (NullPointerException e) {
                Logger2.warnWithThrowable(StringTable.decode("", ""), e);
            }
        }

        Object remote = this.remoteRef.get();
        if (remote != null) {
            try {
                ((RemotePlayerListener) remote).onPause();
            } catch (RemoteException e) {
                Logger2.warnWithCaller(StringTable.decode("", ""), e);
            } catch (NullPointerException e) {
                Logger2.warnWithThrowable(StringTable.decode("", ""), e);
            }
        }
    }


    @Override
    public final void onReset() {
    }


    @Override
    public final void onPrepared() {
        // Readiness is recorded in readyRef before the remote listener hears onPrepared.
        AtomicUpdater.set(readyRef, SingletonSupplier.instance);
        Object remote = remoteRef.get();
        if (remote != null) {
            try {
                ((RemotePlayerListener) remote).onPrepared();
            } catch (RemoteException e) {
                Logger2.warnWithCaller(StringTable.decode("", ""), e);
            } catch (NullPointerException e) {
                Logger2.warnWithThrowable(StringTable.decode("", ""), e);
            }
        }

    }

    @Override
    public final void onStart() {
        // Three steps in this order: the ValueSupplier action on playbackRef, the remote
        // listener's onComplete, then an onLoaded action on playbackRef.
        AtomicUpdater.set(playbackRef, ValueSupplier.instance);
        Object rem = remoteRef.get();
        if (rem != null) {
            try {
                ((RemotePlayerListener) rem).onComplete();
            } catch (RemoteException e) {
                Logger2.warnWithCaller(StringTable.decode("", ""), e);
            } catch (NullPointerException e) {
                Logger2.warnWithThrowable(StringTable.decode("", ""), e);
            }
        }

        AtomicUpdater.set(playbackRef, (v) -> ((IResultCallback) v).onLoaded());

    }

    @Override
    public final void onStop() {
        // Only the result callback is told of a stop; the remote listener gets nothing here.
        AtomicUpdater.set(playbackRef, (v) -> ((IResultCallback) v).onClose());
    }

    @Override
    public final void onResume() {
        Object rem = remoteRef.get();
        if (rem != null) {
            try {
                ((RemotePlayerListener) rem).onResume();
            } catch (RemoteException e) {
                Logger2.warnWithCaller(StringTable.decode("", ""), e);
            } catch (NullPointerException e) {
                Logger2.warnWithThrowable(StringTable.decode("", ""), e);
            }
        }
    }

    @Override
    public final void perform() {
        Object rem = remoteRef.get();
        if (rem != null) {
            try {
                ((RemotePlayerListener) rem).onBuffering();
            } catch (RemoteException e) {
                Logger2.warnWithCaller(StringTable.decode("", ""), e);
            } catch (NullPointerException e) {
                Logger2.warnWithThrowable(StringTable.decode("", ""), e);
            }
        }
    }

    @Override
    public final void onStateChanged(AdErrorParcel error) {
        // The code is read once and shared by the CodeHolder and the StateSetter.
        int status = error.code;
        // readyRef receives two items in order: a KindedConsumer built from the whole error, then
        // a CodeHolder holding only its code.
        AtomicUpdater.set(readyRef, new KindedConsumer(error, 1));
        AtomicUpdater.set(readyRef, new CodeHolder(status));
        AtomicUpdater.set(remoteRef, new StateSetter(status, 1));
    }

    @Override
    public final void onMetadata(Metadata metadata, String key, String value) {
        // The metadata goes to four places in turn: playbackRef, errorRef together with both
        // strings, the remote listener, and the exoRef proxy.
        AtomicUpdater.set(playbackRef, new ResponseHandler(metadata));
        AtomicUpdater.set(errorRef, new MetadataHolder(metadata, key, value));

        Object remote = remoteRef.get();
        if (remote != null) {
            try {
                ((RemotePlayerListener) remote).onMetadata(metadata);
            } catch (RemoteException e) {
                Logger2.warnWithCaller(StringTable.decode("", ""), e);
            } catch (NullPointerException e) {
                Logger2.warnWithThrowable(StringTable.decode("", ""), e);
            }
        }

        // Forwards the metadata and both strings as a binder transaction
        Object exo = this.exoRef.get();
        if (exo != null) {
            try {
                RemoteProxy4 childCallback = (RemoteProxy4) exo;
                // The write order of metadata, key, then value must match the order in which the
                // receiving side reads them.
                Parcel parcel = childCallback.obtainRequestParcel();
                ParcelUtils.writeParcelable(parcel, metadata);
                parcel.writeString(key);
                parcel.writeString(value);
                childCallback.transactVoid(2, parcel);
            } catch (RemoteException e) {
                Logger2.warnWithCaller(StringTable.decode("", ""), e);
            } catch (NullPointerException e) {
                Logger2.warnWithThrowable(StringTable.decode("", ""), e);
            }
        }

    }

    @Override
    public final void onVideoError(AdErrorParcel error) {
        // Two actions reach playbackRef in order, first a CallbackAdapter and then an
        // ErrorReporter, both built from the same error.
        AtomicUpdater.set(playbackRef, new CallbackAdapter(error, 8));
        AtomicUpdater.set(playbackRef, new ErrorReporter(error, 6));
    }


    @Override
    public final void onEvent(VersionInfo version) {
        AtomicUpdater.set(videoRef, new InfoHolder(version, 6));
    }


    public final void setSource(DeprecatedStub listener) {
        // Unlike the other references, this one is written with a plain set, replacing any earlier
        // listener at once.
        sourceRef.set(listener);
    }

    @Override
    public final void accept(Acceptor visible) {
        throw null;
    }

    @Override
    public final void unsupported() {
        // Passes sourceRef an action that calls unsupported on the held DeprecatedStub.
        AtomicUpdater.set(sourceRef, (listener) -> ((DeprecatedStub) listener).unsupported());
    }

}
