/*
 * Runs one of several deferred actions, chosen by an integer kind fixed at construction, on two
 * untyped objects whose real types depend on that kind. Callers build it with either constructor
 * and hand it to an executor; run() casts target and argument and switches on kind, so objects of
 * the wrong type for a kind fail with ClassCastException only when the task runs. Kinds 0 and 3
 * forward work to executors, kind 2 reports media track details, kind 4 fills an AtomicReference
 * and wakes a waiter, and every other kind resets analytics data through a remote service.
 */
package app.util;

import android.media.MediaFormat;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.RemoteException;

import ads.webview.AdServices;
import app.base.Preconditions;
import app.remote2.SdkServices;
import app.core2.AdsRuntimeImpl;
import app.core2.BackgroundExecutors;
import app.core2.BridgeView;
import app.core2.ConstantTable;
import app.core2.CounterHolder;
import app.core2.ListeningExecutorService;
import app.core2.NonnullDefault;
import app.core2.PlayerState;
import app.core2.RuntimeRunnable;
import app.measurement.ConditionalUserProperty;
import app.measurement.ConfigRegistry;
import app.measurement.EventSink;
import app.measurement.IMeasurementService;
import app.measurement.AnalyticsServiceClient;
import app.strings.JsonhtmlGetDecoder;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

public final class DispatchTask2 implements Runnable {
    /**
     * Selects the branch in run(): 0 queue check for a LongPressHandler, 1 lock handshake on a
     * CounterHolder, 2 track report for a MediaPlayer, 3 io hand-off, 4 flag lookup, any other
     * value the analytics reset.
     */
    public final int kind;
    public final Object target;
    public final Object argument;

    /**
     * Stores obj as target and obj2 as argument; the four-argument constructor assigns them the
     * other way round.
     */
    public DispatchTask2(Object obj, Object obj2, int i) {
        this.kind = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public final void run() {
        String key;
        switch (this.kind) {
            case 0:
                LongPressHandler owner = (LongPressHandler) this.target;
                ListeningExecutorService listeningService = (ListeningExecutorService) this.argument;
                AdServices services = AdServices.instance;
                // If the queue already holds this owner's context, tag and id, the owner's task
                // starts now on the given executor; otherwise it is only enqueued and nothing runs
                // in this call.
                if (services.queue.contains(owner.context, owner.tag, owner.id)) {
                    listeningService.execute(new TaskRunnable(owner));
                    return;
                } else {
                    services.queue.enqueue(owner.context, owner.tag, owner.id);
                    return;
                }
            case 1:
                // only acquires and releases the lock
                synchronized ((CounterHolder) this.target) {
                }
                return;
            case 2:
                PlayerState playerState = (PlayerState) this.argument;
                MediaPlayer player = (MediaPlayer) this.target;
                // Track details are gathered only when the trackInfoEnabled flag is on and both a
                // reporter and a player exist; the listener notification further down runs in
                // either case.
                if (((Boolean) SdkServices.adSdk.flags.get(ConstantTable.trackInfoEnabled))
                        .booleanValue() && playerState.reporter != null && player != null) {
                    MediaPlayer.TrackInfo[] trackInfos = player.getTrackInfo();
                    if (trackInfos != null) {
                        Map<String, String> hashMap = new HashMap();
                        for (MediaPlayer.TrackInfo trackInfo : trackInfos) {
                            if (trackInfo != null) {
                                MediaFormat mediaFormat;
                                int trackType = trackInfo.getTrackType();
                                // Type 1 is MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_VIDEO and 2 is
                                // MEDIA_TRACK_TYPE_AUDIO; any other track type, and a track with
                                // no format, is skipped.
                                if (trackType == 1) {
                                    mediaFormat = trackInfo.getFormat();
                                    if (mediaFormat != null) {
                                        if (mediaFormat.containsKey(
                                                JsonhtmlGetDecoder.decode("", ""))) {
                                            key = JsonhtmlGetDecoder.decode("", "");
                                            // MediaFormat keeps one type per key, so getFloat
                                            // throws ClassCastException when the value was stored
                                            // as an int; the catch rereads it with getInteger so
                                            // either form ends up in the map as text.
                                            try {
                                                hashMap.put(key,
                                                        String.valueOf(mediaFormat.getFloat(
                                                                JsonhtmlGetDecoder.decode("", ""))));
                                            } catch (ClassCastException e) {
                                                hashMap.put(key,
                                                        String.valueOf(mediaFormat.getInteger(
                                                                JsonhtmlGetDecoder.decode("", ""))));
                                            }
                                        }
                                        if (mediaFormat.containsKey(
                                                JsonhtmlGetDecoder.decode("", ""))) {
                                            // The channel count is kept on playerState as well as
                                            // added to the report map.
                                            playerState.channelCount = mediaFormat.getInteger(JsonhtmlGetDecoder.decode("", ""));
                                            hashMap.put(JsonhtmlGetDecoder.decode("", ""),
                                                    String.valueOf(playerState.channelCount));
                                        }
                                        // Both integer keys must be present; their two values are
                                        // combined into a single map entry.
                                        if (mediaFormat.containsKey(JsonhtmlGetDecoder.decode("", "")) && mediaFormat.containsKey(JsonhtmlGetDecoder.decode("", ""))) {
                                            int integer = mediaFormat.getInteger(JsonhtmlGetDecoder.decode("", ""));
                                            int integer2 = mediaFormat.getInteger(JsonhtmlGetDecoder.decode("", ""));
                                            StringBuilder builder = com.applovin.exoplayer2.e.i.a0.a(integer);
                                            hashMap.put(com.applovin.exoplayer2.e.g.s_2.c("", "", builder, integer2, "", ""), builder.toString());
                                        }
                                        if (mediaFormat.containsKey(
                                                JsonhtmlGetDecoder.decode("", ""))) {
                                            hashMap.put(JsonhtmlGetDecoder.decode("", ""),
                                                    mediaFormat.getString(
                                                            JsonhtmlGetDecoder.decode("", "")));
                                        }
                                        // This key is read only on API level 30 or higher.
                                        if (Build.VERSION.SDK_INT >= 30 && mediaFormat.containsKey(
                                                JsonhtmlGetDecoder.decode("", ""))) {
                                            hashMap.put(JsonhtmlGetDecoder.decode("", ""),
                                                    mediaFormat.getString(
                                                            JsonhtmlGetDecoder.decode("", "")));
                                        }
                                    } else {
                                        continue;
                                    }
                                } else if (trackType == 2) {
                                    mediaFormat = trackInfo.getFormat();
                                    if (mediaFormat != null) {
                                        if (mediaFormat.containsKey(
                                                JsonhtmlGetDecoder.decode("", ""))) {
                                            hashMap.put(JsonhtmlGetDecoder.decode("", ""),
                                                    mediaFormat.getString(
                                                            JsonhtmlGetDecoder.decode("", "")));
                                        }
                                        // Same API level 30 guard as in the type 1 branch.
                                        if (Build.VERSION.SDK_INT >= 30 && mediaFormat.containsKey(
                                                JsonhtmlGetDecoder.decode("", ""))) {
                                            hashMap.put(JsonhtmlGetDecoder.decode("", ""),
                                                    mediaFormat.getString(
                                                            JsonhtmlGetDecoder.decode("", "")));
                                        }
                                    } else {
                                        continue;
                                    }
                                } else {
                                    continue;
                                }
                            }
                        }
                        // An empty map, for example when no track had a usable format, is not
                        // recorded.
                        if (!hashMap.isEmpty()) {
                            playerState.reporter.record(JsonhtmlGetDecoder.decode("", ""), hashMap);
                        }
                    }
                }
                // The listener is read from argument again here, so it is notified even when the
                // flag check above skipped the report.
                NonnullDefault adListener = ((PlayerState) this.argument).listener;
                if (adListener != null) {
                    ((BridgeView) adListener).onReady();
                    return;
                }
                return;
            case 3:
                // This kind does no work itself: it wraps target and argument in a kind 0
                // RuntimeRunnable and moves it to the io executor.
                BackgroundExecutors.ioExecutor.execute(
                        new RuntimeRunnable((AdsRuntimeImpl) this.target, (Runnable) this.argument, 0));
                return;
            case 4:
                AtomicReference atomicref = (AtomicReference) this.target;
                // notify() requires holding the reference's monitor, hence the synchronized block;
                // calling it in finally wakes a thread waiting on the same reference even when the
                // flag lookup throws, in which case the reference keeps its previous value.
                synchronized (atomicref) {
                    try {
                        ((AtomicReference) this.target).set(
                                ((EventSink) this.argument).manager.measurementHelper.getBooleanFlag(((EventSink) this.argument).manager.getSettings().getAppId(),
                                        ConfigRegistry.enabledFlag));
                    } finally {
                        ((AtomicReference) this.target).notify();
                    }
                }
                return;
            default:
                // Any kind other than 0 to 4 lands here, with an AnalyticsServiceClient as
                // argument and a ConditionalUserProperty as target.
                AnalyticsServiceClient futureApi = (AnalyticsServiceClient) this.argument;
                IMeasurementService service = futureApi.service;
                // Without a bound service the run only logs a warning and returns.
                if (service == null) {
                    futureApi.manager.getLogger().warnLogger.log(
                            JsonhtmlGetDecoder.decode("", ""));
                    return;
                }
                try {
                    Preconditions.checkNotNull((ConditionalUserProperty) this.target);
                    // The remote reset goes first; if it throws RemoteException, the local session
                    // clear, the batch send and the upload scheduling are all skipped.
                    service.resetAnalyticsData((ConditionalUserProperty) this.target);
                    ((AnalyticsServiceClient) this.argument).manager.getSessionManager().clearAll();
                    ((AnalyticsServiceClient) this.argument).sendBatchedEvents(service, null,
                            (ConditionalUserProperty) this.target);
                    ((AnalyticsServiceClient) this.argument).scheduleUpload();
                    return;
                } catch (RemoteException e2) {
                    RemoteException remoteException = e2;
                    futureApi = (AnalyticsServiceClient) this.argument;
                    futureApi.manager.getLogger().warnLogger.logWithArg(
                            JsonhtmlGetDecoder.decode("", ""),
                            remoteException);
                    return;
                }
        }
    }

    // takes the two objects in the reverse order
    public DispatchTask2(Object obj, Object obj2, int i, android.support.v4.media.a_2 marker) {
        // The fourth parameter is never read; it only gives this constructor a signature distinct
        // from the three-argument form.
        this.kind = i;
        this.argument = obj;
        this.target = obj2;
    }
}
