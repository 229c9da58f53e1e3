/*
 * Relays ad lifecycle, click, impression, video and error callbacks to whichever remote listeners
 * are registered, each kept in its own AtomicReference so it can be swapped while callbacks
 * arrive. App events are buffered in a bounded queue while pendingFlag is set. They are flushed to
 * the app event listener only after both setAppEventListener (readyFlag) and perform (loadedFlag)
 * have run. dispatchEvent turns buffering back on and clears loadedFlag, while onStateChanged ends
 * buffering by discarding the queue. Calls on remote listeners catch NullPointerException and
 * RemoteException and only log them, so a failing listener does not stop the steps after it.
 */
package app.core2;

import android.annotation.TargetApi;
import android.os.RemoteException;
import android.util.Pair;

import app.remote2.ActionCallback;
import app.remote2.AdClickListener;
import app.remote2.AdErrorParcel;
import app.remote2.AdListener;
import app.remote2.AdSdk;
import app.remote2.CallbackInterface;
import app.remote2.EventSender;
import app.remote2.PaidEventParcel;
import app.remote2.VersionInfo;
import app.connection.ParcelColorHelper;
import strings.StringDecoder;
import video.VideoEvents;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class AdEventRelay2 implements CallbackRegistry, Runnable2, PlaybackStateListener, AdLifecycleListener, AdClickListener, EventListener, EventListener3, ClickReporter, ImpressionListener, ErrorListener, AppEventListener {
    /**
     * Listener slots; each may be null, and the direct notifications below then skip that
     * listener.
     */
    public final AtomicReference adListener;
    public final AtomicReference appEventListener;
    public final AtomicReference videoListener;
    public final AtomicReference fullScreenListener;
    public final AtomicReference rewardedListener;
    /**
     * Bounded FIFO buffer of (name, details) Pairs; once it is full, further events are reported
     * instead of stored.
     */
    public final ArrayBlockingQueue eventQueue;
    /**
     * Receives a report when an app event cannot be buffered; if null, the overflow is only
     * logged.
     */
    public final ResultHandler2 errorSink;
    /**
     * True while app events must be buffered instead of forwarded; it starts true, so events that
     * arrive before any load are held.
     */
    public final AtomicBoolean pendingFlag;
    /**
     * Set once an app event listener has been provided; dispatchEvent does not clear it.
     */
    public final AtomicBoolean readyFlag;
    /**
     * Set by perform and cleared by dispatchEvent; flushing needs both this and readyFlag.
     */
    public final AtomicBoolean loadedFlag;
    public AdEventRelay2(ResultHandler2 resultHandler2) {
        adListener = new AtomicReference(null);
        appEventListener = new AtomicReference(null);
        rewardedListener = new AtomicReference(null);
        fullScreenListener = new AtomicReference(null);
        videoListener = new AtomicReference(null);
        pendingFlag = new AtomicBoolean(true);
        readyFlag = new AtomicBoolean(false);
        loadedFlag = new AtomicBoolean(false);
        // The capacity comes from the APP_EVENT_QUEUE_SIZE flag, and the unboxing assumes that
        // flag is present. ArrayBlockingQueue rejects a capacity below 1 with
        // IllegalArgumentException, so the flag must be at least 1.
        eventQueue = new ArrayBlockingQueue(((Integer) AdSdk.INSTANCE.flags.get(ConfigKeys.APP_EVENT_QUEUE_SIZE)).intValue());
        errorSink = resultHandler2;
    }
    @Override
    public void onPause() {
        return;
    }
    @Override
    @TargetApi(5)
    public final synchronized void onAppEvent(final String eventName, final String eventDetails) {
        // Events are queued until the app event listener is ready
        if (pendingFlag.get()) {
            // offer never blocks: with a capacity of 2 and two events already waiting, a third
            // returns false and is dropped. The dropped event is logged and, if errorSink is set,
            // reported with its name and details.
            if (!eventQueue.offer(new Pair(eventName, eventDetails))) {
                Logger2.debugChunked(StringDecoder.decode("", ""));
                final ResultHandler2 errorSinkCallback2 = errorSink;
                if (errorSinkCallback2 != null) {
                    final ReportBuilder report_builder = ReportBuilder.of(StringDecoder.decode("", ""));
                    report_builder.put(StringDecoder.decode("", ""), eventName);
                    report_builder.put(StringDecoder.decode("", ""), eventDetails);
                    errorSinkCallback2.onResult(report_builder);
                }
            }
        } else {
            // Buffering is off, so the event goes straight to the app event listener through
            // AtomicUpdater.
            AtomicUpdater.set(appEventListener, new IndexedPairAction(eventName, eventDetails, 1));
        }
        return;
    }
    @Override
    public final void dispatchEvent(final EventPair eventPair) {
        // Returns to buffering mode; events from now on are held until perform runs again and an
        // app event listener is registered.
        pendingFlag.set(true);
        loadedFlag.set(false);
        return;
    }
    @Override
    public final void onStop() {
        AtomicUpdater.set(adListener, ParcelColorHelper.INSTANCE);
        final Object videoCallback = videoListener.get();
        if (videoCallback != null) {
            try {
                ((ActionCallback)videoCallback).onDone();
            } catch (NullPointerException e) {
                Logger2.warnWithThrowable(StringDecoder.decode("", ""), e);
            } catch (RemoteException e) {
                Logger2.warnWithCaller(StringDecoder.decode("", ""), e);
            }
        }
        return;
    }
    @Override
    public final synchronized void perform() {
        // Shares the object monitor with onAppEvent, so no event can be queued while this method
        // sets loadedFlag and flushes.
        final Object ad_listener = adListener.get();
        if (ad_listener != null) {
            try {
                ((AdListener)ad_listener).onAdFailed();
            } catch (NullPointerException e) {
                Logger2.warnWithThrowable(StringDecoder.decode("", ""), e);
            } catch (RemoteException e) {
                Logger2.warnWithCaller(StringDecoder.decode("", ""), e);
            }
        }

        Object fullScreenCallback = fullScreenListener.get();
        if (fullScreenCallback != null) {
            try {
                ((CallbackInterface)fullScreenCallback).notifyDone();
            } catch (NullPointerException e) {
                Logger2.warnWithThrowable(StringDecoder.decode("", ""), e);
            } catch (RemoteException e) {
                Logger2.warnWithCaller(StringDecoder.decode("", ""), e);
            }
        }
        // Runs after the listener notifications. It marks the load side ready and flushes if
        // setAppEventListener has already run; otherwise the flush waits for that call.
        loadedFlag.set(true);
        flushPendingEvents();
        return;
    }
    @Override
    public final void onResume() {
        AtomicUpdater.set(adListener, TaskCallbacks.INSTANCE);
        AtomicUpdater.set(videoListener, VideoEvents.INSTANCE);
        final Object videoCallback = videoListener.get();
        if (videoCallback != null) {
            try {
                ((ActionCallback)videoCallback).onStop();
            } catch (NullPointerException e) {
                Logger2.warnWithThrowable(StringDecoder.decode("", ""), e);
            } catch (RemoteException e) {
                Logger2.warnWithCaller(StringDecoder.decode("", ""), e);
            }
        }
        return;
    }
    @Override
    public final void onStart() {
        final Object ad_listener = adListener.get();
        if (ad_listener != null) {
            try {
                ((AdListener)ad_listener).onAdOpened();
            } catch (NullPointerException e) {
                Logger2.warnWithThrowable(StringDecoder.decode("", ""), e);
            } catch (RemoteException e) {
                Logger2.warnWithCaller(StringDecoder.decode("", ""), e);
            }
        }
        return;
    }
    @Override
    public final void onImpression() {
        // The lambda receives the current ad listener and calls onAdImpression on it.
        AtomicUpdater.set(adListener, listener -> ((AdListener) listener).onAdImpression());
        return;
    }
    @Override
    public final void onSwiped() {
        final Object ad_listener = adListener.get();
        if (ad_listener != null) {
            try {
                ((AdListener)ad_listener).onAdSwipe();
            } catch (NullPointerException e) {
                Logger2.warnWithThrowable(StringDecoder.decode("", ""), e);
            } catch (RemoteException e) {
                Logger2.warnWithCaller(StringDecoder.decode("", ""), e);
            }
        }
        return;
    }
    @Override
    public final void onClickReported() {
        // USE_REPORTED_CLICK decides which path fires onAdCompleted. When the flag is true it is
        // this method, and when false it is onAdClicked, so for a given flag value only one of
        // them reports it.
        if (((Boolean) AdSdk.INSTANCE.flags.get(ConfigKeys.USE_REPORTED_CLICK)).booleanValue()) {
            final Object ad_listener = adListener.get();
            if (ad_listener != null) {
                try {
                    ((AdListener)ad_listener).onAdCompleted();
                } catch (NullPointerException e) {
                    Logger2.warnWithThrowable(StringDecoder.decode("", ""), e);
                } catch (RemoteException e) {
                    Logger2.warnWithCaller(StringDecoder.decode("", ""), e);
                }
            }
        }

        // The video callback is notified whatever the flag value.
        final Object videoCallback = videoListener.get();
        if (videoCallback != null) {
            try {
                ((ActionCallback)videoCallback).onStart();
            } catch (NullPointerException e) {
                Logger2.warnWithThrowable(StringDecoder.decode("", ""), e);
            } catch (RemoteException e) {
                Logger2.warnWithCaller(StringDecoder.decode("", ""), e);
            }
        }
        return;
    }
    @Override
    public final void onEvent(final VersionInfo equalsObject) {
        AtomicUpdater.set(rewardedListener, new InfoHolder(equalsObject, 5));
        return;
    }
    @Override
    public final void onAdClicked() {
        if (!((Boolean) AdSdk.INSTANCE.flags.get(ConfigKeys.USE_REPORTED_CLICK)).booleanValue()) {
            final Object ad_listener = adListener.get();
            if (ad_listener != null) {
                try {
                    ((AdListener)ad_listener).onAdCompleted();
                } catch (NullPointerException e) {
                    Logger2.warnWithThrowable(StringDecoder.decode("", ""), e);
                } catch (RemoteException e) {
                    Logger2.warnWithCaller(StringDecoder.decode("", ""), e);
                }
            }
        }
        return;
    }
    @Override
    public final void onVideoError(final AdErrorParcel error) {
        AtomicUpdater.set(videoListener, new IndexedHandler(error, 3));
        return;
    }
    @Override
    public final void onStateChanged(final AdErrorParcel error) {
        // The ad listener gets two actions and the full-screen listener a third, all carrying the
        // same error.
        AtomicUpdater.set(adListener, new IndexedAction(error, 6));
        AtomicUpdater.set(adListener, new Id3TagReader(error, 3)::accept);
        AtomicUpdater.set(fullScreenListener, new IndexedTask(error, 8));
        // Buffering ends and queued events are discarded, not flushed; later app events go
        // straight to the listener.
        pendingFlag.set(false);
        eventQueue.clear();
        return;
    }
    public final synchronized AdListener getAdListener() {
        return (AdListener)adListener.get();
    }
    @Override
    public final void onReset() {
        return;
    }
    @Override
    public final void addCallback(final RequestParcel requestParcel) {
        return;
    }
    @Override
    public final void onMetadata(final Metadata rewardData, final String s, final String s2) {
        return;
    }
    public final void setAdListener(final AdListener adListener) {
        this.adListener.set(adListener);
        return;
    }
    public final void setRewardedListener(final PaidEventParcel paidEventParcel) {
        this.rewardedListener.set(paidEventParcel);
        return;
    }
    public final void setAppEventListener(final EventSender eventSender) {
        this.appEventListener.set(eventSender);
        // readyFlag is set before the flush attempt so the check inside it can pass. If perform
        // has not run yet, events stay queued until it does.
        this.readyFlag.set(true);
        this.flushPendingEvents();
        return;
    }
    @TargetApi(5)
    public final void flushPendingEvents() {
        if (this.readyFlag.get() && this.loadedFlag.get()) {
            // ArrayBlockingQueue iterates from head to tail, so events reach the listener in the
            // order they arrived.
            for (final Pair pair : (ArrayBlockingQueue<Pair>) this.eventQueue) {
                AtomicUpdater.set(this.appEventListener, new DigestingBuffer(pair, 5));
            }
            // Clearing after the loop and then dropping pendingFlag means later events bypass the
            // queue.
            this.eventQueue.clear();
            this.pendingFlag.set(false);
        }
    }
}
