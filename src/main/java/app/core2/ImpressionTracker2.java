/*
 * Walks views to build JSON state for impression tracking, through one shared instance.
 * processView decides for each view whether to record it, based on obstruction and on a registry
 * of pending views, per-view strings, observers and tracked records. Each registry entry it uses
 * is removed, so that entry applies once. For a view without a stored string, the processor
 * descends into the children and passes this tracker back as the callback. scheduleTraversal
 * starts the two static tasks on the main thread.
 */
package app.core2;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ads.text.StringTable;
import concurrent.TaskScheduler;
import com.iab.omid.library.applovin.utils.ViewHelper;

public final class ImpressionTracker2 implements ViewTreeCallback {
    /**
     * Shared instance; the handler and both tasks are static, so every use of the class shares
     * them.
     */
    public static final ImpressionTracker2 INSTANCE = new ImpressionTracker2();
    public static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());
    public static final ViewVisibilityTask firstRunnable;
    /**
     * Null until the first scheduleTraversal call; once it is set, later calls do not post again.
     */
    public static Handler handler;
    public static final TrackingTimeoutTask secondRunnable;
    public long startTime;
    public final EventDispatcher viewCache;
    public final ViewTreeProcessors visibilityTracker;
    public final ArrayList trackedViews;
    public final ArrayList pendingViews;
    public final Registry viewStates;

    static {
        handler = null;
        firstRunnable = new ViewVisibilityTask();
        secondRunnable = new TrackingTimeoutTask();
    }

    public ImpressionTracker2() {
        this.trackedViews = new ArrayList();
        this.pendingViews = new ArrayList();
        this.viewStates = new Registry();
        this.visibilityTracker = new ViewTreeProcessors();
        this.viewCache = new EventDispatcher(new TaskScheduler(1));
    }

    /**
     * z marks that an ancestor had a tracked record. It is passed on to the children ORed with
     * this view's own result.
     */
    public final void processView(View view, ViewProcessor viewProcessor, JSONObject jSONObject, boolean z) {
        boolean z2;
        int i;
        String obj;
        // A view with any obstruction reason is skipped entirely, and nothing is appended for it.
        if (ViewHelper.getObstructionReason(view) == null) {
            Registry registry = this.viewStates;
            // Mode 1 applies to a pending view, mode 2 when the registry is dirty, and otherwise
            // mode 3, which skips the view. Only mode 1 reaches the children as true.
            if (registry.pending.contains(view)) {
                i = 1;
            } else if (registry.dirty) {
                i = 2;
            } else {
                i = 3;
            }
            if (i == 3) {
                return;
            }
            JSONObject state = viewProcessor.getState(view);
            JsonUtils2.appendToArray(jSONObject, state);
            Registry registry2 = this.viewStates;
            // A stored string for the view is consumed: it is removed once read, so a second pass
            // finds nothing.
            if (registry2.viewStates.size() == 0) {
                obj = null;
            } else {
                obj = (String) registry2.viewStates.get(view);
                if (obj != null) {
                    registry2.viewStates.remove(view);
                }
            }
            boolean z3 = false;
            // A view with a stored string becomes a leaf, and its children are not processed. The
            // registry is then marked dirty, so later views use mode 2 instead of being skipped.
            if (obj != null) {
                JsonUtils2.putString(state, obj);
                Registry registry3 = this.viewStates;
                // If an observer entry exists, it is set to TRUE and the flag written is false;
                // with no entry, the flag written is true.
                if (registry3.observers.containsKey(view)) {
                    registry3.observers.put(view, Boolean.TRUE);
                } else {
                    z3 = true;
                }
                Boolean valueOf = Boolean.valueOf(z3);
                try {
                    state.put(StringTable.lookup("", ""), valueOf);
                } catch (JSONException e) {
                    Logger2.errorWithThrowable(StringTable.lookup("", ""), e);
                }
                this.viewStates.dirty = true;
            } else {
                Registry registry4 = this.viewStates;
                // The tracked record is removed on use, so its ids, class name, purpose and reason
                // are written only once per record.
                TrackedView viewRecord = (TrackedView) registry4.animators.get(view);
                if (viewRecord != null) {
                    registry4.animators.remove(view);
                }
                if (viewRecord != null) {
                    ViewRef viewInfo = viewRecord.obstruction;
                    JSONArray jSONArray = new JSONArray();
                    ArrayList arrayList = viewRecord.ids;
                    int size = arrayList.size();
                    for (int i3 = 0; i3 < size; i3++) {
                        jSONArray.put((String) arrayList.get(i3));
                    }
                    try {
                        state.put(StringTable.lookup("", ""), jSONArray);
                        state.put(StringTable.lookup("", ""), view.getClass().getCanonicalName());
                        state.put(StringTable.lookup("", ""), viewInfo.purpose);
                        state.put(StringTable.lookup("", ""), viewInfo.reason);
                    } catch (JSONException e2) {
                        Logger2.errorWithThrowable(StringTable.lookup("", ""), e2);
                    }
                    z2 = true;
                } else {
                    z2 = false;
                }
                // Only this branch processes children, passing this tracker back as the callback.
                viewProcessor.processChildren(view, state, this, i == 1, z || z2);
            }
        }
    }

    public final void scheduleTraversal() {
        // The first call creates the main-thread handler, posts the first task immediately and
        // posts the second 200 ms later.
        if (handler == null) {
            Handler handler2 = new Handler(Looper.getMainLooper());
            handler = handler2;
            handler2.post(firstRunnable);
            handler.postDelayed(secondRunnable, 200);
        }
    }
}
