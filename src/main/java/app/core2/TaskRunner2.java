/*
 * Runnable that performs one of several deferred actions, chosen by kind and applied to a target
 * whose type depends on that kind. The actions cover initializing config keys, sending an event,
 * releasing a playable, finishing a bridge view, failing a scheduled handler, executing an action
 * task and destroying a banner. A caller must pair each kind with a target of the matching type,
 * because each case casts the target without a check.
 */
package app.core2;

import android.os.SystemClock;

import java.util.Objects;
import ads.webview.AppGlobals;

public final class TaskRunner2 implements Runnable {
    public final int kind;
    public final Object target;

    public TaskRunner2(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                ConfigKeys.init(((RemoteDexLoader) this.target).context);
                break;
            case 1:
                ((AdEventSender) this.target).sendNow();
                break;
            case 2:
                ((Playable) this.target).release();
                break;
            case 3:
                BridgeView bridgeView = (BridgeView) ((NonnullDefault) this.target);
                // The view is removed only when the flag asks for it and it is still attached.
                if (bridgeView.removeOnDetach && bridgeView.view.getParent() != null) {
                    bridgeView.parent.removeView(bridgeView.view);
                }
                if (bridgeView.bitmapSource != null && bridgeView.pendingKey != null) {
                    ads.webview.AdServices adServices = AppGlobals.AdServices;
                    Objects.requireNonNull(adServices.clock);
                    // Uses elapsedRealtime to time the bitmap lookup in milliseconds, independent
                    // of wall-clock changes.
                    long jElapsedRealtime = SystemClock.elapsedRealtime();
                    if (bridgeView.bitmapSource.getBitmap(bridgeView.pendingKey) != null) {
                        // A bitmap found after the threshold still sets bitmapReady; the slow path
                        // below resets only loading and pendingKey.
                        bridgeView.bitmapReady = true;
                    }
                    Objects.requireNonNull(adServices.clock);
                    long jElapsedRealtime2 = SystemClock.elapsedRealtime() - jElapsedRealtime;
                    if (app.util.DebugLog.isLoggable()) {
                        app.util.DebugLog.logChunked(StringTable.MessageBuilder.decode("", "") + jElapsedRealtime2 + StringTable.MessageBuilder.decode("", ""));
                    }
                    // When the lookup takes longer than the threshold, the pending load is dropped
                    // and the elapsed time is reported when a reporter exists.
                    if (jElapsedRealtime2 > bridgeView.thresholdMs) {
                        Logger2.warnChunked(StringTable.MessageBuilder.decode("", ""));
                        bridgeView.loading = false;
                        bridgeView.pendingKey = null;
                        ConfigHolder2 configHolder2 = bridgeView.reporter;
                        if (configHolder2 != null) {
                            configHolder2.put(StringTable.MessageBuilder.decode("", ""), Long.toString(jElapsedRealtime2));
                        }
                    }
                }
                break;
            case 4:
                ScheduledTaskHandler scheduledTaskHandler = (ScheduledTaskHandler) this.target;
                // Holds the handler's lock so that the error callback and the disposed flag change
                // together.
                synchronized (scheduledTaskHandler) {
                    Logger2.errorChunked(StringTable.MessageBuilder.decode("", ""));
                    scheduledTaskHandler.onError(new AdException2(StringTable.MessageBuilder.decode("", "")));
                    scheduledTaskHandler.disposed = true;
                }
                break;
            case 5:
                ((ActionTask) this.target).execute();
                break;
            default:
                ((BannerAdView) this.target).destroyInternal(5);
                break;
        }
    }
}
