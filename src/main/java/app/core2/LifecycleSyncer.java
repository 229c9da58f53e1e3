/*
 * Keeps view and lifecycle state in one ConfigEntry2 and republishes it after each change.
 * Publishing turns the state into a signals JSON object, posts it to every listener in the set,
 * and chains an update onto the refresher's future. Nothing is published until onStart has run
 * once and started the loader with this object. After onCreate, or once the self reference is
 * cleared, the syncer re-registers listeners, marks itself disposed, and refresh stops publishing.
 * Each state-changing callback is synchronized on this object and ends with refresh, so a snapshot
 * never mixes two writers' changes.
 */
package app.core2;

import ad.overlay.OverlayListener2;
import android.content.Context;
import app.strings.StringDecoder;
import app.time.Clock;
import app.util.DebugLog;
import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import javax.annotation.concurrent.GuardedBy;
import org.json.JSONObject;

public final class LifecycleSyncer implements StartListener, LifecycleListener2, OverlayListener2, ViewStateListener {
    public final ConfigLoader loader;
    public final ConfigRefresher refresher;
    public final DeviceSignalsEncoder signalsEncoder;
    public final Executor executor;
    public final Clock clock;
    /**
     * Each element is treated as a Config: refresh posts signals to it, and clearState
     * re-registers the loader's listeners on it.
     */
    public final HashSet listeners = new HashSet();
    /**
     * Flipped once by onStart through compareAndSet, and checked by refresh before publishing.
     */
    public final AtomicBoolean started = new AtomicBoolean(false);
    @GuardedBy("this")
    public final ConfigEntry2 state = new ConfigEntry2();
    /**
     * Once true, refresh publishes nothing more; no method in this class sets it back to false.
     */
    public boolean disposed = false;
    public WeakReference selfRef = new WeakReference(this);

    public LifecycleSyncer(ScriptEngineHolder holder, DeviceSignalsEncoder signalsEncoder, Executor executor, ConfigLoader loader, Clock clock) {
        this.loader = loader;
        StringDecoder.decode("", "");
        Futures futures = ExecutorDefaults.futures;

        // The holder is initialized before its future is read, because the refresher chains its
        // updates onto that future.
        holder.init();
        ListenableFuture future = holder.future;
        StringDecoder.decode("", "");
        this.refresher = new ConfigRefresher(future);
        this.signalsEncoder = signalsEncoder;
        this.executor = executor;
        this.clock = clock;
    }

    @Override
    public final synchronized void onBackPressed() {
        // flagB is set false here and in onPause, and true in onDestroy and onPaused. Each change
        // is published at once.
        this.state.flagB = false;
        this.refresh();
    }

    @Override
    public final void onFinished() {
    }

    @Override
    public final synchronized void onCreate(Context context) {
        ConfigEntry2 state = this.state;
        String name = StringDecoder.decode("", "");
        state.name = name;
        // Refresh runs before disposed is set, so this final state is still published if the
        // syncer has started; after the flag is set, refresh would skip it.
        this.refresh();
        this.clearState();
        this.disposed = true;
    }

    @Override
    public final void onStarted() {
    }

    @Override
    public final void onStatusChanged(int status) {
    }

    @Override
    public final void onResumed() {
    }

    @Override
    public final synchronized void onStart() {
        // compareAndSet ensures the loader start and the first refresh happen only once, even if
        // onStart is called again.
        if (this.started.compareAndSet(false, true)) {
            this.loader.start(this);
            this.refresh();
        }
    }

    @Override
    public final synchronized void onPause(Context context) {
        this.state.flagB = false;
        this.refresh();
    }

    @Override
    public final synchronized void onDestroy(Context context) {
        this.state.flagB = true;
        this.refresh();
    }

    @Override
    public final synchronized void onPaused() {
        this.state.flagB = true;
        this.refresh();
    }

    @Override
    public final synchronized void onViewState(ViewState viewState) {
        ConfigEntry2 state = this.state;
        // The visibility goes into enabled, and the ViewState object itself is kept as the state's
        // listener.
        boolean enabled = viewState.visible;
        state.enabled = enabled;
        state.listener = viewState;
        this.refresh();
    }

    public final void refresh() {
        synchronized (this) {
            // A cleared self reference leads to the same teardown as onCreate: listeners are
            // re-registered and the syncer is disposed, with nothing published.
            if (this.selfRef.get() == null) {
                synchronized (this) {
                    this.clearState();
                    this.disposed = true;
                    return;
                }
            } else if (!this.disposed && this.started.get()) {
                try {
                    // The timestamp is set just before serializing, so the JSON carries the time
                    // of this refresh.
                    this.state.timestamp = this.clock.currentTimeMillis();
                    DeviceSignalsEncoder encoder = this.signalsEncoder;
                    ConfigEntry2 currentState = this.state;
                    JSONObject signals = encoder.buildSignalsJson(currentState);
                    Iterator iterator = ((HashSet<Config>) this.listeners).iterator();

                    while (iterator.hasNext()) {
                        // One EventPost per listener is handed to the executor, and all of them
                        // share the same signals object.
                        this.executor.execute(new EventPost((Config) iterator.next(), signals, 2,
                                null));
                    }

                    ConfigRefresher refresher = this.refresher;
                    ListenableFuture future = refresher.future;
                    ResultUpdater updater = new ResultUpdater(refresher, signals);
                    ListeningExecutorService backgroundExecutor = BackgroundExecutors.EXECUTOR;
                    // The update runs on the background executor once the refresher's future
                    // completes. Its outcome reaches only the logging callback attached below.
                    future = Futures.transformAsync(future, updater, backgroundExecutor);

                    StringDecoder.decode("", "");

                    StringDecoder.decode("", "");

                    Futures.addCallback(future, new LoggingCallback(0), backgroundExecutor);

                } catch (Exception e) {
                    DebugLog.logWithThrowable(StringDecoder.decode("", ""),
                            e);
                }
            }
        }
    }

    /**
     * Registers the loader's connection and response listeners on every listener under two decoded
     * keys. It then appends two transforms to the loader client's future that attach the same
     * listeners there. loader.client is read again for the second transform, so that transform
     * chains onto the future the first assignment produced. Work chained on holder.future
     * afterwards waits for both attachments.
     */
    public final void clearState() {
        Iterator iterator = ((HashSet<Config>) this.listeners).iterator();

        while (iterator.hasNext()) {
            Config listener = (Config) iterator.next();
            ConfigLoader loader = this.loader;
            // Fails with NullPointerException if no loader was supplied, before any register call.
            Objects.requireNonNull(loader);

            listener.register(StringDecoder.decode("", ""),
                    loader.connectionListener);

            listener.register(StringDecoder.decode("", ""),
                    loader.responseListener);
        }

        ConfigLoader loader = this.loader;
        ScriptEngineHolder holder = loader.client;
        String connectionKey = StringDecoder.decode("", "");
        EventForwarder connectionListener = loader.connectionListener;
        ListenableFuture future = holder.future;
        ListenerAttachFunction attachConnection = new ListenerAttachFunction(connectionKey, connectionListener, 0);
        ListeningExecutorService backgroundExecutor = BackgroundExecutors.EXECUTOR;
        holder.future = Futures.transform(future, attachConnection, backgroundExecutor);
        ScriptEngineHolder responseHolder = loader.client;
        String responseKey = StringDecoder.decode("", "");
        ResponseForwarder responseListener = loader.responseListener;
        responseHolder.future = Futures.transform(responseHolder.future,
                new ListenerAttachFunction(responseKey, responseListener, 0), backgroundExecutor);
    }
}
