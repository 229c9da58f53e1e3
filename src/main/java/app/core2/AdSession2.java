/*
 * Runs one ad measurement session over a script bridge to a web view. The constructor picks a
 * driver from the holder's mode, registers the session as active and sends its context as JSON;
 * start, update, bind and stop then drive it. All sessions share the SessionRegistry lists. The
 * start that finds no session registered switches process-wide trackers on, and the stop that
 * leaves none switches them off. The started and finished flags make start and stop each run at
 * most once.
 */
package app.core2;

import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

import app.util.TaskRunner;

public final class AdSession2 extends ViewOverlay {
    public static final Pattern VALID_ID_PATTERN =
            Pattern.compile(StringTable.MessageBuilder.decode("", ""));
    /**
     * Views registered by bind, held as ViewRef entries; each view is listed at most once, matched
     * by identity.
     */
    public final ArrayList obstructions = new ArrayList();
    public final String sessionId;
    /**
     * Starts as AdViewRef(null). It is replaced by update and cleared by stop, or when another
     * session takes the same view.
     */
    public AdViewRef adViewRef;
    /**
     * Set to null at the end of stop; update returns early once finished, so it does not reach the
     * null driver.
     */
    public WebViewBridge3 adSessionDriver;
    public boolean started = false;
    public boolean finished = false;
    public final WebViewHolder adContext;

    public AdSession2(AdSessionContext sessionContext, WebViewHolder holder) {
        this.adContext = holder;
        this.sessionId = UUID.randomUUID().toString();
        this.adViewRef = new AdViewRef(null);
        HolderMode2 mode2 = this.adContext.mode;
        // HTML and JAVASCRIPT modes drive the holder's web view through NativeSession; any other
        // mode gets a WebViewSession over a read-only view of the holder's resources.
        if (mode2 != HolderMode2.HTML && this.adContext.mode != HolderMode2.JAVASCRIPT) {
            Map resources =
                    Collections.unmodifiableMap(this.adContext.resources);
            this.adSessionDriver = new WebViewSession(resources);
        } else {
            this.adSessionDriver = new NativeSession(this.adContext.webView);
        }

        this.adSessionDriver.reset();
        SessionRegistry registry = SessionRegistry.INSTANCE;
        registry.activeSessions.add(this);
        ScriptRunner runner = ScriptRunner.INSTANCE;
        WebView view = this.adSessionDriver.getWebView();
        var jData = new JSONObject();
        JsonUtils2.putSafe(
                jData,
                StringTable.MessageBuilder.decode("", ""),
                sessionContext.impressionOwner);
        JsonUtils2.putSafe(jData,
                StringTable.MessageBuilder.decode("", ""),
                sessionContext.mediaEventsOwner);
        JsonUtils2.putSafe(jData,
                StringTable.MessageBuilder.decode("", ""),
                sessionContext.creativeType);
        JsonUtils2.putSafe(jData,
                StringTable.MessageBuilder.decode("", ""),
                sessionContext.impressionType);
        JsonUtils2.putSafe(
                jData,
                StringTable.MessageBuilder.decode("", ""),
                true);
        runner.runScript(
                view,
                StringTable.MessageBuilder.decode("", ""),
                jData);
    }

    /**
     * Adds bindView to the obstruction list unless the session is finished or the view is already
     * listed, so a repeated bind keeps the first entry's tracking options. The decoded constant is
     * checked against VALID_ID_PATTERN first, and a mismatch throws IllegalArgumentException
     * before the list changes.
     */
    @Override
    public final void bind(View bindView, ViewPurpose trackingOptions) {
        if (!this.finished) {
            Matcher idMatcher =
                    VALID_ID_PATTERN.matcher(StringTable.MessageBuilder.decode("", ""));
            if (!idMatcher.matches()) {
                String errMsg =
                    StringTable.MessageBuilder.decode("", "");
                throw new IllegalArgumentException(errMsg);
            } else {
                Iterator iterator = this.obstructions.iterator();
                ViewRef obstruction;
                do {
                    if (!iterator.hasNext()) {
                        obstruction = null;
                        break;
                    }
                    obstruction = (ViewRef) iterator.next();
                } while (obstruction.ref.get() != bindView);
                if (obstruction == null) {
                    String purpose =
                            StringTable.MessageBuilder.decode("", "");
                    this.obstructions.add(new ViewRef(bindView, trackingOptions, purpose));
                }
            }
        }
    }

    /**
     * Clears the view and obstructions, marks the session finished, sends a finish script and
     * leaves both registry lists. When that removal takes the registry from some sessions to none,
     * it also stops impression traversal, resets foreground tracking and unregisters the volume
     * observer, undoing the shared setup in start. The driver's web view is cleared last, and then
     * the driver is dropped.
     */
    @Override
    public final void stop() {
        if (this.finished) {
            return;
        } else {
            this.adViewRef.clear();
            if (!this.finished) {
                this.obstructions.clear();
            }

            this.finished = true;
            WebViewBridge3 driver = this.adSessionDriver;
            ScriptRunner.INSTANCE.runScript(driver.getWebView(),
                    StringTable.MessageBuilder.decode("", ""));
            SessionRegistry registry = SessionRegistry.INSTANCE;
            // Read before removal, so the shared teardown below runs only on the change from some
            // sessions to none.
            boolean hadSessions = registry.hasSessions();
            registry.activeSessions.remove(this);
            registry.pendingSessions.remove(this);
            if (hadSessions && !registry.hasSessions()) {
                SingletonState state = SingletonState.getInstance();
                Objects.requireNonNull(state);
                ImpressionTracker2 tracker = ImpressionTracker2.INSTANCE;
                Objects.requireNonNull(tracker);
                Handler handler = tracker.handler;
                if (handler != null) {
                    handler.removeCallbacks(tracker.secondRunnable);
                    tracker.handler = null;
                }
                tracker.trackedViews.clear();
                tracker.MAIN_HANDLER.post(new TaskRunner(tracker, 5));
                AppForegroundTracker foreground = AppForegroundTracker.INSTANCE;
                foreground.hasRegisteredCallbacks = false;
                foreground.isForeground = false;
                foreground.webViewHolder = null;
                VolumeObserver observer = state.listener;
                observer.context.getContentResolver().
                        unregisterContentObserver(observer);
            }
            this.adSessionDriver.clearWebView();
            this.adSessionDriver = null;
        }
    }

    /**
     * Ignores calls after stop or with the view already held. Otherwise the driver's clock
     * restarts and its sequence returns to 1. Any other session from getSessions that holds the
     * same view has its reference cleared, so one view is tracked by one session at a time.
     */
    @Override
    public final void update(View view) {
        if (finished) {
            return;
        }
        if (getAdView() == view) {
            return;
        }

        adViewRef = new AdViewRef(view);
        WebViewBridge3 driver = adSessionDriver;
        Objects.requireNonNull(driver);
        driver.startTimeNanos = System.nanoTime();
        driver.sequence = 1;
        Collection collection = SessionRegistry.INSTANCE.getSessions();
        if (collection != null && !collection.isEmpty()) {
            for (AdSession2 adSession : (Collection<AdSession2>) collection) {
                if (adSession != this && adSession.getAdView() == view) {
                    adSession.adViewRef.clear();
                }
            }
        }
    }

    /**
     * Adds the session to the pending list. When the registry reported no sessions beforehand, it
     * attaches shared state to the foreground tracker, schedules impression traversal, records and
     * publishes the current volume, and registers the volume observer on system settings including
     * descendants. Each first call then passes the shared volume level to the driver and
     * dispatches the session with its holder.
     */
    @Override
    public final void start() {
        if (started) {
            return;
        }

        started = true;
        SessionRegistry registry = SessionRegistry.INSTANCE;
        boolean hadSessions = registry.hasSessions();
        registry.pendingSessions.add(this);
        if (!hadSessions) {
            SingletonState state = SingletonState.getInstance();
            Objects.requireNonNull(state);
            AppForegroundTracker tracker = AppForegroundTracker.INSTANCE;
            tracker.webViewHolder = state;
            tracker.hasRegisteredCallbacks = true;
            tracker.isForeground = false;
            tracker.notifyWebViews();
            ImpressionTracker2.INSTANCE.scheduleTraversal();
            VolumeObserver observer = state.listener;

            observer.lastVolume = observer.currentVolume();
            observer.publishVolume();
            observer.context.getContentResolver().
                    registerContentObserver(
                            Settings.System.CONTENT_URI,
                            true, observer
                    );
        }

        float volume = SingletonState.getInstance().progress;
        this.adSessionDriver.updateVolume(volume);
        this.adSessionDriver.dispatch(this, this.adContext);
    }

    public final View getAdView() {
        return (View) this.adViewRef.get();
    }
}
