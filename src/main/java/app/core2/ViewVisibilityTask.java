/*
 * Runs one visibility-tracking pass over every started, unfinished ad session. Each session's ad
 * view is classified. A view with no obstruction reason is tracked together with its obstruction
 * views. A detached, marked, obstructed or missing view may be recorded as removed with a reason.
 * The pass then queues a report for each removed session, plus one combined report for tracked
 * sessions or a clear task when none are tracked, all stamped with one time. Finally it empties
 * the shared registry and notifies tracking listeners.
 */
package app.core2;

import android.view.View;
import android.view.ViewParent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Objects;
import java.util.WeakHashMap;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import concurrent.TaskScheduler;
import com.iab.omid.library.applovin.utils.ViewHelper;

public final class ViewVisibilityTask implements Runnable {
    @Override
    public final void run() {
        ImpressionTracker2 tracker = ImpressionTracker2.INSTANCE;
        Objects.requireNonNull(tracker);
        // Starts the pass with no pending views left over from a previous pass.
        tracker.pendingViews.clear();
        for (AdSession2 session : (Collection<AdSession2>) SessionRegistry.INSTANCE.getSessions()) {}
        // Marks the start time that is used at the end to measure how long the pass took.
        tracker.startTime = System.nanoTime();
        Registry states = tracker.viewStates;
        Objects.requireNonNull(states);
        SessionRegistry viewTracker = SessionRegistry.INSTANCE;
        if (viewTracker != null) {
            for (AdSession2 session : (Collection<AdSession2>) viewTracker.getSessions()) {
                View view = session.getAdView();
                // Sessions that have not started, or have finished, are skipped entirely.
                if (session.started && !session.finished) {
                    String sessionId = session.sessionId;
                    if (view != null) {
                        String reason;
                        walk: {
                            // A detached view gets a fixed reason without any hierarchy walk.
                            if (!view.isAttachedToWindow()) {
                                reason = StringTable.MessageBuilder.decode("", "");
                            } else {
                                Boolean marked;
                                // Window focus clears any stored mark. An unfocused view reuses
                                // its stored mark, and a view seen for the first time is stored as
                                // unmarked, so the walk is skipped only when the stored mark is
                                // true.
                                if (view.hasWindowFocus()) {
                                    states.observers.remove(view);
                                    marked = Boolean.FALSE;
                                } else if (states.observers.containsKey(view)) {
                                    marked = (Boolean) states.observers.get(view);
                                } else {
                                    WeakHashMap observers = states.observers;
                                    marked = Boolean.FALSE;
                                    observers.put(view, marked);
                                }
                                if (!marked) {
                                    // Walk up the view hierarchy until a view reports a reason
                                    HashSet visited = new HashSet<>();
                                    View current = view;
                                    while (current != null) {
                                        reason = ViewHelper.getObstructionReason(current);
                                        if (reason != null) {
                                            break walk;
                                        }
                                        visited.add(current);
                                        ViewParent parent = current.getParent();
                                        if (parent instanceof View) {
                                            current = (View) parent;
                                            continue;
                                        }
                                        current = null;
                                    }
                                    // Walked views join the pending set only when nothing on the
                                    // path reported a reason, because a reason exits the labelled
                                    // block before this line.
                                    states.pending.addAll(visited);
                                    reason = null;
                                } else {
                                    reason = StringTable.MessageBuilder.decode("", "");
                                }
                            }
                        }
                        // A null reason means the view is tracked, so its session id is recorded
                        // and the view is mapped to it.
                        if (reason == null) {
                            states.tracked.add(sessionId);
                            states.viewStates.put(view, sessionId);
                            // Each obstruction whose reference still yields a view gets one
                            // TrackedView entry. When sessions share that view, their ids
                            // accumulate on the same entry instead of creating duplicates.
                            for (ViewRef ref : (ArrayList<ViewRef>) session.obstructions) {
                                View refView = (View) ref.ref.get();
                                if (refView != null) {
                                    TrackedView trackedView = (TrackedView) states.animators.get(refView);
                                    if (trackedView != null) {
                                        String id = session.sessionId;
                                        trackedView.ids.add(id);
                                        continue;
                                    }
                                    states.animators.put(refView, new TrackedView(ref, session.sessionId));
                                }
                            }
                            continue;
                        }
                        // A reason that is the very string returned by this decode call is
                        // dropped, so that session is neither tracked nor reported. Any other
                        // reason is stored with the view.
                        if (reason != StringTable.MessageBuilder.decode("", "")) {
                            states.removed.add(sessionId);
                            states.listeners.put(sessionId, view);
                            states.cache.put(sessionId, reason);
                        }
                        continue;
                    }
                    // A session without an ad view is still reported as removed, but no view is
                    // stored for it.
                    states.removed.add(sessionId);
                    states.cache.put(sessionId, StringTable.MessageBuilder.decode("", ""));
                }
            }
        }

        // One timestamp is shared by every task queued in this pass.
        long nanoTime = System.nanoTime();
        ViewProcessor checker = tracker.visibilityTracker.rootProcessor;
        if (tracker.viewStates.removed.size() > 0) {
            // Each removed session gets its own report. It is a zero-sized JSON state with the
            // view state, id and reason appended when a reason is cached, plus the screen size,
            // queued with a one-element id set.
            for (String id : (HashSet<String>) tracker.viewStates.removed) {
                JSONObject state = JsonUtils2.buildSizeJson(0, 0, 0, 0);
                View view = (View) tracker.viewStates.listeners.get(id);
                ViewProcessor provider = tracker.visibilityTracker.viewProcessor;
                String reason = (String) tracker.viewStates.cache.get(id);
                if (reason != null) {
                    JSONObject info = provider.getState(view);
                    JsonUtils2.putString(info, id);
                    try {
                        info.put(StringTable.MessageBuilder.decode("", ""), reason);
                    } catch (JSONException e) {
                        // A failure to add the reason is logged, and the state is still appended
                        // without it.
                        Logger2.warnWithThrowable(StringTable.MessageBuilder.decode("", ""), e);
                    }
                    JsonUtils2.appendToArray(state, info);
                }
                JsonUtils2.putScreenSize(state);
                HashSet ids = new HashSet<>();
                ids.add(id);
                EventDispatcher dispatcher = tracker.viewCache;
                ((TaskScheduler) dispatcher.scheduler).enqueue(new ScriptEvaluationTask(dispatcher, ids, state, nanoTime));
            }
        }

        // All tracked sessions share one report, which the root processor fills in before the
        // screen size is added.
        if (tracker.viewStates.tracked.size() > 0) {
            JSONObject state = JsonUtils2.buildSizeJson(0, 0, 0, 0);
            checker.processChildren(null, state, tracker, true, false);
            JsonUtils2.putScreenSize(state);
            EventDispatcher dispatcher = tracker.viewCache;
            HashSet tracked = tracker.viewStates.tracked;
            ((TaskScheduler) dispatcher.scheduler).enqueue(new ReportTask2(dispatcher, tracked, state, nanoTime));
        } else {
            // With nothing tracked, a clear task is queued instead of a report.
            EventDispatcher dispatcher = tracker.viewCache;
            ((TaskScheduler) dispatcher.scheduler).enqueue(new ClearTaskRunner(dispatcher));
        }

        // The registry is emptied only after all tasks are queued, leaving it ready for the next
        // pass.
        Registry registry = tracker.viewStates;
        registry.viewStates.clear();
        registry.animators.clear();
        registry.listeners.clear();
        registry.pending.clear();
        registry.tracked.clear();
        registry.removed.clear();
        registry.cache.clear();
        registry.dirty = false;
        long elapsed = System.nanoTime() - tracker.startTime;
        if (tracker.trackedViews.size() > 0) {
            // Every tracking listener is notified, and listeners that are also
            // ViewTrackingCallback instances are flushed right after.
            for (ViewTrackingListener listener : (ArrayList<ViewTrackingListener>) tracker.trackedViews) {
                TimeUnit.NANOSECONDS.toMillis(elapsed);
                listener.onViewTracked();
                if (listener instanceof ViewTrackingCallback) {
                    ((ViewTrackingCallback) listener).flush();
                }
            }
        }
    }
}
