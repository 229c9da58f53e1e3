/*
 * Drives one ad session through its lifecycle and keeps its view registrations. changeState is a
 * small state machine: start or prepare publishes the loaded event, pause publishes the impression
 * at most once, and finish tears the session down. Each move succeeds only from its allowed states
 * and otherwise leaves state unchanged. attachView binds the session's view and takes that view
 * away from other registered sessions, and registerFriendlyView records obstruction views.
 * Finishing the last active session stops the shared trackers in SessionRegistry,
 * HandlerScheduler, AppStateTracker and VolumeController.
 */
package com.bytedance.sdk.openadsdk.core.bidding;

import android.os.Handler;
import android.util.Pair;
import android.view.View;

import androidx.lifecycle.ErrorLogger;

import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import adsession.AdEvents2;
import adsession.AdSession2;
import adsession.AdSessionImpl;
import adsession.FriendlyObstructionPurpose2;
import check.Preconditions;
import devicevolume.VolumeObserver;
import internal.AppStateTracker;
import internal.ScriptBridge;
import internal.SessionRegistry;
import internal.ViewRegistration;
import internal.VolumeController;
import media.VideoPosition;
import media.VideoProperties;
import publisher.SessionTiming;
import text.StringDecoder;
import walker.HandlerScheduler;
import walker.ScheduledTask;
import weakref.ViewReference;

/**
 * om会话
 */
public class ViewabilitySession {
    /**
     * The constructor dereferences this for creativeId, so it has to be a non-null AdSessionImpl.
     */
    private final AdSession2 adSession;
    private final AdEvents2 adEvents;

    /**
     * Set once the impression step has run, whether or not the impression was actually published,
     * and never reset, so that step runs at most once.
     */
    private boolean sessionEnded = false;

    /**
     * Pending properties for the prepared event: the subclass fills them, changeState supplies
     * defaults when they are missing, and they go back to null once sent.
     */
    public VideoProperties videoProperties;

    public String creativeId;

    /**
     * True from a successful start or prepare until finish; the subclass gates all video reporting
     * on it.
     */
    public boolean started = false;

    /**
     * Last state entered successfully; a rejected change leaves it as it was.
     */
    public int state = STATE_UNKNOWN;

    /**
     * Allowed moves are UNKNOWN to START or PREPARED, START or PREPARED to SOURCE_LOADED, and any
     * state other than UNKNOWN or FINISH to FINISH.
     */
    private static final int STATE_UNKNOWN = 0;
    private static final int STATE_START = 1;
    protected static final int STATE_PREPARED = 2;
    private static final int STATE_SOURCE_LOADED = 3;
    private static final int STATE_FINISH = 4;

    public ViewabilitySession(AdSession2 adSession, AdEvents2 adEvents, View attachedView) {
        this.adSession = adSession;
        this.adEvents = adEvents;
        creativeId = ((AdSessionImpl) adSession).creativeId;

        // The view is attached at construction, so web sessions get their WebView and native
        // sessions the view passed to the factory.
        attachView(attachedView);
    }

    /**
     * Empty here; VideoViewabilitySession overrides this and the other video hooks, so sessions of
     * this base class ignore them.
     */
    public void onPlayerStateChanged(boolean skippable, float skipOffset) {

    }

    public void setMuted(boolean muted) {

    }

    /**
     * Moves this session to the given view. Null views and finished sessions are ignored, and
     * attaching the same view again does nothing. A new view replaces the weak reference, stamps
     * the timing with nanoTime and VIEW_CHANGED, and is cleared from every other registered
     * session that holds it.
     */
    public void attachView(View view) {
        if (view == null) {
            return;
        }
        if (adSession != null) {
            AdSessionImpl adSessionImpl = (AdSessionImpl) adSession;
            if (adSessionImpl.finished) {
                return;
            }
            StringDecoder.decode("", "");
            if (adSessionImpl.getAdView() != view) {
                adSessionImpl.adView = new ViewReference(view);
                SessionTiming timing = adSessionImpl.timing;
                timing.stateTimestamp = System.nanoTime();
                timing.state = SessionTiming.AdState.VIEW_CHANGED;
                Collection<AdSessionImpl> sessions = SessionRegistry.instance.getSessions();
                if (sessions != null && !sessions.isEmpty()) {
                    for (AdSessionImpl other : sessions) {
                        // 同一视图只保留在当前会话中
                        if (other != adSessionImpl && other.getAdView() == view) {
                            other.adView.clear();
                        }
                    }
                }
            }
        }
    }

    /**
     * Adds a view as a friendly obstruction once. A finished session returns before the null
     * check, so a null view throws IllegalArgumentException only on an unfinished session. Views
     * are matched by identity through their weak references, and registering the same view again
     * with another purpose keeps the first purpose.
     */
    public void registerFriendlyView(View view, FriendlyObstructionPurpose2 purpose) {
        if (adSession != null) {
            AdSessionImpl adSessionImpl = (AdSessionImpl) adSession;
            if (adSessionImpl.finished) {
                return;
            }
            if (view == null) {
                throw new IllegalArgumentException(StringDecoder.decode("", ""));
            }
            ViewRegistration registration = null;
            Iterator iterator = adSessionImpl.obstructions.iterator();
            while (iterator.hasNext()) {
                ViewRegistration candidate = (ViewRegistration) iterator.next();
                if (candidate.viewRef.get() == view) {
                    registration = candidate;
                    break;
                }
            }
            // 已登记的视图不重复添加
            if (registration == null) {
                adSessionImpl.obstructions.add(new ViewRegistration(view, purpose));
            }
        }
    }

    public boolean isStarted() {
        return started;
    }

    /**
     * Applies a lifecycle move and records it only when success is set. Nothing happens while the
     * session or events are null or while AppConfig reports the feature off.
     */
    public void changeState(int newState) {
        if (adSession == null || adEvents == null || !AppConfig.isOmEnabled()) {
            return;
        }
        boolean success = false;
        switch (newState) {
            // From UNKNOWN only, this starts the session and publishes the loaded event;
            // loadedSent throws if that event was already sent.
            case STATE_START:
                if (state == STATE_UNKNOWN) {
                    adSession.start();
                    Preconditions.checkStarted(adEvents.adSession);
                    Preconditions.checkAdEventsOwner(adEvents.adSession);
                    AdSessionImpl session = adEvents.adSession;
                    if (session.loadedSent) {
                        throw new IllegalStateException(StringDecoder.decode("", ""));
                    }
                    ScriptBridge.instance.publishEvent(session.timing.getWebView(), StringDecoder.decode("", ""));
                    session.loadedSent = true;
                    started = true;
                    success = true;
                }
                break;
            // Works like START but sends the video properties with the loaded event. Missing
            // properties default to not skippable at the default position, and skipOffset is
            // written only when skippable. A JSONException is logged and the event still goes out
            // with the fields written so far.
            case STATE_PREPARED:
                if (state == STATE_UNKNOWN) {
                    adSession.start();
                    if (videoProperties == null) {
                        VideoPosition videoPosition = VideoPosition.DEFAULT;
                        Preconditions.checkNotNull(videoPosition, StringDecoder.decode("", ""));
                        videoProperties = new VideoProperties(false, null, videoPosition);
                    }
                    VideoProperties properties = videoProperties;
                    Preconditions.checkNotNull(properties, StringDecoder.decode("", ""));
                    Preconditions.checkStarted(adEvents.adSession);
                    Preconditions.checkAdEventsOwner(adEvents.adSession);
                    AdSessionImpl session = adEvents.adSession;
                    JSONObject data = new JSONObject();
                    try {
                        data.put(StringDecoder.decode("", ""), properties.skippable);
                        if (properties.skippable) {
                            data.put(StringDecoder.decode("", ""), properties.skipOffset);
                        }
                        data.put(StringDecoder.decode("", ""), properties.autoPlay);
                        data.put(StringDecoder.decode("", ""), properties.position);
                    } catch (JSONException e) {
                        ErrorLogger.log(StringDecoder.decode("", ""), e);
                    }
                    if (session.loadedSent) {
                        throw new IllegalStateException(StringDecoder.decode("", ""));
                    }
                    ScriptBridge.instance.publishEvent(session.timing.getWebView(), StringDecoder.decode("", ""), data);
                    session.loadedSent = true;
                    started = true;
                    // After this, a later onPlayerStateChanged has to build the properties again.
                    videoProperties = null;
                    success = true;
                }
                break;
            // Runs once, and only after START or PREPARED. An inactive session gets one restart
            // attempt; if it is still inactive the impression is skipped, yet sessionEnded and the
            // state still advance, so no later call retries it.
            case STATE_SOURCE_LOADED:
                if (!sessionEnded) {
                    if (state == STATE_START || state == STATE_PREPARED) {
                        Preconditions.checkNotFinished(adEvents.adSession);
                        Preconditions.checkAdEventsOwner(adEvents.adSession);
                        if (!adEvents.adSession.isActive()) {
                            try {
                                adEvents.adSession.start();
                            } catch (Exception ignore) {
                                // 启动失败时下方不会上报
                            }
                        }
                        if (adEvents.adSession.isActive()) {
                            AdSessionImpl session = adEvents.adSession;
                            if (session.impressionSent) {
                                throw new IllegalStateException(StringDecoder.decode("", ""));
                            }
                            ScriptBridge.instance.publishEvent(session.timing.getWebView(), StringDecoder.decode("", ""));
                            session.impressionSent = true;
                        }
                        sessionEnded = true;
                        success = true;
                    }
                }
                break;
            // Allowed from any state other than UNKNOWN or FINISH. The teardown runs only if the
            // session is not already finished, and started is cleared either way, so the subclass
            // video methods return early afterwards.
            case STATE_FINISH:
                if (state != STATE_UNKNOWN && state != STATE_FINISH) {
                    AdSessionImpl session = (AdSessionImpl) adSession;
                    if (!session.finished) {
                        session.adView.clear();
                        if (!session.finished) {
                            session.obstructions.clear();
                        }
                        session.finished = true;
                        ScriptBridge.instance.publishEvent(session.timing.getWebView(), StringDecoder.decode("", ""));
                        SessionRegistry registry = SessionRegistry.instance;
                        boolean hadActive = registry.hasActiveSessions();
                        // Removal happens after noting whether any session was active, so the
                        // check below detects the change from some active sessions to none.
                        registry.sessions.remove(session);
                        registry.activeSessions.remove(session);
                        // 最后一个活跃会话结束后停止全局监听
                        if (hadActive && !registry.hasActiveSessions()) {
                            // With no active session left, shared tracking stops: the worker tick
                            // is cancelled and its handler dropped, tracked views are cleared, a
                            // ScheduledTask is posted to the main handler, app-state tracking is
                            // reset and the volume observer is unregistered.
                            VolumeController volumeController = VolumeController.getInstance();
                            HandlerScheduler scheduler = HandlerScheduler.instance;
                            Handler workerHandler = HandlerScheduler.workerHandler;
                            if (workerHandler != null) {
                                workerHandler.removeCallbacks(HandlerScheduler.tickTask);
                                HandlerScheduler.workerHandler = null;
                            }
                            scheduler.trackedViews.clear();
                            HandlerScheduler.mainHandler.post(new ScheduledTask(scheduler));
                            AppStateTracker tracker = AppStateTracker.instance;
                            tracker.observing = false;
                            tracker.inForeground = false;
                            tracker.listener = null;
                            VolumeObserver volumeObserver = volumeController.volumeObserver;
                            volumeObserver.context.getContentResolver().unregisterContentObserver(volumeObserver);
                        }
                        // The timing is released last, after the finish event was published
                        // through its web view.
                        session.timing.release();
                        session.timing = null;
                    }
                    started = false;
                    success = true;
                }
            default:
                break;
        }
        if (success) {
            state = newState;
        }
    }

    /**
     * Registers each pair in turn under the same rules as registerFriendlyView, so a repeated view
     * keeps its first purpose.
     */
    public void registerViews(Set<Pair<View, FriendlyObstructionPurpose2>> views) {
        for (Pair<View, FriendlyObstructionPurpose2> pair : views) {
            registerFriendlyView(pair.first, pair.second);
        }
    }

    public void dispatchVideoEvent(int action) {

    }

    public void onVolumeChanged(float volume, boolean muted) {

    }

    public void start() {
        changeState(STATE_START);
    }

    /**
     * Moves to STATE_SOURCE_LOADED, the impression step, which runs at most once per session.
     */
    public void pause() {
        changeState(STATE_SOURCE_LOADED);
    }

    /**
     * Ends the session; a call before start or after an earlier finish does nothing.
     */
    public void finish() {
        changeState(STATE_FINISH);
    }
}
