/*
 * Collects touch statistics and turns them into encrypted signal strings. recordMotionEvent
 * updates per-action counts, the raw path length, a short queue of copied up events and two sums
 * computed by subclasses, while trackTouchDeprecated installs one synthetic up event instead.
 * buildSignal gets a message from a subclass builder and encrypts it with CryptoUtil, and when
 * timing is enabled it reports durations and outcome codes through the loader's helper. A type 3
 * signal sets pendingReset, so the next recorded event clears the counters first. Both touch entry
 * points are synchronized, but buildSignal is not.
 */
package app.core2;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import java.util.Iterator;
import java.util.LinkedList;

import app.remote2.AdSdk;

public abstract class TouchTracker implements ClickSignalProvider {
    /**
     * Shared by all instances. When it is null, buildSignal has no helper to send timing reports
     * to.
     */
    public static volatile RemoteDexLoader loader;
    /**
     * Copies of recent up events, at most six. Each copy is owned here and recycled when it is
     * dropped or on reset.
     */
    public final LinkedList recentEvents;
    public long touchCount;
    public long moveCount;
    public long upCount;
    public long cancelCount;
    public MotionEvent currentEvent;
    public long lastTraceValue;
    public long timeSumA;
    public long timeSumB;
    public boolean pendingReset;
    public DisplayMetrics displayMetrics;
    public boolean hasEvent;
    public float downX;
    public float downY;
    public float downRawX;
    public float downRawY;
    public double lastRawX;
    public double lastRawY;
    public double totalDistance;

    public TouchTracker(final Context context) {
        this.recentEvents = new LinkedList();
        this.touchCount = 0L;
        this.moveCount = 0L;
        this.upCount = 0L;
        this.cancelCount = 0L;
        this.lastTraceValue = 0L;
        this.timeSumA = 0L;
        this.timeSumB = 0L;
        this.pendingReset = false;
        this.hasEvent = false;

        // Everything here sits inside a catch-all, so a failed settings lookup, including a null
        // flag that fails to unbox, also skips the display metrics. displayMetrics then stays
        // null, which turns off synthetic events in trackTouchDeprecated and the timeSumB sum.
        try {
            final Boolean enabled = (Boolean) AdSdk.instance.settings.get(ConstantTable.FLAG_CRYPTO_INIT);
            if (enabled) {
                CryptoUtil.startDigestInit();
            } else {
                LoaderUtil.release(TouchTracker.loader);
            }
            this.displayMetrics = context.getResources().getDisplayMetrics();
        } catch (Throwable t) {
        }
    }

    @Override
    public final synchronized void recordMotionEvent(final MotionEvent event) {
        // The reset requested by a type 3 signal runs here, before the new event is counted.
        if (pendingReset) {
            reset();
            pendingReset = false;
        }
        // Action values 0 to 3 are MotionEvent DOWN, UP, MOVE and CANCEL. getAction keeps the
        // pointer-index bits, so pointer down and up actions match no case and only set hasEvent.
        switch (event.getAction()) {
            case 0:
                // A down restarts the path length. An up or move adds the straight-line distance
                // from the last raw position, so going from (0,0) to (3,4) adds 5. Historical
                // samples of a move are not walked, so only its final position counts.
                totalDistance = 0.0D;
                lastRawX = event.getRawX();
                lastRawY = event.getRawY();
                break;
            case 1:
            case 2:
                final double deltaX = event.getRawX() - lastRawX;
                final double deltaY = event.getRawY() - lastRawY;
                totalDistance += Math.sqrt(deltaX * deltaX + deltaY * deltaY);
                lastRawX = event.getRawX();
                lastRawY = event.getRawY();
                break;
        }
        switch (event.getAction()) {
            case 0:
                downX = event.getX();
                downY = event.getY();
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                ++touchCount;
                break;
            case 1:
                // The incoming event is copied with obtain because the caller keeps ownership of
                // it. currentEvent and the queue share this copy.
                currentEvent = MotionEvent.obtain(event);
                recentEvents.add(currentEvent);
                // Keeps the six newest copies, so a seventh drops and recycles the oldest.
                if (recentEvents.size() > 6) {
                    ((MotionEvent) recentEvents.remove()).recycle();
                }
                ++upCount;
                try {
                    // The trace value is computed from this call's own stack. A LoadException
                    // keeps the previous value.
                    lastTraceValue = computeTraceValue(new Throwable().getStackTrace());
                    break;
                } catch (final LoadException ignored) {
                    break;
                }
            case 2:
                // Every sample in the event counts, so a move carrying 3 historical samples adds
                // 4.
                moveCount += event.getHistorySize() + 1;
                try {
                    final TouchSignal touchInfo = createTouchInfo(event);
                    // Each sum grows by start plus delta only when both parts are present, and the
                    // second sum also needs display metrics. A LoadException leaves both sums
                    // unchanged.
                    if (touchInfo.startA != null && touchInfo.deltaA != null) {
                        timeSumA += touchInfo.startA + touchInfo.deltaA;
                    }
                    if (displayMetrics != null && touchInfo.startB != null && touchInfo.deltaB != null) {
                        timeSumB += touchInfo.startB + touchInfo.deltaB;
                    }
                    break;
                } catch (final LoadException ignored) {
                    break;
                }
            case 3:
                ++this.cancelCount;
                break;
        }
        hasEvent = true;
    }

    public abstract TouchSignal createTouchInfo(MotionEvent event) throws LoadException;

    public abstract long computeTraceValue(StackTraceElement[] stackTrace) throws LoadException;

    /**
     * Zeroes the counters and sums but leaves the path length, down coordinates and last raw
     * position as they are. Queued events are recycled through the queue. currentEvent is recycled
     * on its own only when the queue is empty, because a recorded up event is already in the queue
     * and must not be recycled twice.
     */
    public final void reset() {
        lastTraceValue = 0L;
        touchCount = 0L;
        moveCount = 0L;
        upCount = 0L;
        cancelCount = 0L;
        timeSumA = 0L;
        timeSumB = 0L;
        if (recentEvents.size() > 0) {
            final Iterator<MotionEvent> iterator = (Iterator<MotionEvent>) recentEvents.iterator();
            while (iterator.hasNext()) {
                iterator.next().recycle();
            }
            recentEvents.clear();
        } else if (currentEvent != null) {
            currentEvent.recycle();
        }
        currentEvent = null;
    }

    @Override
    public final synchronized void trackTouchDeprecated(final int x, final int y, final int eventTime) {
        // An earlier event is either cleared by a full reset or only recycled, depending on
        // FLAG_FULL_RESET.
        if (currentEvent != null) {
            final Boolean enabled = (Boolean) AdSdk.instance.settings.get(ConstantTable.FLAG_FULL_RESET);
            if (enabled) {
                reset();
            } else {
                currentEvent.recycle();
            }
        }
        if (displayMetrics != null) {
            // Builds an up event (action 1) at the given point scaled by density, so x 100 at
            // density 2.0 becomes 200. Its down time is 0 and its event time is eventTime.
            currentEvent = MotionEvent.obtain(0L, eventTime, 1, x * displayMetrics.density, y * displayMetrics.density, 0.0f, 0.0f, 0, 0.0f, 0.0f, 0, 0);
        } else {
            currentEvent = null;
        }
        // hasEvent is cleared here, whereas recordMotionEvent sets it.
        hasEvent = false;
    }

    /**
     * Type 3 uses createViewSignal and requests a reset, type 2 uses createClickSignal, and any
     * other type uses createSessionSignal. Returns the encrypted signal, "5" when no usable
     * message was built, or "7" when building or encrypting the final message throws.
     */
    public final String buildSignal(final Context context, final String eventId, int type, final View view, final Activity activity) {
        final long currentTimeMillis = System.currentTimeMillis();
        final AdSdk sdk = AdSdk.instance;
        final boolean timingEnabled = (Boolean) sdk.settings.get(ConstantTable.FLAG_SIGNAL_TIMING);
        MessageBuilder signalBuilder = null;
        RandomHolder randomHolder;
        String label;
        // Timing reports need both the timing flag and a helper from the shared loader. The label
        // depends on FLAG_CRYPTO_INIT.
        if (timingEnabled) {
            if (TouchTracker.loader != null) {
                randomHolder = TouchTracker.loader.helper;
            } else {
                randomHolder = null;
            }
            if (true != ((Boolean) sdk.settings.get(ConstantTable.FLAG_CRYPTO_INIT)).booleanValue()) {
                label = stringtable.MessageBuilder.decode("", "");
            } else {
                label = stringtable.MessageBuilder.decode("", "");
            }
        } else {
            label = null;
            randomHolder = null;
        }
        try {
            int code;
            if (type == 3) {
                signalBuilder = this.createViewSignal(context, view, activity);
                this.pendingReset = true;
                code = 1002;
            } else if (type == 2) {
                signalBuilder = this.createClickSignal(context, view, activity);
                code = 1008;
            } else {
                signalBuilder = this.createSessionSignal(context);
                code = 1000;
            }
            // Build-phase success codes are 1002, 1008 or 1000 by type, reported with the
            // milliseconds elapsed since entry.
            if (timingEnabled && randomHolder != null) {
                randomHolder.report(code, -1, System.currentTimeMillis() - currentTimeMillis, label, null);
            }
        } catch (Exception exception) {
            if (timingEnabled && randomHolder != null) {
                // Failure codes are 1003, 1009 or 1001. A failed session build also sets type to
                // 1, so later codes use the session values. signalBuilder stays null after any
                // failure, so the method then returns "5".
                int code;
                if (type == 3) {
                    code = 1003;
                } else if (type == 2) {
                    code = 1009;
                } else {
                    code = 1001;
                    type = 1;
                }
                randomHolder.report(code, -1, System.currentTimeMillis() - currentTimeMillis, label, exception);
            }
        }
        // The encryption phase is timed from a new start time.
        final long currentTimeMillis2 = System.currentTimeMillis();
        try {
            // build() is called twice, once for the size check and once for encryption. A message
            // of size 0 counts as no signal.
            if (signalBuilder != null && ((AdInfo) signalBuilder.build()).getSize() != 0) {
                final String encryptWithKey = CryptoUtil.encryptWithKey((AdInfo) signalBuilder.build(), eventId);
                if (timingEnabled && randomHolder != null) {
                    // Success codes are 1006, 1010 or 1004 by type. The catch below uses 1007,
                    // 1011 or 1005.
                    randomHolder.report(type == 3 ? 1006 : type == 2 ? 1010 : 1004, -1, System.currentTimeMillis() - currentTimeMillis2, label, null);
                }
                return encryptWithKey;
            }
            return Integer.toString(5);
        }
        catch (Exception value) {
            if (timingEnabled && randomHolder != null) {
                randomHolder.report(type == 3 ? 1007 : type == 2 ? 1011 : 1005, -1, System.currentTimeMillis() - currentTimeMillis2, label, value);
            }
            return Integer.toString(7);
        }
    }

    /**
     * getClickSignal and getEncryptedSignal both use type 3. getViewSignal uses type 2 with no
     * event id.
     */
    @Override
    public final String getClickSignal(final Context context, final String eventId, final View view, final Activity activity) {
        return this.buildSignal(context, eventId, 3, view, activity);
    }

    @Override
    public final String getViewSignal(final Context context, final View view, final Activity activity) {
        return this.buildSignal(context, null, 2, view, activity);
    }

    @Override
    public final String getEncryptedSignal(final Context context, final String eventId, final View view) {
        return this.buildSignal(context, eventId, 3, view, null);
    }

    @Override
    public final String getSessionSignal(final Context context) {
        // Loads the digit table before the thread check.
        final char[] hexDigits = HexTable.HEX_DIGITS;
        // Looper.myLooper() is null on a thread without a looper, which compares unequal to the
        // main looper, so such threads pass.
        final boolean onMainThread = Looper.myLooper() == Looper.getMainLooper();
        if (onMainThread) {
            throw new IllegalStateException(stringtable.MessageBuilder.decode("", ""));
        }
        return buildSignal(context, null, 1, null, null);
    }

    /**
     * Builders supplied by subclasses. buildSignal treats an exception from any of them as a
     * failed build and then returns "5".
     */
    public abstract MessageBuilder createSessionSignal(Context context);

    public abstract MessageBuilder createClickSignal(Context context, View view, Activity activity);

    public abstract MessageBuilder createViewSignal(Context context, View view, Activity activity);
}
