/*
 * Does one of three jobs chosen by type. Type 0 reports error code 1 to a NoOpController's
 * listener; type 1 flushes a TimerHolder's view when one is set; any other value polls a
 * StreamTask. A poll reads the expiry, retry and size-tracking settings, then, while holding the
 * task's monitor, reports progress, completes, stops or fails. A poll that neither stops nor fails
 * posts a new type-2 runnable on the main-thread handler after the configured delay. A poll that
 * stops or fails removes the task's registration from the listener registry.
 */
package app.remote2;

import android.os.RemoteException;

import app.core2.BooleanFlag;
import app.core2.BridgeView;
import app.core2.BridgeViewImpl;
import app.core2.ConstantTable;
import app.core2.DeferredQueryTask;
import app.core2.IntPreference;
import app.core2.ListenerRegistry2;
import app.core2.Logger2;
import app.core2.LongPreference;
import app.core2.StreamTask;
import app.time.DefaultClock;
import app.core2.TimerHolder;
import app.util.WebUtils;
import ads.webview.AppGlobals;
import strings.StringCipher;

import java.io.IOException;
import java.util.Objects;

public final class TaskRunnable2 implements Runnable {
    /**
     * index picks the branch in run, and target must have the type that branch casts to, or run
     * throws ClassCastException.
     */
    public TaskRunnable2(Object target, int index) {
        this.type = index;
        this.target = target;
    }

    public final void run() {
        int i = this.type;
        if (i == 0) {
            NoOpController controller = (NoOpController) this.target;
            AdListener listener = controller.listener;
            if (listener != null) {
                try {
                    listener.onAdError(1);
                } catch (RemoteException failure) {
                    // A failed remote call is only logged, so the RemoteException does not reach
                    // the handler.
                    Logger2.warnWithThrowable(StringCipher.decode("", ""), failure);
                }
            }
        } else if (i == 1) {
            BridgeView view = ((TimerHolder) this.target).view;
            if (view != null) {
                ((BridgeViewImpl) view).flush();
            }
        } else {
            StreamTask task = (StreamTask) this.target;
            // Both the raw task.key and this derived key are passed to report, complete and fail.
            String key = StreamTask.makeKey(task.key);
            // Starts as a default reason and is replaced before each explicit throw, so fail
            // receives the reason for the check that tripped; other exceptions keep the default.
            String failure = StringCipher.decode("", "");
            // leaving this block unregisters the task without polling again
            done:
            {
                AdSdk sdk;
                try {
                    LongPreference expiryPref = ConstantTable.expiryMs;
                    sdk = AdSdk.instance;
                    // The setting is multiplied by 1000, so a setting of 30 gives 30000.
                    long expiryMs = ((Long) sdk.settings.get(expiryPref)).longValue() * 1000;
                    IntPreference retriesPref = ConstantTable.retries;
                    long retries = ((Integer) sdk.settings.get(retriesPref)).intValue();
                    BooleanFlag flag = ConstantTable.trackSize;
                    boolean flagValue = ((Boolean) sdk.settings.get(flag)).booleanValue();
                    synchronized (task) {
                        Objects.requireNonNull(AppGlobals.AdServices.clock);
                        // Expiry counts from task.lastUpdate: with expiryMs 30000 and lastUpdate
                        // 40000 ms ago, the poll fails.
                        if (System.currentTimeMillis() - task.lastUpdate > expiryMs) {
                            failure = StringCipher.decode("", "");
                            throw new IOException(StringCipher.decode("", "") + expiryMs + StringCipher.decode("", ""));
                        } else if (task.closed) {
                            failure = StringCipher.decode("", "");
                            throw new IOException(StringCipher.decode("", ""));
                        } else if (task.finished) {
                            // A task already marked finished stops polling without reporting
                            // again.
                            break done;
                        } else if (task.stream.isReady()) {
                            long length = task.stream.getLength();
                            // A ready stream with zero or negative length reports nothing and
                            // falls through to reschedule.
                            if (length > 0) {
                                long position = task.stream.getPosition();
                                // Progress is reported only when the position changed, so repeated
                                // polls at position 500 produce a single report.
                                if (position != task.lastPosition) {
                                    boolean ready = position > 0;
                                    String Key = task.key;
                                    long ext = -1L;
                                    // With size tracking off, buffered, count and rate are all
                                    // sent as -1.
                                    long buf = flagValue ? task.stream.getBuffered() : -1L;
                                    long rate = flagValue ? task.stream.getCount() : -1L;
                                    if (flagValue) {
                                        ext = task.stream.getRate();
                                    }
                                    task.report(Key, key, position, length, ready, buf, rate, ext, DefaultClock.INSTANCE.currentTimeMillis(), DefaultClock.INSTANCE.nanoTime());
                                    task.lastPosition = position;
                                }
                                // Reaching the length completes the task: position 1000 of length
                                // 1000 calls complete and stops polling.
                                if (position >= length) {
                                    task.complete(task.key, key, length);
                                    break done;
                                } else if (task.stream.getWindow() >= retries && position > 0) {
                                    break done;
                                }
                            }
                        } else {
                            // A stream that is not ready fails the task instead of waiting for a
                            // later poll.
                            failure = StringCipher.decode("", "");
                            throw new IOException(StringCipher.decode("", ""));
                        }
                    }
                } catch (Exception exc) {
                    String key2 = task.key;
                    String text = exc.getMessage();
                    Logger2.warnChunked(StringCipher.decode("", "") + key2 + StringCipher.decode("", "") + text);
                    AppGlobals.AdServices.loggingServices.logError(exc, StringCipher.decode("", ""));
                    task.release();
                    String state = StreamTask.describe(failure, exc);
                    task.fail(task.key, key, failure, state);
                    ListenerRegistry2 registry = AppGlobals.AdServices.listenerRegistry;
                    DeferredQueryTask deferredQueryTask = task.registration;
                    registry.entries.remove(deferredQueryTask);
                    return;
                }
                LongPreference delayPref = ConstantTable.delay;
                long delayMs = ((Long) sdk.settings.get(delayPref)).longValue();
                // Each poll posts a new runnable, and the delay is read on every poll, so a
                // changed setting applies to the next one.
                WebUtils.mainThreadHandler.postDelayed(new TaskRunnable2(task, 2), delayMs);
                return;
            }
            // Reached only through break done: the task is unregistered without a fail report.
            ListenerRegistry2 registry = AppGlobals.AdServices.listenerRegistry;
            DeferredQueryTask deferredQueryTask = task.registration;
            registry.entries.remove(deferredQueryTask);
        }
    }

    /**
     * Values other than 0 and 1 all take the stream-polling path.
     */
    public final int type;
    public final Object target;
}
