/*
 * Binds an AdRenderer session to a container layout and a second layout. It forwards layout,
 * scroll, touch and click events from them to the session, and keeps a registry that maps names to
 * weakly held clickable views. Most methods synchronize on this instance, and calls into the
 * session's view delegate also lock the session, always in that order. bindAdSession swaps
 * sessions and replays any stored callback. onDismiss removes all views, clears the references and
 * sets destroyed; after that, methods either check destroyed or find no session and return early.
 */
package app.core2;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.concurrent.GuardedBy;

import org.json.JSONObject;

import ads.webview.AdServices;
import app.core2.ShaderRepository;
import app.stringtable.MessageBuilder;
import app.util.ViewInfoUtil;
import app.wrapper.ObjectWrapper;
import app.wrapper.ObjectWrapper2;

public final class NativeAdView3 extends AdViewBase implements ViewTreeObserver.OnGlobalLayoutListener, ViewTreeObserver.OnScrollChangedListener, NativeAdView2 {
    /**
     * Three resolved strings, each checked non-null, fixed as an immutable list when the class
     * loads.
     */
    public static final ImmutableList bootstrapArgs;
    public View overlayView;
    @GuardedBy("this")
    public AdRenderer adSession;
    public ListenerEvent callback;
    /**
     * Records that a callback was set, so that bindAdSession can pass it to a session bound later.
     */
    public boolean hasCallback;
    public GestureDetector gestureDetector;
    @GuardedBy("this")
    public HashMap clickableViews;
    public ObjectWrapper storedRef;
    /**
     * Set once by onDismiss; guarded methods do nothing afterwards.
     */
    public boolean destroyed;
    public FrameLayout containerView;
    /**
     * Passed to ViewInfoUtil.isVersionAllowed to decide whether registered views also get this
     * touch listener.
     */
    public final int minVersion;
    public FrameLayout adContainer;
    public final String viewType;
    public final ListeningExecutorService executor;
    public TrackedViewEntry touchHelper;

    static {
        com.applovin.exoplayer2.e.f.i_2.b("", "", "", "", "",
                "");
        PartitionRange listView2 = ImmutableList.EMPTY_RANGE;
        Object[] values = {
                MessageBuilder.resolve("", ""),
                MessageBuilder.resolve("", ""),
                MessageBuilder.resolve("", "")
        };
        ObjectUtils.checkNonNullElements(values, 3);
        bootstrapArgs = ImmutableList.asImmutableList(values, 3);
    }

    public NativeAdView3(FrameLayout adLayout, FrameLayout splitLayout) {
        clickableViews = new HashMap();
        storedRef = null;
        destroyed = false;
        containerView = adLayout;
        adContainer = splitLayout;
        minVersion = 224400000;
        String viewName = adLayout.getClass().getCanonicalName();
        // Chooses the type label by comparing the container's canonical class name against three
        // known names, falling back to a fourth value.
        viewType = (MessageBuilder.resolve("", "")
                .equals(viewName))
                ? MessageBuilder.resolve("", "")
                : (MessageBuilder.resolve("", "")
                .equals(viewName))
                ? MessageBuilder.resolve("", "")
                : (MessageBuilder.resolve("", "")
                .equals(viewName))
                ? MessageBuilder.resolve("", "")
                : MessageBuilder.resolve("", "");
        // The layout and scroll listeners drive the visibility checks below. Touches and clicks on
        // the container go through onTouch and onClick.
        ViewObserverHelper.addGlobalLayoutListener(adLayout, this);
        ViewObserverHelper.addScrollChangedListener(adLayout, this);
        executor = BackgroundExecutors.mainExecutor;
        touchHelper = new TrackedViewEntry(containerView.getContext(), containerView);
        adLayout.setOnTouchListener(this);
        adLayout.setOnClickListener(this);
    }

    @Override
    public final synchronized void registerClickableView(String viewId, android.view.View targetView) {
        if (destroyed) {
            return;
        }
        // A null view unregisters the name instead of being stored.
        if (targetView == null) {
            clickableViews.remove(viewId);
            return;
        }
        clickableViews.put(viewId, new WeakReference<>(targetView));
        // Two names are stored without click or touch listeners. Every other name becomes
        // clickable and reports clicks here.
        if (!MessageBuilder.resolve("", "").equals(viewId)
                && !MessageBuilder.resolve("", "").equals(viewId)) {
            if (ViewInfoUtil.isVersionAllowed(minVersion)) {
                targetView.setOnTouchListener(this);
            }
            targetView.setClickable(true);
            targetView.setOnClickListener(this);
        }
    }

    @Override
    public final synchronized View getViewByName(String key) {
        if (destroyed) {
            return null;
        }
        Reference ref = (WeakReference) clickableViews.get(key);
        // Returns null both for unknown names and for views that have already been collected.
        return ref == null ? null : (View) ref.get();
    }

    @Override
    public final synchronized JSONObject getAssetsJson() {
        AdRenderer session = adSession;
        if (session != null) {
            FrameLayout container = containerView;
            Map nativeAssets = getNativeAssets();
            Map extraAssets = getExtraAssets();
            JSONObject result;
            // The session lock is taken inside this instance's lock, the same order used by the
            // other methods.
            synchronized (session) {
                result = session.viewDelegate.buildAssetJson(container, nativeAssets, extraAssets, session.getScaleType());
            }
            return result;
        }
        return null;
    }

    @Override
    public final synchronized JSONObject getExtrasJson() {
        AdRenderer session = adSession;
        if (session != null) {
            FrameLayout container = containerView;
            Map nativeAssets = getNativeAssets();
            Map extraAssets = getExtraAssets();
            JSONObject result;
            synchronized (session) {
                // Uses the same inputs as getAssetsJson, but the JSON is built by buildClickJson.
                result = session.viewDelegate.buildClickJson(container, nativeAssets, extraAssets, session.getScaleType());
            }
            return result;
        }
        return null;
    }

    public final synchronized void setupGestureDetector() {
        BooleanFlag gestureEnabledFlag = ConstantTable.GESTURE_ENABLED;
        // The detector is created only when the gesture flag is on and the session reports a
        // nonzero visible count. This requires adSession to be non-null.
        if (((Boolean) ShaderRepository.settings.store.get(gestureEnabledFlag))
                && adSession.getVisibleCount() != 0) {
            gestureDetector = new GestureDetector(containerView.getContext(), new SwipeListener(adSession, this));
        }
    }

    @Override
    public final synchronized void setAdCallback(ListenerEvent listener) {
        if (destroyed) {
            return;
        }
        hasCallback = true;
        callback = listener;
        AdRenderer session = adSession;
        if (session != null) {
            // A session that is already bound gets the listener immediately; otherwise
            // bindAdSession applies it later.
            CallbackHolder mediaCache = session.mediaCache;
            synchronized (mediaCache) {
                mediaCache.target = listener;
            }
        }
    }

    @Override
    public final synchronized ObjectWrapper getViewWrapper(String viewId) {
        android.view.View view = getViewByName(viewId);
        return new ObjectWrapper2<>(view);
    }

    @Override
    public final void dispatchTouch(ObjectWrapper eventWrapper) {
        // The unwrapped event is handled as if it had touched the container.
        MotionEvent event = (MotionEvent) ObjectWrapper2.unwrap(eventWrapper);
        onTouch(containerView, event);
    }

    @Override
    public final void bindAdSession(ObjectWrapper wrapperToken) {
        synchronized (this) {
            if (destroyed) {
                return;
            }
            Object raw = ObjectWrapper2.unwrap(wrapperToken);
            // Objects that are not an AdRenderer are logged and ignored, and the current session
            // stays bound.
            if (!(raw instanceof AdRenderer)) {
                Logger2.warnChunked(MessageBuilder.resolve("", ""));
                return;
            }
            AdRenderer old = adSession;
            // The previous session is detached before the new one attaches, so only one session is
            // attached to this view at a time.
            if (old != null) {
                old.detachAd(this);
            }
            synchronized (this) {
                // Queues a RefreshTask on the executor before the new session is stored.
                executor.execute(new RefreshTask(this, 3));
            }
            adSession = (AdRenderer) raw;
            adSession.attachAd(this);
            adSession.recordViewClick(containerView);
            adSession.trackWebView(adContainer);
            // A callback set before this bind is handed to the new session's media cache.
            if (hasCallback) {
                CallbackHolder mc = adSession.mediaCache;
                ListenerEvent cb = callback;
                synchronized (mc) {
                    mc.target = cb;
                }
            }
            BooleanFlag bgFlag = ConstantTable.BACKGROUND_IMAGE_ENABLED;
            // With the background flag on, a non-empty label from the session's track info is
            // treated as Base64 image data.
            if (((Boolean) ShaderRepository.settings.store.get(bgFlag))
                    && !TextUtils.isEmpty(adSession.trackInfo.getLabel())) {
                showBackgroundImage(adSession.trackInfo.getLabel());
            }
            // Runs last because it reads adSession, which now holds the new session.
            setupGestureDetector();
        }
    }

    public final synchronized void showBackgroundImage(String base64) {
        // A layer that fills its parent and takes no clicks or focus is added to adContainer in
        // every branch. It gets a tiled bitmap background only when the input is non-empty and
        // decodes.
        View canvas = new FrameLayout(adContainer.getContext());
        // -1 is MATCH_PARENT for both width and height.
        canvas.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
        Context ctx = adContainer.getContext();
        canvas.setClickable(false);
        canvas.setFocusable(false);
        if (!TextUtils.isEmpty(base64)) {
            // Prefers the application context's resources, falling back to the given context.
            Context appCtx = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
            Resources res = appCtx.getResources();
            if (res != null) {
                DisplayMetrics dm = res.getDisplayMetrics();
                if (dm != null) {
                    byte[] decoded;
                    try {
                        // Flag 0 is Base64.DEFAULT. Malformed input is logged, and the empty layer
                        // is still added before returning.
                        decoded = Base64.decode(base64, 0);
                    } catch (IllegalArgumentException e) {
                        Logger2.warnWithThrowable(MessageBuilder.resolve("", ""), e);
                        adContainer.addView(canvas);
                        return;
                    }
                    Bitmap bmp = BitmapFactory.decodeByteArray(decoded, 0, decoded.length);
                    BitmapDrawable bgd = new BitmapDrawable(bmp);
                    // Scaling to the display density and repeating along both axes tiles the image
                    // across the whole layer.
                    bgd.setTargetDensity(dm.densityDpi);
                    Shader.TileMode mode = Shader.TileMode.REPEAT;
                    bgd.setTileModeXY(mode, mode);
                    canvas.setBackground(bgd);
                }
            }
        }
        adContainer.addView(canvas);
    }

    @Override
    public final synchronized void registerView(ObjectWrapper wrapperToken) {
        AdRenderer session = adSession;
        if (session == null) {
            return;
        }
        android.view.View view = (android.view.View) ObjectWrapper2.unwrap(wrapperToken);
        synchronized (session) {
            // The unwrapped view is handed to the delegate under the session lock.
            session.viewDelegate.attachView(view);
        }
    }

    @Override
    public final synchronized void onClick(View clickedView) {
        AdRenderer session = adSession;
        if (session == null) {
            return;
        }
        boolean canClick;
        synchronized (session) {
            canClick = session.viewDelegate.isReady();
        }
        // Clicks are dropped until the delegate reports ready. A ready click is recorded and then
        // forwarded together with the current view registry.
        if (!canClick) {
            return;
        }
        synchronized (adSession) {
            adSession.viewDelegate.onRecordClick();
        }
        adSession.updateOverlay(clickedView, containerView, getNativeAssets(), getExtraAssets(), false);
    }

    @Override
    public final synchronized void onGlobalLayout() {
        AdRenderer session = adSession;
        if (session != null) {
            // Each layout pass rechecks visibility using the container's current visibility state.
            session.checkVisibility(containerView, getNativeAssets(), getExtraAssets(), AdRenderer.isViewVisible(containerView));
        }
    }

    @Override
    public final synchronized void onScrollChanged() {
        AdRenderer session = adSession;
        if (session != null) {
            // Scroll changes trigger the same visibility check as layout passes.
            session.checkVisibility(containerView, getNativeAssets(), getExtraAssets(), AdRenderer.isViewVisible(containerView));
        }
    }

    @Override
    public final synchronized boolean onTouch(View touchedView, MotionEvent motionEvent) {
        AdRenderer session = adSession;
        if (session == null) {
            return false;
        }
        android.view.View container = containerView;
        synchronized (session) {
            // Every touch reaches the delegate first. The gesture detector sees it only when the
            // flag is on, a detector exists and the visible count is nonzero.
            session.viewDelegate.onTouch(motionEvent, container);
        }
        BooleanFlag flag = ConstantTable.GESTURE_ENABLED;
        if ((Boolean) ShaderRepository.settings.store.get(flag)) {
            GestureDetector detector = gestureDetector;
            if (detector != null && adSession.getVisibleCount() != 0) {
                detector.onTouchEvent(motionEvent);
            }
        }
        // Returning false leaves the touch unconsumed, so click handling still runs.
        return false;
    }

    @Override
    public final synchronized void onDismiss() {
        if (destroyed) {
            return;
        }
        AdRenderer session = adSession;
        if (session != null) {
            // The session is detached before the views are removed. A second call returns early
            // through the destroyed check.
            session.detachAd(this);
            adSession = null;
        }
        clickableViews.clear();
        containerView.removeAllViews();
        adContainer.removeAllViews();
        // References are nulled so the layouts and views can be released. Later calls depend on
        // destroyed or on the null session to avoid using them.
        clickableViews = null;
        containerView = null;
        adContainer = null;
        overlayView = null;
        touchHelper = null;
        destroyed = true;
    }

    @Override
    public final android.view.View getWebView() {
        return containerView;
    }

    @Override
    public final FrameLayout getAdContainer() {
        return adContainer;
    }

    @Override
    public final TrackedViewEntry getVideoController() {
        return touchHelper;
    }

    @Override
    public final ObjectWrapper getAdInfo() {
        return storedRef;
    }

    @Override
    public final synchronized String getAdUnitId() {
        return viewType;
    }

    @Override
    public final synchronized Map getMainAssets() {
        return null;
    }

    @Override
    public final synchronized Map getNativeAssets() {
        // Returns the live registry field itself.
        return clickableViews;
    }

    @Override
    public final synchronized Map getExtraAssets() {
        return clickableViews;
    }

    @Override
    public final synchronized void registerClickable(String key, ObjectWrapper viewWrapper) {
        android.view.View view = (View) ObjectWrapper2.unwrap(viewWrapper);
        // Registers through registerClickableView, so the destroyed and null-view rules apply here
        // too.
        registerClickableView(key, view);
    }

    @Override
    public final synchronized void setState(ObjectWrapper wrapperArg, int intArg) {
    }

    @Override
    public final synchronized void setStoredRef(ObjectWrapper storedWrapper) {
        if (destroyed) {
            return;
        }
        // Ignored after dismiss.
        storedRef = storedWrapper;
    }
}
