/*
 * Relays ad lifecycle and overlay callbacks to listeners held in atomic slots. Once accept
 * installs a delegate, most handlers hand the call to it and return, and a chain of delegates is
 * followed to its end. Without a delegate, a handler reads the relevant slot once and skips it
 * when empty. Otherwise it calls the listener, logging and swallowing RemoteException and
 * NullPointerException so that a failing listener cannot break the caller. Some events instead
 * pass a new value for a slot to AtomicUpdater, and three handlers do nothing at all.
 */
package app.core2;

import android.os.RemoteException;

import java.util.concurrent.atomic.AtomicReference;

import ad.overlay.OverlayListener2;
import app.remote2.AdErrorParcel;
import app.remote2.VersionInfo;
import text.StringTable;

public final class AdEventRelay implements PlaybackStateListener, Releasable, Acceptor, OverlayListener2, EventListener3, AdEventListener, ErrorCallback, StateEventListener {
    /**
     * Slots are read with get when an event arrives. Each slot is cast to a fixed type:
     * appEventListener to RemoteCallbackListener, responseListener to AdServiceProxy2,
     * contentListener to ResultCallback7, videoListener to Releasable and accessListener to
     * OverlayListener2. A stored value of another type makes the cast throw ClassCastException,
     * and that exception is not caught. paidEventListener is only ever written, through
     * AtomicUpdater.
     */
    public final AtomicReference appEventListener = new AtomicReference();
    public final AtomicReference responseListener = new AtomicReference();
    public final AtomicReference contentListener = new AtomicReference();
    public final AtomicReference videoListener = new AtomicReference();
    public final AtomicReference accessListener = new AtomicReference();
    public final AtomicReference paidEventListener = new AtomicReference();
    /**
     * When non-null, this takes over every handler that checks it; only accept sets it.
     */
    public AdEventRelay delegate = null;
    /**
     * Stopped by initialize before any listener is notified.
     */
    public final TaskHolder helper;

    public AdEventRelay(TaskHolder taskHolder) {
        this.helper = taskHolder;
    }

    @Override
    public final void release() {
        // Only the Releasable in videoListener is released; the other slots are left untouched.
        AdEventRelay relay = this.delegate;
        if (relay != null) {
            relay.release();
            return;
        }
        Releasable listener = (Releasable) videoListener.get();
        if (listener != null) {
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                listener.release();
            } catch (RemoteException e) {
                Logger2.warnWithCaller(StringTable.decode("", ""), e);
            } catch (NullPointerException e) {
                Logger2.warnWithThrowable(StringTable.decode("", ""), e);
            }
        }
    }

    @Override
    public final void onFinished() {
        AdEventRelay relay = this.delegate;
        if (relay != null) {
            relay.onFinished();
            return;
        }
        // Notifies in a fixed order: the overlay listener's onFinished, then the content
        // callback's onAdFailed, then onAdClicked on the contentListener slot read again. A
        // failure in one step is logged and does not stop the later ones.
        OverlayListener2 overlayListener = (OverlayListener2) accessListener.get();
        if (overlayListener != null) {
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                overlayListener.onFinished();
            } catch (RemoteException e) {
                Logger2.warnWithCaller(StringTable.decode("", ""), e);
            } catch (NullPointerException e) {
                Logger2.warnWithThrowable(StringTable.decode("", ""), e);
            }
        }
        ResultCallback7 contentCallback = (ResultCallback7) contentListener.get();
        if (contentCallback != null) {
            try {
                contentCallback.onAdFailed();
            } catch (RemoteException e) {
                Logger2.warnWithCaller(StringTable.decode("", ""), e);
            } catch (NullPointerException e) {
                Logger2.warnWithThrowable(StringTable.decode("", ""), e);
            }
        }
        ResultCallback7 clickCallback = (ResultCallback7) contentListener.get();
        if (clickCallback != null) {
            try {
                clickCallback.onAdClicked();
            } catch (RemoteException e) {
                Logger2.warnWithCaller(StringTable.decode("", ""), e);
            } catch (NullPointerException e) {
                Logger2.warnWithThrowable(StringTable.decode("", ""), e);
            }
        }
    }

    @Override // ad.overlay.OverlayListener2
    public final void onStarted() {
        AdEventRelay relay = this.delegate;
        if (relay != null) {
            relay.onStarted();
            return;
        }
        OverlayListener2 overlayListener = (OverlayListener2) accessListener.get();
        if (overlayListener != null) {
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                overlayListener.onStarted();
            } catch (RemoteException e) {
                Logger2.warnWithCaller(StringTable.decode("", ""), e);
            } catch (NullPointerException e) {
                Logger2.warnWithThrowable(StringTable.decode("", ""), e);
            }
        }
    }

    @Override
    public final void onAdLoaded() {
        AdEventRelay relay = this.delegate;
        if (relay != null) {
            relay.onAdLoaded();
            return;
        }
        ResultCallback7 contentCallback = (ResultCallback7) contentListener.get();
        if (contentCallback != null) {
            try {
                contentCallback.onAdLoaded();
            } catch (RemoteException e) {
                Logger2.warnWithCaller(StringTable.decode("", ""), e);
            } catch (NullPointerException e) {
                Logger2.warnWithThrowable(StringTable.decode("", ""), e);
            }
        }
    }

    public final void initialize() {
        AdEventRelay relay = this.delegate;
        if (relay != null) {
            relay.initialize();
            return;
        }
        // The helper is stopped first, so it is stopped even when both slots are empty.
        this.helper.stop();
        AdServiceProxy2 adServiceProxy2 = (AdServiceProxy2) responseListener.get();
        if (adServiceProxy2 != null) {
            try {
                // Sends transaction code 1 to the proxy, with a request parcel the proxy obtains
                // itself.
                adServiceProxy2.transactVoid(1, adServiceProxy2.obtainRequestParcel());
            } catch (RemoteException e) {
                Logger2.warnWithCaller(StringTable.decode("", ""), e);
            } catch (NullPointerException e) {
                Logger2.warnWithThrowable(StringTable.decode("", ""), e);
            }
        }
        ResultCallback7 contentCallback = (ResultCallback7) contentListener.get();
        if (contentCallback != null) {
            try {
                contentCallback.onAdClosed();
            } catch (RemoteException e) {
                Logger2.warnWithCaller(StringTable.decode("", ""), e);
            } catch (NullPointerException e) {
                Logger2.warnWithThrowable(StringTable.decode("", ""), e);
            }
        }
    }

    /**
     * Ignored entirely, even when a delegate is set; onAdLeftApp and onPaused behave the same way.
     */
    @Override
    public final void onBackPressed() {
    }

    @Override
    public final void onAdLeftApp() {
    }

    @Override // ad.overlay.OverlayListener2
    public final void onResumed() {
        AdEventRelay relay = this.delegate;
        if (relay != null) {
            relay.onResumed();
            return;
        }
        OverlayListener2 overlayListener = (OverlayListener2) accessListener.get();
        if (overlayListener != null) {
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                overlayListener.onResumed();
            } catch (RemoteException e) {
                Logger2.warnWithCaller(StringTable.decode("", ""), e);
            } catch (NullPointerException e) {
                Logger2.warnWithThrowable(StringTable.decode("", ""), e);
            }
        }
    }

    @Override
    public final void onPaused() {
    }

    @Override
    public final void onFailure(AdErrorParcel adErrorParcel) {
        AdEventRelay relay = this.delegate;
        if (relay != null) {
            relay.onFailure(adErrorParcel);
            return;
        }
        ResultCallback7 contentCallback = (ResultCallback7) contentListener.get();
        if (contentCallback != null) {
            try {
                // The error parcel goes to the content callback's onAdMetadata; no other slot
                // hears of the failure.
                contentCallback.onAdMetadata(adErrorParcel);
            } catch (RemoteException e) {
                Logger2.warnWithCaller(StringTable.decode("", ""), e);
            } catch (NullPointerException e) {
                Logger2.warnWithThrowable(StringTable.decode("", ""), e);
            }
        }
    }

    /**
     * The callback is not stored directly: a DispatchAction wrapping it with code 2 is passed to
     * AtomicUpdater.set together with the appEventListener slot.
     */
    public final void setAppEventListener(ListenerMessage callback) {
        AdEventRelay relay = this.delegate;
        if (relay != null) {
            relay.setAppEventListener(callback);
        } else {
            AtomicUpdater.set(appEventListener, new DispatchAction(callback, 2));
        }
    }

    @Override
    public final void onStateChanged(AdErrorParcel adErrorParcel) {
        AdEventRelay relay = this.delegate;
        if (relay != null) {
            relay.onStateChanged(adErrorParcel);
            return;
        }
        // The listener currently in the slot hears the error first. Only afterwards is a value
        // built from the same parcel with code 3 passed to AtomicUpdater.set for this slot, so the
        // listener notified is the one present before that update.
        RemoteCallbackListener callbackListener = (RemoteCallbackListener) appEventListener.get();
        if (callbackListener != null) {
            try {
                callbackListener.onFailureWithError(adErrorParcel);
            } catch (RemoteException e) {
                Logger2.warnWithCaller(StringTable.decode("", ""), e);
            } catch (NullPointerException e) {
                Logger2.warnWithThrowable(StringTable.decode("", ""), e);
            }
        }
        AtomicUpdater.set(appEventListener, new com.facebook.appevents.e_2(adErrorParcel, 3));
    }

    @Override
    public final void onEvent(VersionInfo versionInfo) {
        AdEventRelay relay = this.delegate;
        if (relay != null) {
            relay.onEvent(versionInfo);
        } else {
            // Wraps the version info with code 5 in an InfoHolder for the paid-event slot; no
            // listener is called directly.
            AtomicUpdater.set(paidEventListener, new InfoHolder(versionInfo, 5));
        }
    }

    @Override
    public final void onStatusChanged(int status) {
        AdEventRelay relay = this.delegate;
        if (relay != null) {
            relay.onStatusChanged(status);
        } else {
            // The status is passed to the overlay listener unchanged, with no range check here.
            OverlayListener2 overlayListener = (OverlayListener2) accessListener.get();
            if (overlayListener != null) {
                try {
                    if (false) {
                        throw (RemoteException) null;
                    }
                    overlayListener.onStatusChanged(status);
                } catch (RemoteException e) {
                    Logger2.warnWithCaller(StringTable.decode("", ""), e);
                } catch (NullPointerException e) {
                    Logger2.warnWithThrowable(StringTable.decode("", ""), e);
                }
            }
        }
    }

    @Override
    public final void accept(Acceptor acceptor) {
        // The cast throws ClassCastException for any Acceptor that is not an AdEventRelay. Passing
        // null switches delegation off again.
        this.delegate = (AdEventRelay) acceptor;
    }
}
