/*
 * Starts adapter initialization for every entry of a JSON configuration and reports how the batch
 * went. In mode 1, run reads two nested objects from the JSON and handles each key in turn. For
 * each key it starts a completer with a timeout, announces the start and builds the key's list of
 * name-and-bundle entries. It then creates the adapter through the runner's client and passes
 * registration to the callback executor. The timed futures of all keys are grouped with
 * DispatchCallable. A top-level parse failure instead dispatches an error event, may queue a
 * pending-request record and records the failed batch event.
 */
package app.core2;

import android.os.Bundle;
import android.os.RemoteException;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.remote2.AdSdk;
import ads.webview.AdServices;
import strings.StringTable;
import app.events.CoroutineDelay;
import app.util.DebugLog;

public final class BatchLoadTask implements Runnable {
    // 0: does nothing; 1: parses the JSON input and starts one load per entry.
    public final int mode;
    /**
     * Holds an EventDispatcher in mode 0 and the JSON string in mode 1; owner holds a
     * CounterHolder or a TaskContext to match.
     */
    public final Object input;
    public final Object owner;

    public BatchLoadTask(EventDispatcher eventDispatcher, CounterHolder counterHolder) {
        this.mode = 0;
        this.input = eventDispatcher;
        this.owner = counterHolder;
    }

    @Override
    public final void run() {
        final int i = this.mode;
        if (i == 0) {
            return;
        } else {
            final TaskContext op = (TaskContext) this.owner;
            final String json = (String) this.input;
            final AdapterInitManager runner = op.runner;
            // Batch-level event: it goes to DispatchCallable on success, and on a parse error it
            // is marked failed and recorded.
            final EventBuilder e = CoroutineDelay.createEvent(runner.appContext, 5);
            e.start();
            try {
                final ArrayList list = new ArrayList();
                // Only this parse and the two getJSONObject calls can reach the outer catch,
                // because the loop uses opt methods or its own catch; on that path no adapter has
                // been started yet.
                final JSONObject jsonObject = new JSONObject(json).getJSONObject(StringTable.lookup(""
                        , ""))
                        .getJSONObject(StringTable.lookup("", ""));
                final Iterator<String> iterator = jsonObject.keys();
                while (iterator.hasNext()) {
                    final String next = iterator.next();
                    // Per-key event, given to both the timeout check and the init callback.
                    final EventBuilder e2 = CoroutineDelay.createEvent(runner.appContext, 5);
                    e2.start();
                    e2.setKey(next);
                    // One plain object instance, passed to both AdapterTimeoutCheck and
                    // AdapterInitCallback for this key.
                    final Object o4 = new Object();
                    final Completer sf2 = new Completer();
                    final LongPreference timeoutKey = ConfigKeys.signalTimeoutSeconds;
                    // The timeout in seconds comes from a runtime flag read for each key, and the
                    // timeout runs on the runner's timeout executor.
                    final ListenableFuture futures2 = Futures.withTimeout(sf2, (Long) AdSdk.INSTANCE.flags.get(timeoutKey), TimeUnit.SECONDS, runner.timeoutExecutor);
                    runner.store.markPending(next);
                    ListenerRegistry3 listenerRegistry3 = runner.listeners;
                    Objects.requireNonNull(listenerRegistry3);
                    listenerRegistry3.dispatchEvent(new StartEvent(next, 5));

                    final AdServices c = AdServices.INSTANCE;
                    Objects.requireNonNull(c.clock);
                    // Elapsed realtime doesn't move with wall-clock changes; the timeout check and
                    // the callback get the same start value.
                    final long elapsedRealtime = SystemClock.elapsedRealtime();
                    futures2.addListener(new AdapterTimeoutCheck(runner, o4, sf2, next, elapsedRealtime, e2),
                            runner.executor);
                    list.add(futures2);

                    final AdapterInitCallback handler = new AdapterInitCallback(runner, o4, next, elapsedRealtime, e2,
                            sf2);
                    // A key whose value isn't an object gets an empty entry list.
                    final JSONObject optJSONObject = jsonObject.optJSONObject(next);
                    final ArrayList list2 = new ArrayList();
                    if (optJSONObject != null) {
                        // A malformed array or item stops reading this key's entries, but the
                        // entries built before it are kept and initialization still goes ahead.
                        try {
                            final JSONArray jsonArray = optJSONObject.getJSONArray(StringTable
                                    .lookup("", ""));
                            // Each item becomes one entry: a string with an empty fallback, and a
                            // Bundle holding every field of the item's nested object as a string;
                            // for example {x:1, y:true} becomes x="1" and y="true".
                            for (int i2 = 0; i2 < jsonArray.length(); ++i2) {
                                final JSONObject jsonObject2 = jsonArray.getJSONObject(i2);
                                final String optString = jsonObject2.optString(StringTable.lookup("",
                                        ""), "");
                                final JSONObject optJSONObject2 = jsonObject2.optJSONObject(StringTable
                                        .lookup("", ""));
                                final Bundle bundle = new Bundle();
                                if (optJSONObject2 != null) {
                                    final Iterator<String> iterator2 = optJSONObject2.keys();
                                    while (iterator2.hasNext()) {
                                        final String next2 = iterator2.next();
                                        bundle.putString(next2, optJSONObject2.optString(next2, ""));
                                    }
                                }
                                list2.add(new NamedBundleParcelable(optString, bundle));
                            }
                        } catch (JSONException ex) {
                        }
                    }
                    // Records the key as not ready, with an empty message and 0, before its
                    // adapter is created.
                    runner.setState(next, false, "", 0);
                    try {
                        final SafeFlagAccessor adapter = runner.client.create(next, new JSONObject());
                        runner.callbackExecutor.execute(new RegistrationTask(runner, adapter, handler, list2, next));
                    } catch (WrappedException4 ir) {
                        try {
                            // Keeps the RemoteException handler valid for the compiler.
                            if (false) {
                                throw (RemoteException) null;
                            }
                            handler.sendMessage(StringTable.lookup("", ""));
                        } catch (RemoteException ex2) {
                            Logger2.errorWithThrowable("", ex2);
                        }
                    }
                }
                final PartitionRange d1 = ImmutableList.EMPTY_RANGE;
                final ImmutableList copyOf = ImmutableList.copyOf(list);
                final DispatchCallable dispatchCallable = new DispatchCallable(runner, e, 0);
                final Executor executor = runner.executor;
                // Groups every key's timed future, including those whose adapter failed, with
                // DispatchCallable and the batch event on the runner's executor.
                new ListenableTask(copyOf, false, executor, dispatchCallable);
                return;
            } catch (JSONException ex3) {
                DebugLog.logWithThrowable(StringTable.lookup("", ""), ex3);

                final ListenerRegistry3 listenerRegistry4 = runner.listeners;
                StringTable.lookup("", "");
                Objects.requireNonNull(listenerRegistry4);
                StringTable.lookup("", "");
                listenerRegistry4.dispatchEvent(new ErrorEvent(1));

                final ConfigStore store = runner.store;
                StringTable.lookup("", "");
                // Locking the store makes the flag checks and the add to the pending list one step
                // for any other code that synchronizes on the store; a record is added only when
                // tracking is on and its disable flag is off.
                synchronized (store) {
                    final BooleanFlag trackKey = ConfigKeys.pendingRequestTracking;
                    final AdSdk d2 = AdSdk.INSTANCE;
                    if ((Boolean) d2.flags.get(trackKey)) {
                        final BooleanFlag skipKey = ConfigKeys.pendingRequestTrackingDisabled;
                        if (!(Boolean) d2.flags.get(skipKey)) {
                            Map<String, String> map = store.getValues();
                            final String key = StringTable.lookup("", "");
                            final String value = StringTable.lookup("", "");
                            ((HashMap<String, String>) map).put(key, value);
                            ((HashMap<String, String>) map).put(StringTable.lookup("", ""),
                                    StringTable.lookup("", ""));

                            store.pending.add(map);
                        }
                    }
                }

                runner.errorHandler.handle(ex3);
                final AdServices c2 = AdServices.INSTANCE;
                c2.errorReporter.report(ex3, StringTable.lookup("", ""));
                final StatsReporter reporter = runner.reporter;
                // The cause and the failure are set before the snapshot, so the recorded copy
                // includes both.
                e.setCause(ex3);

                e.setSuccess(false);
                reporter.recordEvent(e.snapshot());
            }
        }
    }

    /**
     * Mode-1 constructor: run will parse json using op's runner.
     */
    public BatchLoadTask(TaskContext op, String json) {
        this.mode = 1;
        this.owner = op;
        this.input = json;
    }
}
