/*
 * Runnable that dispatches one of seven jobs by its integer kind, casting the stored payload to
 * the type that job needs. The jobs are showing a choice dialog, starting a service worker, hiding
 * a bridge view, notifying ad listeners according to the ad state code, making a view visible, and
 * running a scheduler. The last job, on the measurement worker thread, logs an event built from a
 * stored URI string. A payload of the wrong type for its kind fails with ClassCastException.
 */
package app.util;

import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Pair;

import app.ads2.ServiceHost;
import app.core2.AdEvent;
import app.core2.AdHolder;
import app.core2.AdOverlayInfo;
import app.core2.AdRenderer;
import app.core2.AppContext;
import app.core2.BridgeView;
import app.core2.NativeAdLoadedListener;
import app.core2.Command;
import app.core2.ImmutableList;
import app.core2.CrashReporter;
import app.core2.CustomFormatLoadedListener;
import app.core2.Logger2;
import app.core2.NonnullDefault;
import app.core2.Payload;
import app.core2.RemoteCallback;
import app.core2.ResponseCallback;
import app.core2.TaskRunner;
import app.core2.ViewRequest;
import app.core2.VisibilityTask;
import app.measurement.DeepLinkTracker;
import app.measurement.EventSink;

import strings.StringDecoder;

public final class DispatchTask implements Runnable {
    public final int kind;
    public final Object payload;

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                LongPressHandler request = (LongPressHandler) payload;
                request.showChoiceDialog(request.context);
                return;
            case 1:
                ServiceHost host = (ServiceHost) payload;
                // An IllegalStateException from starting the worker goes to the crash reporter
                // instead of escaping run.
                try {
                    host.worker.start();
                    return;
                } catch (IllegalStateException e) {
                    CrashReporter.getReporter(host.getContext()).report(e, 
                            StringDecoder.decode("", ""));
                    return;
                }
            case 2:
                NonnullDefault view = ((AdHolder) payload).view;
                if (view != null) {
                    BridgeView bridge = (BridgeView) view;
                    bridge.container.setVisibility(4);
                    // The follow-up runs later on the main-thread handler, after the container's
                    // visibility has already been changed here.
                    WebUtils.mainThreadHandler.post(new TaskRunner(
                                    bridge, 2));
                    return;
                }
                return;
            case 3:
                AdRenderer session = (AdRenderer) payload;
                ImmutableList viewKeys = AdRenderer.VIEW_KEYS;
                try {
                    AdOverlayInfo state = session.adState;
                    // State codes 1, 2, 3, 6 and 7 each select one listener, and any other code,
                    // for example 4, only writes a debug log. Codes 1, 2 and 6 render the ad
                    // before notifying their listener, and they do nothing when that listener is
                    // null.
                    int stateCode = state.getState();
                    if (stateCode != 1) {
                        if (stateCode != 2) {
                            if (stateCode != 3) {
                                if (stateCode != 6) {
                                    if (stateCode != 7) {
                                        Logger2.debugChunked(StringDecoder.decode("", ""));
                                    } else {
                                        // Code 7 notifies its listener without rendering first.
                                        NativeAdLoadedListener nativeListener = session.renderQueue.nativeListener;
                                        if (nativeListener != null) {
                                            nativeListener.onDataResult((ViewRequest) session.onShowListener.get());
                                        }
                                    }
                                } else if (session.renderQueue.rewardedListener != null) {
                                    session.renderAd(StringDecoder.decode("", ""), true);
                                    session.renderQueue.rewardedListener.onRewardResult((Payload) session.onErrorListener.get());
                                }
                            } else {
                                AppContext queue = session.renderQueue;
                                String listenerKey = state.getStarRating();
                                // Code 3 looks up a listener by the state's string key. If the key
                                // has no listener nothing happens, and rendering is skipped when
                                // the state has no web view.
                                if ((CustomFormatLoadedListener) queue.listenerMap.getOrDefault(listenerKey, null) != null) {
                                    if (session.adState.getWebView() != null) {
                                        session.renderAd(StringDecoder.decode("", ""), true);
                                    }
                                    AppContext queue2 = session.renderQueue;
                                    // The key is read again from the state after rendering, and
                                    // the listener is fetched a second time by that key.
                                    String currentKey = session.adState.getStarRating();
                                    ((CustomFormatLoadedListener) queue2.listenerMap.getOrDefault(currentKey, null)).dispatchCommand((Command) session.onHideListener.get());
                                }
                            }
                        } else if (session.renderQueue.interstitialListener != null) {
                            session.renderAd(StringDecoder.decode("", ""), true);
                            session.renderQueue.interstitialListener.handleEvent((RemoteCallback) session.onLoadListener.get());
                        }
                    } else if (session.renderQueue.bannerListener != null) {
                        session.renderAd(StringDecoder.decode("", ""), true);
                        session.renderQueue.bannerListener.onAdEvent((AdEvent) session.onClickListener.get());
                    }
                } catch (RemoteException e) {
                    Logger2.errorWithThrowable(StringDecoder.decode("", ""), e);
                }
                return;
            case 4:
                VisibilityTask task = (VisibilityTask) payload;
                // The owner's manager marks the task's view as visible.
                task.owner.manager.setVisible(task.view, true);
                return;
            case 5:
                ((ResponseCallback) payload).owner.scheduler.run();
                return;
            default:
                EventSink sink = (EventSink) payload;
                DeepLinkTracker tracker = sink.helper;
                // The worker-thread check comes first, before any stored setting is read or
                // written.
                tracker.measurement.getTaskExecutor().checkOnWorkerThread();
                if (tracker.hasStoredReferrer()) {
                    // When the stored value has expired, it is discarded unread. A separate event
                    // carrying a long value of 1 is logged in its place.
                    if (tracker.hasReferrerExpired()) {
                        tracker.measurement.getSettingsHelper().lastReport.setValue(null);
                        Bundle bundle = new Bundle();
                        bundle.putString(androidx.fragment.app.g0_2.a("", "", bundle, 
                                androidx.fragment.app.g0_2.a("", "", bundle, 
                                        StringDecoder.decode("", ""), "", ""), "", ""), 
                                StringDecoder.decode("", ""));
                        bundle.putLong(StringDecoder.decode("", ""), 1L);
                        tracker.measurement.getActivityTracker().logEventNow(StringDecoder.decode("", ""), 
                                StringDecoder.decode("", ""), bundle);
                    } else {
                        // A null or empty stored string only logs a warning, and the stored value
                        // is still cleared below.
                        String s1 = tracker.measurement.getSettingsHelper().lastReport.getValue();
                        if (TextUtils.isEmpty(s1)) {
                            tracker.measurement.getLogger().warnLogger.log(
                                    StringDecoder.decode("", ""));
                        } else {
                            // Start of the hour before the stored timestamp
                            long l = (tracker.measurement.getSettingsHelper().lastSession.getValue() / 3600000L + -1L) * 3600000L;
                            Uri uri = Uri.parse(s1);
                            // The URI path becomes the first argument to logEventNow, with a
                            // fallback when the path is null, and each query parameter becomes a
                            // string entry in the bundle.
                            Pair pair = new Pair(uri.getPath(), new Bundle());
                            // A parameter name that repeats keeps only its first value, since
                            // getQueryParameter returns the first occurrence.
                            for (String s2 : uri.getQueryParameterNames()) {
                                ((Bundle)pair.second).putString(s2, uri.getQueryParameter(s2));
                            }
                            ((Bundle)pair.second).putLong(StringDecoder.decode("", ""), l);
                            String s3 = (String)pair.first;
                            if (s3 == null) {
                                s3 = StringDecoder.decode("", "");
                            }
                            tracker.measurement.getActivityTracker().logEventNow(s3, StringDecoder.decode("", ""), (Bundle) pair.second);
                        }
                        tracker.measurement.getSettingsHelper().lastReport.setValue(null);
                    }
                    // The stored long is reset to 0 on both the expired path and the replay path,
                    // whenever a stored value existed.
                    tracker.measurement.getSettingsHelper().lastSession.setValue(0L);
                }
        }
    }

    public DispatchTask(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }
}
