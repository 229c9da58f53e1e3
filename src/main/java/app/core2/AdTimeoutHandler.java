/*
 * Decides when to report an ad as opened to the AdEventListener, based on config.offset and two
 * remote flags read from AdSdk.INSTANCE.flags. With offset 0 or 1 the open is reported at onStart,
 * or at the first visible ViewState when the visibility flag is on. With offset 2 and the delay
 * flag on, onShow either reports at once or waits on resultFuture. onDestroy completes that future
 * with TRUE and fail completes it with an exception. Both are synchronized and cancel the
 * scheduled timeout first, so whichever arrives first settles the future.
 */
package app.core2;

import ads.webview.AdEventListener;
import app.remote2.AdErrorParcel;
import app.remote2.AdSdk;
import app.strings.StringDecoder;
import app.util.DebugLog;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public final class AdTimeoutHandler implements EventListener, PlaybackLifecycle, LifecycleListener, AdEventSink, ViewStateListener {
    public final Executor executor;
    public final RemoteConfig2 config;
    public final AdEventListener listener;
    public final ScheduledExecutorService scheduler;
    public final Completer resultFuture;
    /**
     * Guards the visibility path so onAdOpened fires from onViewState at most once per handler.
     */
    public final AtomicBoolean consumed;
    /**
     * Set only by onShow and null until then, which is why onDestroy and fail check it before
     * cancelling.
     */
    public ScheduledFuture timeoutTask;

    public AdTimeoutHandler(AdEventListener listener, RemoteConfig2 config, ScheduledExecutorService scheduledExecutorService, Executor executor) {
        this.resultFuture = new Completer();
        this.consumed = new AtomicBoolean();
        this.listener = listener;
        this.config = config;
        this.scheduler = scheduledExecutorService;
        this.executor = executor;
    }

    @Override
    public final void onShow() {
        if (((Boolean) AdSdk.INSTANCE.flags.get(ConfigKeys.DELAY_ON_SHOW)).booleanValue() && this.config.offset == 2) {
            // A zero count means no wait: the open is reported straight away and no future
            // callback or timeout is set up.
            if (this.config.count == 0) {
                this.listener.onAdOpened();
                return;
            }
            // The outcome of resultFuture is delivered to a CallbackAdapter on the given executor,
            // whether destroy or failure settles it.
            Futures.addCallback(this.resultFuture, new CallbackAdapter(this, 1), this.executor);
            // config.count is a delay in milliseconds; for example, 500 runs the TypedRunnable
            // half a second after the show.
            this.timeoutTask = this.scheduler.schedule(new TypedRunnable(this, 3), this.config.count, TimeUnit.MILLISECONDS);
        }
    }

    @Override
    public final void onStart() {
        // Offsets 0 and 1 report on start only while the visibility flag is off; when it is on,
        // onViewState reports instead.
        if ((this.config.offset == 0 || this.config.offset == 1) && !((Boolean) AdSdk.INSTANCE.flags.get(ConfigKeys.FIRE_ON_VISIBILITY)).booleanValue()) {
            this.listener.onAdOpened();
        }
    }

    @Override
    public final synchronized void onDestroy() {
        // Returns early once the future is done, so a later destroy or failure cannot replace the
        // first result.
        if (this.resultFuture.isDone()) {
            return;
        }
        Future scheduledFuture = this.timeoutTask;
        if (scheduledFuture != null) {
            // cancel(true) also interrupts the timeout task if it has already started running.
            scheduledFuture.cancel(true);
        }
        this.resultFuture.set(Boolean.TRUE);
    }

    @Override
    public final void onOnDestroyHook() {
    }

    @Override
    public final synchronized void fail(AdErrorParcel adErrorParcel) {
        if (this.resultFuture.isDone()) {
            return;
        }
        Future scheduledFuture = this.timeoutTask;
        if (scheduledFuture != null) {
            scheduledFuture.cancel(true);
        }
        // The error parcel is not passed on; callbacks only see a bare Exception.
        this.resultFuture.setException(new Exception());
    }

    @Override
    public final void onResume() {
    }

    @Override
    public final void onHide() {
    }

    @Override
    public final void onStop() {
    }

    @Override
    public final void onPause() {
    }

    @Override
    public final void onViewState(ViewState viewState) {
        // All three must hold: the visibility flag is on, the offset is not 2, and the view is
        // visible.
        if (((Boolean) AdSdk.INSTANCE.flags.get(ConfigKeys.FIRE_ON_VISIBILITY)).booleanValue() && this.config.offset != 2 && viewState.visible) {
            AtomicBoolean atomicBoolean = this.consumed;
            // compareAndSet lets only the first visible state through, even when several arrive at
            // once; later ones are ignored.
            if (atomicBoolean.compareAndSet(false, true)) {
                DebugLog.logChunked(StringDecoder.decode("", ""));
                this.listener.onAdOpened();
            }
        }
    }

    @Override
    public final void onReset() {
    }

    @Override
    public final void onMetadata(Metadata metadata, String str, String str2) {
    }
}
