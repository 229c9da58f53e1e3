/*
 * Gathers view geometry, touch coordinates and ad-state flags for a rendered native ad and sends
 * them as JSON messages through the bridge's requestSignals call. Touch input comes in through
 * onTouch, which records the latest view-relative point, the point and time of the last
 * ACTION_DOWN, and the time of the latest event. Click entry points (performClick,
 * performClickWithSource, onSaveBundle, handleCommand) funnel into sendClickPayload, which joins
 * that touch state with flags and elapsed times. View and impression entry points (bindViews,
 * processBundle, onRecordImpression) funnel into postSignalPayload, which adds screen size and
 * subscribes bridge callbacks before sending. Both builders check for the main thread first, and
 * registerListeners and detachView are meant to be called as a pair around the tracked root view.
 */
package app.core2;

import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import javax.annotation.ParametersAreNonnullByDefault;

import org.json.JSONException;
import org.json.JSONObject;

import ads.webview.AdServices;
import app.base.Preconditions;
import app.remote2.RemoteEventSource;
import app.remote2.RemoteStringSource;
import app.remote2.SdkServices;
import app.remote2.SessionHolder;
import app.time.Clock;
import app.platform.VersionCheck;
import app.text.StringTable;
import app.util.WebUtils;
import app.util.ViewInfoUtil;

/**
 * Collects click, touch and view signals for a native ad and forwards them to the
 * JavaScript bridge ({@link #jsBridge}).
 */
@ParametersAreNonnullByDefault
public final class ClickSignalReporter implements NativeAdViewInterface {

    // ── injected dependencies ──────────────────────────────────────────────────
    public final Context             context;
    /**
     * Looked up with the ad's star rating; whether the lookup returns non-null is written as a
     * boolean into click payloads.
     */
    public final AppContext          resolver;
    /**
     * Embedded whole in every payload and read for boolean switches; performClickWithSource also
     * writes a gesture object into it, so later payloads carry that object too.
     */
    public final JSONObject          config;
    /**
     * Receives every outgoing message through requestSignals and the callback subscriptions made
     * in postSignalPayload; its lock guards initFuture in onDestroy.
     */
    public final AdLoader3           jsBridge;
    public final AdOverlayInfo       adState;
    /**
     * Receives view-relative copies of touch events, and its resolver supplies the view signal
     * string and the encrypted click signal.
     */
    public final DeepLinkHandler     touchHelper;
    public final ImpressionListenerSet signalSource;
    public final ClickListenerSet    signalSettings;
    public final ListenerSet2        nativeHelper;
    public final RemoteConfig2       screenInfo;
    public final AdConfig            settings;
    public final AdRequestConfig     adConfig;
    /**
     * Given a weak reference to this reporter each time registerListeners runs.
     */
    public final LifecycleSyncer     viewRef;
    /**
     * Installed as the click listener by attachView; also holds the custom click listener and the
     * payload handler that setCustomClickListener replaces.
     */
    public final ClickHandler        clickHandler;
    public final Clock               clock;
    /**
     * The root view is registered here once per registerListeners/detachView cycle.
     */
    public final ViewTracker3        viewTracker;
    /**
     * Pinged at most once with a title, from setStringSource.
     */
    public final FrameSender         frameSender;
    public final AdFormat            adFormat;
    /**
     * Set to true before the first ping in setStringSource, so every later call returns at once,
     * even if that ping failed.
     */
    public boolean loadReported = false;

    // ── mutable state ──────────────────────────────────────────────────────────

    /** Result of the one-time tracking call made after a signal payload was posted. */
    public boolean isInitialized = false;

    /** Set through {@link #onRecordClick()}. */
    public boolean isReady = false;

    // ── touch-state tracking ───────────────────────────────────────────────────
    public Point lastTouchPoint;
    public Point downTouchPoint;
    /**
     * Clock times of the last down event and the last event of any kind; sendClickPayload reports
     * how long ago each was.
     */
    public long downTime;
    public long lastEventTime;

    /**
     * Notified by onPause; stays null until setEventSource is called, in which case onPause does
     * nothing.
     */
    public RemoteEventSource contentListener;

    /**
     * Keeps registerListeners from tracking the root view twice; cleared only by detachView.
     */
    public boolean touchListenersSet;

    // ══════════════════════════════════════════════════════════════════════════
    // Constructor
    // ══════════════════════════════════════════════════════════════════════════

    public ClickSignalReporter(
            Context context,
            AppContext siblingProvider,
            JSONObject config,
            AdLoader3 jsBridge,
            AdOverlayInfo adState,
            DeepLinkHandler touchHelper,
            ImpressionListenerSet signalSource,
            ClickListenerSet signalSettings,
            ListenerSet2 nativeHelper,
            RemoteConfig2 screenInfo,
            AdConfig settings,
            AdRequestConfig adConfig,
            LifecycleSyncer viewRef,
            ClickHandler clickHandler,
            Clock clock,
            ViewTracker3 viewTracker,
            FrameSender signalBuilder,
            AdFormat adFormat) {

        // All flags start false, so no tracking has run, no load is reported and click readiness
        // is off until onRecordClick.
        this.isInitialized = false;
        this.loadReported  = false;
        this.isReady       = false;

        // Points start at the origin and times at zero; if no touch ever happens, both elapsed
        // times in a click payload equal the clock value itself, e.g. a clock reading of 5000
        // gives 5000 twice.
        this.lastTouchPoint = new Point();
        this.downTouchPoint = new Point();
        this.downTime       = 0L;
        this.lastEventTime  = 0L;

        this.context           = context;
        this.resolver          = siblingProvider;
        this.config            = config;
        this.jsBridge          = jsBridge;
        this.adState           = adState;
        this.touchHelper       = touchHelper;
        this.signalSource      = signalSource;
        this.signalSettings    = signalSettings;
        this.nativeHelper      = nativeHelper;
        this.screenInfo        = screenInfo;
        this.settings          = settings;
        this.adConfig          = adConfig;
        this.viewRef           = viewRef;
        this.clickHandler      = clickHandler;
        this.clock             = clock;
        this.viewTracker       = viewTracker;
        this.frameSender       = signalBuilder;
        this.adFormat          = adFormat;
    }

    // ══════════════════════════════════════════════════════════════════════════
    // NativeAdViewInterface implementation
    // ══════════════════════════════════════════════════════════════════════════

    @Override
    public final int getViewState() {
        // The non-null check runs first, so the dereference of adConfigData below is reached only
        // when request info exists.
        boolean explicit = adConfig.adConfig != null
                && (Boolean) SdkServices.INSTANCE.flagStore.get(Flags.CLICK_GESTURE);

        AdRequestInfo adConfigData = adConfig.adConfig;
        // Nonzero only when request info exists and the gesture flag is on; isReady() uses a
        // nonzero result as its gate.
        return explicit ? adConfigData.limit : 0;
    }

    @Override
    public final void onDetached() {
        // Does nothing unless the config switch is true, a custom click listener is set and the
        // handler holds a timestamp.
        if (!this.config.optBoolean(StringTable.build("", ""), false)) {
            return;
        }
        ClickHandler handler = this.clickHandler;
        if (handler.customClickListener != null) {
            if (handler.timestamp != null) {
                // Pending state is cleared before the remote ping, so it stays cleared even if the
                // ping throws; a RemoteException is logged, not rethrown.
                handler.clearPending();
                try {
                    handler.customClickListener.ping();
                }
                catch (RemoteException e) {
                    Logger2.warnWithCaller(StringTable.build("", ""), e);
                }
            }
        }
    }

    @Override
    public final void onDestroy() {
        // Cancels any pending initialization future of the bridge.
        AdLoader3 apiSender = jsBridge;
        // Locking the bridge serializes this with other code holding the same lock; nulling the
        // field afterwards makes a second call a no-op.
        synchronized (apiSender) {
            if (apiSender.initFuture != null) {
                // The pending future is handed to a JsMessageSender callback on the bridge's
                // executor instead of being awaited here.
                Futures.addCallback(apiSender.initFuture,
                        new JsMessageSender(apiSender),
                        apiSender.executor);
                apiSender.initFuture = null;
            }
        }
    }

    /**
     * Notifies the registered content listener, if any.
     */
    @Override
    public final void onPause() {
        try {
            // Read once into a local so the null check and the call use the same listener even if
            // setEventSource runs in between.
            RemoteEventSource contentListener = this.contentListener;
            if (contentListener != null) {
                contentListener.notifyStateChanged();
            }
        }
        catch (RemoteException e) {
            Logger2.warnWithCaller(StringTable.build("", ""), e);
        }
    }

    @Override
    public final void onResume() {
        // Throws unless on the main thread, before any JSON is built.
        Preconditions.checkMainThread(StringTable.build("", ""));
        try {
            // Sends only the config wrapped under a single key; a JSONException is logged and
            // nothing is sent.
            JSONObject root = new JSONObject();
            root.put(StringTable.build("", ""), this.config);
            JsMessageSender.attachLogging(
                    this.jsBridge.requestSignals(StringTable.build("", ""), root),
                    StringTable.build("", ""));
        }
        catch (JSONException e) {
            Logger2.errorWithThrowable("", e);
        }
    }

    @Override
    public final void bindViews(View rootView,
            Map clickableViews,
            Map nonClickableViews,
            ImageView.ScaleType scaleType) {

        // All four descriptions are built from the root view; click handling builds the same four
        // from the clicked view instead.
        JSONObject viewHierarchy = ViewInfoUtil.collectViewsJson(context, clickableViews, nonClickableViews, rootView, scaleType);
        JSONObject viewData      = ViewInfoUtil.buildViewInfoJson(context, rootView);
        JSONObject parentData    = ViewInfoUtil.buildParentContainerJson(rootView);
        JSONObject screenData    = ViewInfoUtil.buildScreenStateJson(context, rootView);

        String clickSignals = null;
        // The view signal string is fetched only when the string-signals flag is on; any exception
        // leaves it null and the payload is still posted.
        if ((Boolean) SdkServices.INSTANCE.flagStore.get(Flags.CLICK_STRING_SIGNALS)) {
            try {
                clickSignals = touchHelper
                        .resolver.getViewSignal(context, rootView, null);
            }
            catch (Exception e) {
                Logger2.errorChunked(
                        StringTable.build("", ""));
            }
        }

        boolean whitelisted = ViewInfoUtil.isPackageWhitelisted(context, screenInfo);
        // Arguments go by position: view info fills the first slot, the hierarchy the second,
        // parent and screen data the third and fourth, and the signal string the network slot,
        // which postSignalPayload includes only under the same flag.
        postSignalPayload(viewData, viewHierarchy, parentData, screenData, clickSignals, /*touchSignals*/ null, whitelisted);
    }

    @Override
    public final boolean processBundle(Bundle bundle) {
        // Without the nested config flag the bundle is ignored and false is returned.
        if (!isConfigFlagSet(StringTable.build("", ""))) {
            Logger2.errorChunked(
                    StringTable.build("", ""));
            return false;
        }

        JSONObject touchSignals = AdServices.INSTANCE
                .deviceUtils.safeBundleToJson(bundle);
        // Returns postSignalPayload's result, which is false only when building the message throws
        // a JSONException.
        return postSignalPayload(null, null, null, null, null, touchSignals, /*whitelisted*/ false);
    }

    @Override
    public final void attachView(View view) {
        // With the config switch off, only a warning is logged and the view is left untouched.
        if (!this.config.optBoolean(StringTable.build("", ""), false)) {
            Logger2.warnChunked(
                    StringTable.build("", ""));
            return;
        }

        ClickHandler handler = this.clickHandler;
        // A null view is ignored silently, after the switch check.
        if (view == null) {
            return;
        }
        view.setOnClickListener(handler);
        view.setClickable(true);
        // The handler keeps only a weak reference, so it does not keep a detached view alive.
        handler.clickedView = new WeakReference<>(view);
    }

    @Override
    public final boolean isReady() {
        // getViewState() is nonzero only when request info exists, so the dereference below is
        // guarded.
        boolean gateEnabled =
                this.getViewState() != 0
                        && (Boolean) SdkServices.INSTANCE.flagStore.get(Flags.CLICK_GESTURE);
        // Example: flag on, limit 3 and verified false gives false; flag off or a limit of 0 gives
        // true regardless of verification.
        return gateEnabled ? this.adConfig.adConfig.verified : true;
    }

    @Override
    public final void onTouch(MotionEvent motionEvent, View view) {
        // relativeTouchPoint: transform raw event coords to view-relative coords
        this.lastTouchPoint = ViewInfoUtil.relativeTouchPoint(motionEvent, view);
        // Every event updates the latest point and time; only ACTION_DOWN also moves the down
        // point and time.
        this.lastEventTime  = this.clock.now();
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            this.downTime       = this.lastEventTime;
            this.downTouchPoint = this.lastTouchPoint;
        }
        // A copy is moved to view-relative coordinates so the caller's event stays unchanged; it
        // is recycled right after the call, so touchHelper must not keep it.
        MotionEvent copy = MotionEvent.obtain(motionEvent);
        Point p = this.lastTouchPoint;
        copy.setLocation(p.x, p.y);
        this.touchHelper.onTouch(copy);
        copy.recycle();
    }

    @Override
    public final void registerListeners(View rootView,
            Map clickableViews,
            Map nonClickableViews,
            View.OnTouchListener touchListener,
            View.OnClickListener clickListener) {
        // Fresh points drop coordinates from any earlier binding, so tap info never mixes two
        // registrations.
        this.lastTouchPoint = new Point();
        this.downTouchPoint = new Point();

        ViewTracker3 viewTracker = this.viewTracker;
        // The root view is tracked only on the first call after construction or after detachView.
        if (!this.touchListenersSet) {
            viewTracker.trackView(rootView);
            this.touchListenersSet = true;
        }

        rootView.setOnTouchListener(touchListener);
        rootView.setClickable(true);
        rootView.setOnClickListener(clickListener);

        LifecycleSyncer viewRef = this.viewRef;
        // Throws a NullPointerException if viewRef is null; the root view's listeners are already
        // set by then.
        Objects.requireNonNull(viewRef);
        viewRef.selfRef = new WeakReference<>(this);

        // Touch listeners are only attached to the asset views when the configured version allows it.
        boolean versionAllowed = ViewInfoUtil.isVersionAllowed(this.settings.clientVersion);

        if (clickableViews != null) {
            // Map values must be WeakReference objects wrapping Views, or the casts throw; entries
            // whose view was collected are skipped.
            for (Map.Entry entry : (Set<Map.Entry>) clickableViews.entrySet()) {
                View v = (View) ((WeakReference) entry.getValue()).get();
                if (v != null) {
                    // Touch listeners depend on the version check, but clickability and the click
                    // listener are set either way.
                    if (versionAllowed) {
                        v.setOnTouchListener(touchListener);
                    }
                    v.setClickable(true);
                    v.setOnClickListener(clickListener);
                }
            }
        }

        if (nonClickableViews != null) {
            for (Map.Entry entry : (Set<Map.Entry>) nonClickableViews.entrySet()) {
                View v = (View) ((WeakReference) entry.getValue()).get();
                if (v != null) {
                    // Non-clickable assets get at most a touch listener and are marked not
                    // clickable, so they never fire the click listener.
                    if (versionAllowed) {
                        v.setOnTouchListener(touchListener);
                    }
                    v.setClickable(false);
                }
            }
        }
    }

    @Override
    public final void performClick(View rootView,
            View clickOrigin,
            Map clickableViews,
            Map nonClickableViews,
            boolean shouldReport,
            ImageView.ScaleType scaleType) {

        // View descriptions come from the clicked view, while the asset name is looked up for
        // rootView.
        JSONObject viewHierarchy = ViewInfoUtil.collectViewsJson(context, clickableViews, nonClickableViews, clickOrigin, scaleType);
        JSONObject viewData      = ViewInfoUtil.buildViewInfoJson(context, clickOrigin);
        JSONObject parentData    = ViewInfoUtil.buildParentContainerJson(clickOrigin);
        JSONObject screenData    = ViewInfoUtil.buildScreenStateJson(context, clickOrigin);

        String assetName  = getClickableAssetName(rootView, clickableViews);
        JSONObject tapInfo = ViewInfoUtil.buildTapInfo(assetName, context, this.downTouchPoint, this.lastTouchPoint);

        // The flag picks which view the encrypted click signal is computed for: the clicked view
        // when on, the root view when off.
        boolean preferOriginView = (Boolean) SdkServices.INSTANCE.flagStore.get(Flags.REPORT_ASSET_VIEW);
        View trackingTarget = preferOriginView ? clickOrigin : rootView;

        // The last argument is false, so the extra touch-state marker is not set for ordinary
        // clicks.
        sendClickPayload(trackingTarget, viewData, viewHierarchy, parentData, screenData, assetName, tapInfo,
                /*extraData*/ null, shouldReport, /*includeExtraTouchState*/ false);
    }

    @Override
    public final void onSaveBundle(Bundle bundle) {
        // A null bundle is only logged at debug level.
        if (bundle == null) {
            Logger2.debugChunked(
                    StringTable.build("", ""));
            return;
        }

        if (!isConfigFlagSet(StringTable.build("", ""))) {
            Logger2.errorChunked(
                    StringTable.build("", ""));
            return;
        }

        Bundle keysBundle   = bundle.getBundle(StringTable.build("", ""));
        // The click string is read from a nested bundle; a missing nested bundle gives a null
        // click string and the payload is still sent.
        String clickString  = keysBundle != null
                ? keysBundle.getString(StringTable.build("", ""))
                : null;

        JSONObject touchSignals = AdServices.INSTANCE
                .deviceUtils.safeBundleToJson(bundle);
        // The whole bundle, converted to JSON, goes in the secondary touch data slot; with no
        // clicked view, the encrypted signal is computed for a null view.
        sendClickPayload(null, null, null, null, null, clickString, null, touchSignals, /*shouldReport*/ false, /*includeExtraTouchState*/ false);
    }

    @Override
    public final void onRestoreBundle(Bundle bundle) {
        if (bundle == null) {
            Logger2.debugChunked(
                    StringTable.build("", ""));
            return;
        }

        if (!isConfigFlagSet(StringTable.build("", ""))) {
            Logger2.errorChunked(
                    StringTable.build("", ""));
            return;
        }

        // Bundle getters return 0 for absent keys; the casts truncate toward zero, so 12.9 becomes
        // 12 and -0.5 becomes 0.
        float x      = bundle.getFloat(StringTable.build("", ""));
        float y      = bundle.getFloat(StringTable.build("", ""));
        int   action = bundle.getInt(StringTable.build("", ""));

        this.touchHelper
                .resolver.trackTouchDeprecated((int) x, (int) y, action);
    }

    @Override
    public final JSONObject buildAssetJson(View rootView,
            Map clickableViews,
            Map nonClickableViews,
            ImageView.ScaleType scaleType) {

        // Same four descriptions as bindViews, but returned to the caller instead of being sent.
        JSONObject viewHierarchy = ViewInfoUtil.collectViewsJson(context, clickableViews, nonClickableViews, rootView, scaleType);
        JSONObject viewData      = ViewInfoUtil.buildViewInfoJson(context, rootView);
        JSONObject parentData    = ViewInfoUtil.buildParentContainerJson(rootView);
        JSONObject screenData    = ViewInfoUtil.buildScreenStateJson(context, rootView);

        try {
            JSONObject result = new JSONObject();
            result.put(StringTable.build("", ""), viewHierarchy);
            result.put(StringTable.build("", ""), viewData);
            result.put(StringTable.build("", ""), parentData);
            result.put(StringTable.build("", ""), screenData);
            return result;
        }
        catch (JSONException e) {
            Logger2.errorWithThrowable(
                    StringTable.build("", ""), e);
            // A JSONException yields null rather than a partial object; buildClickJson then leaves
            // out the signals entry.
            return null;
        }
    }

    @Override
    public final void performClickWithSource(View view,
            View view2,
            Map map,
            Map map2,
            boolean z,
            ImageView.ScaleType scaleType,
            int n2) {
        boolean bl2 = this.config.optBoolean(StringTable.build("", ""), false);
        boolean bl3 = false;
        if (bl2) {
            // The gesture path needs both the config switch and the flag; when it applies, the
            // readiness checks below are skipped.
            bl3 = (Boolean) SdkServices.INSTANCE.flagStore.get(Flags.CLICK_GESTURE) != false;
        }
        if (!bl3) {
            // Outside the gesture path, onRecordClick must have run and the config switch must be
            // on, or nothing is sent.
            if (!this.isReady) {
                Logger2.debugChunked(
                        StringTable.build("", ""));
                return;
            }
            if (!this.isEnabledInConfig()) {
                Logger2.debugChunked(
                        StringTable.build("", ""));
                return;
            }
        }
        // View descriptions come from view2, while the asset name is looked up for view.
        JSONObject jSONObject = ViewInfoUtil.collectViewsJson(this.context, map, map2, view2, scaleType);
        JSONObject jSONObject2 = ViewInfoUtil.buildViewInfoJson(this.context, view2);
        JSONObject jSONObject3 = ViewInfoUtil.buildParentContainerJson(view2);
        JSONObject jSONObject4 = ViewInfoUtil.buildScreenStateJson(this.context, view2);
        String string = this.getClickableAssetName(view, map);
        JSONObject jSONObject5 = ViewInfoUtil.buildTapInfo(string, this.context, this.downTouchPoint, this.lastTouchPoint);
        if (bl3) {
            // Stores the gesture coordinates inside the config object.
            JSONObject jSONObject7 = this.config;
            String gestureKey = StringTable.build("", "");
            Point point2 = this.downTouchPoint;
            Point point = this.lastTouchPoint;
            JSONObject jSONObject6 = null;
            try {
                jSONObject6 = new JSONObject();
                JSONObject jSONObject8 = new JSONObject();
                JSONObject jSONObject9 = new JSONObject();
                // A null point leaves its coordinate object empty instead of failing.
                if (point2 != null) {
                    jSONObject8.put(StringTable.build("", ""), point2.x);
                    jSONObject8.put(StringTable.build("", ""), point2.y);
                }
                if (point != null) {
                    jSONObject9.put(StringTable.build("", ""), point.x);
                    jSONObject9.put(StringTable.build("", ""), point.y);
                }
                jSONObject6.put(StringTable.build("", ""), jSONObject8);
                jSONObject6.put(StringTable.build("", ""), jSONObject9);
                jSONObject6.put(StringTable.build("", ""), n2);
            }
            catch (Exception exception) {
                Logger2.errorWithThrowable(
                        StringTable.build("", ""), exception);
            }
            try {
                // This writes into the shared config, so the gesture object, with the source value
                // n2, is carried in every later payload that embeds the config.
                jSONObject7.put(gestureKey, jSONObject6);
            }
            catch (JSONException jSONException) {
                Logger2.errorWithThrowable(
                        StringTable.build("", ""), jSONException);
                AdServices.INSTANCE.errorReporter.report(jSONException, StringTable.build("", ""));
            }
        }
        // Passing true sets the extra touch-state marker, which distinguishes these clicks from
        // performClick.
        this.sendClickPayload(view2, jSONObject2, jSONObject, jSONObject3, jSONObject4, string, jSONObject5, null, z, true);
    }

    @Override
    public final void detachView(View rootView) {
        // Resetting the points keeps a later registration from reusing stale coordinates.
        this.lastTouchPoint = new Point();
        this.downTouchPoint = new Point();

        if (rootView != null) {
            ViewTracker3 tracker = this.viewTracker;
            // The check and both removals run under the tracker's lock, so another thread never
            // sees the entry half removed.
            synchronized (tracker) {
                if (tracker.trackedViews.containsKey(rootView)) {
                    ((TrackedViewEntry) tracker.trackedViews.get(rootView)).listeners.remove(tracker);
                    tracker.trackedViews.remove(rootView);
                }
            }
        }
        // Cleared even when rootView is null, so the next registerListeners tracks its root view
        // again.
        this.touchListenersSet = false;
    }

    @Override
    public final void setCustomClickListener(CustomClickListener clickListener) {
        // With the config switch off, the listener is not stored and a warning is logged.
        if (!this.config.optBoolean(StringTable.build("", ""), false)) {
            Logger2.warnChunked(
                    StringTable.build("", ""));
            return;
        }

        ClickHandler handler = this.clickHandler;

        handler.customClickListener = clickListener;
        PayloadHandler handler2 = handler.payloadHandler;
        // Any previous payload handler is passed to messageBus.addListener before the field is
        // replaced by a new handler bound to this listener.
        if (handler2 != null) {
            handler.messageBus.addListener(StringTable.build("", ""), handler2);
        }
        handler.payloadHandler = new PayloadHandler(handler, clickListener);
        handler.messageBus.subscribe(StringTable.build("", ""), handler.payloadHandler);
    }

    @Override
    public final void setStringSource(RemoteStringSource title) {

        try {
            // Runs its body at most once; later calls return at once.
            if (this.loadReported) {
                return;
            }
            // A null title falls back to the title of the ad state's asset info.
            if (title == null && this.adState.getAssetInfo() != null) {
                this.loadReported = true;
                this.frameSender
                        .ping(this.adState.getAssetInfo()
                                .getTitle(), this.adFormat);
                this.onPause();
                return;
            }
            // The flag is set before the ping, so a RemoteException from the ping is logged and
            // the ping is not retried.
            this.loadReported = true;
            this.frameSender.ping(title.getTitle(), this.adFormat);
            // After the ping, the content listener set through setEventSource is notified.
            this.onPause();
            return;
        }
        catch (RemoteException e) {
            Logger2.warnWithCaller(StringTable.build("", ""), e);
        }
    }

    @Override
    public final JSONObject buildClickJson(View rootView,
            Map clickableViews,
            Map nonClickableViews,
            ImageView.ScaleType scaleType) {
        // Always returns a non-null object; it is empty when the readiness marker is off and
        // buildAssetJson returned null.
        JSONObject clickSignals = this.buildAssetJson(rootView, clickableViews, nonClickableViews, scaleType);
        JSONObject result = new JSONObject();
        try {
            if (this.isReady && this.isEnabledInConfig()) {
                result.put(StringTable.build("", ""), true);
            }
            if (clickSignals != null) {
                result.put(StringTable.build("", ""), (Object)clickSignals);
            }
        }
        catch (JSONException e) {
            Logger2.errorWithThrowable(
                    StringTable.build("", ""), e);
        }
        return result;
    }

    @Override
    public final void setEventSource(RemoteEventSource clickListener) {
        this.contentListener = clickListener;
    }

    @Override
    public final void onRecordClick() {
        // Enables the readiness marker in click payloads and lets performClickWithSource pass its
        // check outside the gesture path.
        this.isReady = true;
    }

    @Override
    public final void onRecordImpression() {
        // Posts a baseline payload without any view data.
        this.postSignalPayload(null, null, null, null, null, null, /*whitelisted*/ false);
    }

    @Override
    public final boolean isCustomClickEnabled() {
        return this.isEnabledInConfig();
    }

    /**
     * With no views, the encrypted signal is computed for a null view and only the asset name and
     * state flags carry data.
     */
    @Override
    public final void handleCommand(String assetName) {
        // Only clickString is set.
        this.sendClickPayload(null, null, null, null, null, assetName, null, null, /*shouldReport*/ false, /*includeExtraTouchState*/ false);
    }

    // ══════════════════════════════════════════════════════════════════════════
    // Helpers
    // ══════════════════════════════════════════════════════════════════════════

    /**
     * Returns the key under which {@code clickOrigin} is registered in {@code clickableViews};
     * otherwise a name chosen by the ad state (1, 2 or 6), or null.
     */
    public final String getClickableAssetName(View clickOrigin, Map clickableViews) {
        // A null view or map skips the search; otherwise the first entry in iteration order whose
        // live view equals the origin wins, and cleared references never match.
        if (clickableViews != null && clickOrigin != null) {
            for (Map.Entry entry : (Set<Map.Entry>) clickableViews.entrySet()) {
                View mapped = (View) ((WeakReference) entry.getValue()).get();
                if (clickOrigin.equals(mapped)) {
                    return (String) entry.getKey();
                }
            }
        }
        switch (adState.getState()) {
            case 1:
                return StringTable.build("", "");
            case 2:
                return StringTable.build("", "");
            case 6:
                return StringTable.build("", "");
            default:
                return null;
        }
    }

    /**
     * Returns {@code true} iff a nested config object has the boolean {@code gate} set.
     */
    public final boolean isConfigFlagSet(String gate) {
        // A missing nested object or a missing key both give false.
        JSONObject flags = this.config.optJSONObject(StringTable.build("", ""));
        return flags != null && flags.optBoolean(gate, false);
    }

    /**
     * Packages the supplied view-state blobs together with the screen size and forwards the
     * payload to the JavaScript bridge.
     *
     * @return {@code true} if the payload was dispatched without a {@link org.json.JSONException}
     */
    public final boolean postSignalPayload(JSONObject statusListener,
            JSONObject viewsJson,
            JSONObject clickContext,
            JSONObject trackerConfig,
            String networkInfo,
            JSONObject touchMetrics,
            boolean accessConfig) {

        // Throws unless on the main thread, before any work is done.
        Preconditions.checkMainThread(
                StringTable.build("", ""));
        try {
            JSONObject root = new JSONObject();
            root.put(StringTable.build("", ""), this.config);
            root.put(StringTable.build("", ""), viewsJson);
            root.put(StringTable.build("", ""), statusListener);
            root.put(StringTable.build("", ""), clickContext);
            root.put(StringTable.build("", ""), trackerConfig);
            root.put(StringTable.build("", ""), touchMetrics);
            // The network slot is sent only under the string-signals flag, so the value from
            // bindViews is dropped when the flag is off.
            if ((Boolean) SdkServices.INSTANCE.flagStore.get(Flags.CLICK_STRING_SIGNALS)) {
                root.put(StringTable.build("", ""), networkInfo);
            }
            root.put(StringTable.build("", ""), accessConfig);

            // Screen dimensions, converted from pixels
            String metricsKey = StringTable.build("", "");
            Context context = this.context;
            JSONObject metrics = new JSONObject();
            // Width and height come from the window's display metrics and are passed through the
            // session config's convertPixels.
            DisplayMetrics dm = WebUtils.getDisplayMetrics((WindowManager) context.getSystemService(StringTable.build("", "")));
            try {
                String widthKey = StringTable.build("", "");
                int width = dm.widthPixels;
                SessionHolder provider = SessionHolder.INSTANCE;
                metrics.put(widthKey, provider.config.convertPixels(context, width));
                String heightKey = StringTable.build("", "");
                int height = dm.heightPixels;
                metrics.put(heightKey, provider.config.convertPixels(context, height));
            } catch (JSONException je) {
                // A conversion failure stores null for the metrics object instead of aborting the
                // whole payload.
                metrics = null;
            }
            root.put(metricsKey, metrics);

            // Register handlers with the JS bridge before transmitting
            if ((Boolean) SdkServices.INSTANCE.flagStore.get(Flags.ALTERNATE_CLICK_HANDLER)) {
                TouchSignalCallback bundleHandler = new TouchSignalCallback(this);
                jsBridge.subscribe(StringTable.build("", ""), bundleHandler);
            } else {
                WeakClickListener recordHandler = new WeakClickListener(this);
                jsBridge.subscribe(StringTable.build("", ""), recordHandler);
            }

            SettingsCallback defaultHandler = new SettingsCallback(this);
            jsBridge.subscribe(StringTable.build("", ""), defaultHandler);

            // Sent only after the subscriptions, so callbacks are registered before any reply can
            // come back.
            JsMessageSender.attachLogging(jsBridge.requestSignals(StringTable.build("", ""), root), StringTable.build("", ""));
        }
        catch (JSONException e) {
            Logger2.errorWithThrowable(
                    StringTable.build("", ""), e);
            // On a JSONException, false is returned before tracking is attempted.
            return false;
        }
        // Tracking is attempted after each successful post until one call returns true; a false
        // result is retried on the next post.
        if (!this.isInitialized) {
            this.isInitialized = AdServices.INSTANCE.tracker.initialize(this.context, this.settings.info, this.screenInfo.requestType.toString(), this.adConfig.contentId);
        }
        return true;
    }

    /**
     * Packages a full click-event payload and forwards it to the JS bridge.
     *
     * @param clickOrigin        view the click signals are collected for ({@code null} allowed)
     * @param clickString        asset identifier from {@link #getClickableAssetName}
     * @param tapInfo            tap-coordinate JSON from {@link ViewInfoUtil#buildTapInfo}
     * @param secondaryTouchData extra data sub-object
     */
    public final void sendClickPayload(View clickOrigin,
            JSONObject clickContext,
            JSONObject viewsJson,
            JSONObject layoutState,
            JSONObject trackerConfig,
            String clickString,
            JSONObject tapInfo,
            JSONObject secondaryTouchData,
            boolean shouldReport,
            boolean skipPointerCheck) {

        // Three stages follow: build the root and flag objects, where a JSONException aborts the
        // send; fetch the encrypted signal, where any exception leaves it null; then add flags and
        // timings and send.
        Preconditions.checkMainThread(StringTable.build("", ""));
        JSONObject root;
        JSONObject osv;
        String signalsKey;
        try {
            root = new JSONObject();
            root.put(StringTable.build("", ""), this.config);
            root.put(StringTable.build("", ""), viewsJson);
            root.put(StringTable.build("", ""), clickContext);
            root.put(StringTable.build("", ""), tapInfo);
            root.put(StringTable.build("", ""), layoutState);
            root.put(StringTable.build("", ""), trackerConfig);
            // The same star-rating lookup result is written twice, once in the root and once in
            // the flag object.
            root.put(StringTable.build("", ""), this.resolver
                    .lookup(this.adState.getStarRating()) != null);
            root.put(StringTable.build("", ""), secondaryTouchData);

            osv = new JSONObject();
            osv.put(StringTable.build("", ""), clickString);
            osv.put(StringTable.build("", ""), this.adState.getState());
            osv.put(StringTable.build("", ""), shouldReport);
            String ods = StringTable.build("", "");
            AdRequestInfo info = this.adConfig.adConfig;
            // Written as false when no request info exists.
            osv.put(ods, info != null && info.restricted);
            // True only when the ad has at least one image and asset info is present.
            osv.put(StringTable.build("", ""),
                    !this.adState.getImageList().isEmpty()
                            && this.adState.getAssetInfo() != null);

            // Set only when a custom click listener is registered and the config switch is on.
            if (this.clickHandler.customClickListener != null
                    && this.config.optBoolean(StringTable.build("", ""), false)) {
                osv.put(StringTable.build("", ""),
                        true);
            }
            osv.put(StringTable.build("", ""),
                    this.clock.now());

            if (this.isReady && this.isEnabledInConfig()) {
                osv.put(StringTable.build("", ""),
                        true);
            }
            if (skipPointerCheck) {
                osv.put(StringTable.build("", ""),
                        true);
            }

            osv.put(StringTable.build("", ""),
                    this.resolver.lookup(this.adState.getStarRating()) != null);
            signalsKey = StringTable.build("", "");
        }
        catch (JSONException e) {
            Logger2.errorWithThrowable(
                    StringTable.build("", ""), e);
            return;
        }

        String clickSignals;
        try {
            JSONObject signalConfig = this.config.optJSONObject(StringTable.build("", ""));
            // A missing nested object is replaced by an empty one, so optString returns its
            // default instead of throwing.
            String signalId = (signalConfig == null ? new JSONObject() : signalConfig)
                    .optString(StringTable.build("", ""));
            clickSignals = this.touchHelper.resolver.getEncryptedSignal(this.context, signalId, clickOrigin);
        }
        catch (Exception e) {
            Logger2.errorWithThrowable(
                    StringTable.build("", ""), e);
            clickSignals = null;
        }

        try {
            osv.put(signalsKey, clickSignals);

            // optional osv fields (flag-gated, API-gated)
            if ((Boolean) SdkServices.INSTANCE.flagStore.get(Flags.EXTRA_CLICK_FLAG)) {
                osv.put(StringTable.build("", ""),
                        true);
            }

            // Both version-gated markers also require VersionCheck.isSupported(); with the flag on
            // but the check false, the key is left out.
            if ((Boolean) SdkServices.INSTANCE.flagStore.get(Flags.VERSION_GATED_MARKER)
                    && VersionCheck.isSupported()) {
                osv.put(StringTable.build("", ""),
                        true);
            }

            if ((Boolean) SdkServices.INSTANCE.flagStore.get(Flags.VERSION_GATED_EXTRA_MARKER)
                    && VersionCheck.isSupported()) {
                osv.put(StringTable.build("", ""),
                        true);
            }

            root.put(StringTable.build("", ""), osv);

            // elapsed times since the last down event and the last touch event
            JSONObject msKbp = new JSONObject();
            // One clock reading serves both values; e.g. downTime 1000, lastEventTime 1400 and now
            // 1650 give 650 and 250.
            long now = this.clock.now();
            msKbp.put(StringTable.build("", ""), now - this.downTime);
            msKbp.put(StringTable.build("", ""), now - this.lastEventTime);
            root.put(StringTable.build("", ""), msKbp);

            JsMessageSender.attachLogging(this.jsBridge.requestSignals
                    (StringTable.build("", ""), root), StringTable.build("", ""));
        }
        catch (JSONException e) {
            Logger2.errorWithThrowable(
                    StringTable.build("", ""), e);
        }

    }

    /**
     * Returns the boolean config switch that enables click signalling.
     */
    public final boolean isEnabledInConfig() {
        // A missing or non-boolean key gives false, so click signalling is off unless the config
        // enables it.
        return this.config.optBoolean(StringTable.build("", ""), false);
    }


}
