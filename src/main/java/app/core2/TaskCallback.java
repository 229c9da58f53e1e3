/*
 * Multi-role callback: kind, target and extra are set by one of four constructors, and each
 * interface method casts target and extra to the types its role needs. Task completion removes a
 * completion source from a pending set under that set's lock, accept dispatches on kind, onSuccess
 * records a serializer, and onStateChanged sends one event entry through a loader's bridge.
 */
package app.core2;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import app.strings.StringTable;

public final class TaskCallback implements Accepter,
        Notifiable,
        EventCallback,
        OnCompleteListener,
        ResultCallback2,
        ResultFallback {
    /**
     * Fixed per instance: 1 from the config constructor, 4 from the dispatcher constructor,
     * otherwise the value passed in.
     */
    public final int kind;
    public final Object target;
    public Object extra;
    public Object handler;

    @Override
    public final void onFailure(Throwable t) {
    }

    @Override
    public final void onComplete(Task task) {
        PendingTasks pending = (PendingTasks) this.target;
        TaskCompletionSource source = (TaskCompletionSource) this.extra;

        Object lock = pending.lock;
        synchronized (lock) {
            // Runs for every completed task, successful or not, so the source leaves the pending
            // set either way.
            pending.tasks.remove(source);
        }
    }

    @Override
    public final void accept(Object item) {
        switch (kind) {
            case 2: {
                String first = (String) this.target;
                String second = (String) this.extra;
                ((PairCallback) item).onPair(first, second);
                break;
            }
            case 6: {
                Owner2 owner = (Owner2) this.target;
                LongConsumer loadData = (LongConsumer) this.extra;
                ((LoadListener) item).onPair(owner, loadData);
                break;
            }
            // Any other kind only casts item to LoadListener, so an item of another type throws
            // ClassCastException, and no call is made.
            default: {
                LoadListener listener = (LoadListener) item;
                break;
            }
        }
    }

    /** The same call on the value handed to it as a result. */
    @Override
    public final void onResult(Object value) {
        accept(value);
    }

    @Override
    public final void onSuccess(Object item) {
        ((AdResponseSerializer) item).hasVideo = true;
        ((Dispatcher2) this.extra).callback.recordEvent((String) this.target, (AdResponseSerializer) item);
    }


    public TaskCallback(AdsRuntimeConfig adsRuntimeConfig) {
        this.kind = 1;
        this.target = adsRuntimeConfig;
    }

    public TaskCallback(Dispatcher2 dispatcher, String key) {
        this.kind = 4;
        this.extra = dispatcher;
        this.target = key;
    }

    public TaskCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /** Kind 3: the engine a OnceRunner waited for failed, so the runner lets go of its counter's engine. */
    @Override
    public final void handle() {
        ((OnceRunner) this.target).owner.release();
    }

    public TaskCallback(Object target, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onStateChanged(boolean ignored) {
        OverlayAdLoader overlayAdLoader = (OverlayAdLoader) this.target;
        Map map = (Map) this.extra;

        Objects.requireNonNull(overlayAdLoader);
        HashMap hashMap = new HashMap<>();
        // The map holds one entry whose value is looked up in the extra map; a missing entry puts
        // null.
        hashMap.put(com.applovin.exoplayer2.v0_2.a("", "", hashMap,
                        StringTable.decode("", ""), "", ""),
                (String) map.get(StringTable.decode("", "")));
        AdLoader3 bridge = overlayAdLoader.bridge;
        StringTable.decode("", "");
        bridge.sendEvents(hashMap);
    }

}
