/*
 * Runs an ad overlay for a host Activity, taking that activity's lifecycle callbacks and acting on
 * its window and content view. onCreate reads an AdOverlayInfoParcel from the launching intent,
 * decides on a transparent background and calls showAd. showAd either creates a new web view or
 * adopts the one in adInfo.f, attaches it to rootLayout, and adds a close button or an opt-in
 * dialog. sendStateUpdate and updateSystemUi keep the close button and window flags in line with
 * the config and feature flags. onPause, onStop and onDestroy each call scheduleFinish, which
 * defers teardown or calls destroyAdView once the activity is finishing; finishHandled and
 * cleanupDone make each of these run at most once.
 */
package ad.overlay;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;

import app.core2.AdEventListener2;
import app.core2.AdServiceStub;
import app.core2.Config;
import app.core2.ConstantTable;
import app.core2.FileLogger;
import app.core2.Logger2;
import app.core2.OfflineOptInHandler;
import app.core2.PlaybackListener;
import app.core2.ScheduledTaskHandler;
import app.core2.WebViewFactory;

import app.remote2.AdSdk;

import ads.webview.AdServices;

import app.util.WebUtils;

import app.wrapper.ObjectWrapper;
import app.wrapper.ObjectWrapper2;

import graphics.dashes.CallbackAdapter;

import strings.StringDecoder;

import java.util.Collections;

import org.json.JSONException;
import org.json.JSONObject;

public class OverlayActivity extends AdServiceStub implements OverlayListener {
    /**
     * The overlay's web view, created in showAd or taken over from adInfo.f, and set to null by
     * destroyAdView.
     */
    public Config adWebView;
    public FrameLayout customViewContainer;
    public WebChromeClient.CustomViewCallback customViewCallback;
    public AdContainerLayout rootLayout;

    /**
     * Delayed teardown posted by scheduleFinish while the web view still has pending work.
     */
    public HideRunnable delayedFinish;
    public boolean isNewLaunch;
    public boolean restored;
    /**
     * How the overlay ended: 1 by default and after back or resetResultCode, 2 from
     * onOverlayClosed, 3 from closeOverlay, and 4 when onCreate fails or the client version passes
     * its threshold. scheduleFinish passes resultCode - 1 to setExitReason, and destroyAdView
     * reports resultCode through onStatusChanged.
     */
    public int resultCode;
    public boolean hasCustomView;
    public boolean transparentBackground;
    public boolean orientationForced;
    public ExpandParams expandParams;

    public static final int TRANSPARENT = Color.argb(0, 0, 0, 0);

    /**
     * Guards the read of deferred and the choice to delay teardown in scheduleFinish.
     */
    public final Object lock = new Object();
    public boolean deferred;
    /**
     * One-shot latches. finishHandled lets scheduleFinish act once, and cleanupDone lets
     * destroyAdView act once; cleanupDone also suppresses the deferred-close notification after
     * cleanup.
     */
    public boolean finishHandled = false;
    public boolean cleanupDone = false;
    public AdOverlayInfoParcel adInfo;
    /**
     * Becomes true once a content view is set or the user leaves. showAd then skips
     * requestWindowFeature, which Android rejects after content has been added.
     */
    public boolean contentViewSet;
    public CloseButtonView closeButton;
    public final Activity activity;

    public OverlayActivity(Activity activity) {
        hasCustomView = false;
        resultCode = 1;
        transparentBackground = false;
        orientationForced = false;
        isNewLaunch = true;
        this.activity = activity;
    }

    /**
     * Ends with result code 3. For adInfo.m == 5, overridePendingTransition(0, 0) follows finish
     * so the activity closes without an animation.
     */
    public final void closeOverlay() {
        resultCode = 3;
        activity.finish();
        AdOverlayInfoParcel info = adInfo;
        if (info != null && info.m == 5) {
            activity.overridePendingTransition(0, 0);
        }
    }

    /**
     * Undoes a custom full-screen view. It restores the orientation from adInfo.l if such a view
     * was up, puts rootLayout back as the content view, empties the container and tells the
     * callback the view is hidden. Each step checks its own field, so the method does nothing when
     * no custom view is showing.
     */
    public final void resetViewState() {
        if (!(adInfo == null || !hasCustomView)) {
            applyOrientation(adInfo.l);
        }
        if (customViewContainer != null) {
            activity.setContentView(rootLayout);
            contentViewSet = true;
            customViewContainer.removeAllViews();
            customViewContainer = null;
        }
        if (customViewCallback != null) {
            customViewCallback.onCustomViewHidden();
            customViewCallback = null;
        }
        hasCustomView = false;
    }

    @Override
    public void onCreate(Bundle bundle) {
        activity.requestWindowFeature(1);
        // restored is read from the saved bundle on re-creation and is false on first launch.
        this.restored = bundle != null && bundle.getBoolean(StringDecoder.decode("", ""), false);
        try {
            adInfo = AdOverlayInfoParcel.r(activity.getIntent());
            if (adInfo == null) {
                throw new AdOverlayException(StringDecoder.decode("", ""));
            }
            // A client version above the threshold sets result code 4, but the overlay still goes
            // on.
            if (adInfo.o.clientVersion > 7500000) {
                resultCode = 4;
            }
            if (activity.getIntent() != null) {
                this.isNewLaunch = activity.getIntent().getBooleanExtra(StringDecoder.decode("", ""), true);
            }
            // Without a q_2 config, only adInfo.m == 5 counts as transparent. That is also why the
            // blur check below tests m != 5 before reading q_2.level: when q_2 is null the
            // condition stops before dereferencing it.
            if (adInfo.q_2 != null) {
                this.transparentBackground = adInfo.q_2.enabled;
            } else {
                this.transparentBackground = adInfo.m == 5;
            }
            // The blurred background is prepared in the background
            if (this.transparentBackground && adInfo.m != 5 && adInfo.q_2.level != -1) {
                new BlurTask(this).toFuture();
            }
            // This block runs only on first creation, not on re-creation from a saved bundle, so
            // the timeout cancel and the click callbacks fire once per launch.
            if (bundle == null) {
                if (isNewLaunch && adInfo.z != null) {
                    ScheduledTaskHandler scheduler = adInfo.z;
                    // Locking the scheduler makes the null check and the cancel of timeoutFuture
                    // one step for any other code that locks the same object.
                    synchronized (scheduler) {
                        if (scheduler.timeoutFuture != null) {
                            scheduler.timeoutFuture.cancel(true);
                        }
                    }
                }
                if (isNewLaunch && adInfo.e != null) {
                    adInfo.e.onFinished();
                }
                if (!(adInfo.m == 1 || adInfo.d == null)) {
                    adInfo.d.onAdClicked();
                }
                if (!(adInfo.m == 1 || adInfo.A == null)) {
                    adInfo.A.handleClick();
                }
            }
            rootLayout = new AdContainerLayout(activity, adInfo.p, adInfo.o.name, adInfo.y);
            rootLayout.setId(1000);
            AdServices.INSTANCE.platformHooks.onActivityPaused(activity);
            // Modes 1, 2, 3 and 5 show the ad, and only mode 3 creates a new web view. Mode 2 also
            // captures ExpandParams from adInfo.f so destroyAdView can return the view later. Mode
            // 4 and any other value throw into the catch below.
            switch (adInfo.m) {
                case 1:
                    showAd(false);
                    return;
                case 2:
                    this.expandParams = new ExpandParams(adInfo.f);
                    showAd(false);
                    return;
                case 3:
                    showAd(true);
                    return;
                case 4:
                default:
                    throw new AdOverlayException(StringDecoder.decode("", ""));
                case 5:
                    showAd(false);
                    return;
            }
        } catch (AdOverlayException e) {
            // Any AdOverlayException from here or from showAd is logged, recorded as result code
            // 4, and the activity finishes.
            Logger2.warnChunked(e.getMessage());
            resultCode = 4;
            activity.finish();
        }
    }

    /**
     * Each option needs its feature flag plus the matching q_2 field. With closeRequested true:
     * closable true hides the button, and closable false with autoplay false also hides it.
     * Autoplay true with closable false keeps the button shown and, if clientActive, sends the
     * event through adWebView.
     */
    public final void sendStateUpdate(boolean clientActive, boolean closeRequested) {
        boolean hidden;
        boolean closableOption = true;
        boolean autoplayOption;
        if (!((Boolean) AdSdk.INSTANCE.flags.get(ConstantTable.AUTOPLAY_OPTION_ENABLED)).booleanValue() || adInfo == null || adInfo.q_2 == null || !adInfo.q_2.autoplay) {
            autoplayOption = false;
        } else {
            autoplayOption = true;
        }
        if (!((Boolean) AdSdk.INSTANCE.flags.get(ConstantTable.CLOSABLE_OPTION_ENABLED)).booleanValue() || adInfo == null || adInfo.q_2 == null || !adInfo.q_2.closable) {
            closableOption = false;
        }
        if (clientActive && closeRequested) {
            if (autoplayOption && !closableOption) {
                AdEventListener2 listener;
                listener = adWebView;
                String firstValue = StringDecoder.decode("", "");
                String secondValue = StringDecoder.decode("", "");

                try {
                    // Builds a two-field JSON payload from decoded keys and values; a
                    // JSONException is only logged.
                    JSONObject object = new JSONObject().put(StringDecoder.decode("", ""), secondValue).put(StringDecoder.decode("", ""), firstValue);

                    if (listener != null) {
                        listener.onEvent(StringDecoder.decode("", ""), object);
                    }
                } catch (JSONException e) {
                    Logger2.errorWithThrowable(StringDecoder.decode("", ""), e);
                }
            }
        }
        if (closeButton != null) {
            CloseButtonView button = closeButton;
            if (closableOption || (closeRequested && !autoplayOption)) {
                hidden = true;
            } else {
                hidden = false;
            }
            button.setButtonHidden(hidden);
        }
    }

    /**
     * expand needs an opaque background or q_2.debugEnabled, and no veto from platformHooks.
     * immersive also needs q_2.muted. With transparentBackground true and debugEnabled false, both
     * stay false.
     */
    public final void updateSystemUi(Configuration configuration) {
        boolean fullscreen;
        boolean expand;
        fullscreen  = false;
        if (!(adInfo == null || adInfo.q_2 == null || !adInfo.q_2.debugEnabled)) {
            fullscreen = true;
        }
        boolean skip = AdServices.INSTANCE.platformHooks.onConfigurationChanged(activity, configuration);
        boolean immersive = false;
        if (!transparentBackground || fullscreen) {
            expand = !skip;
            if (!(adInfo == null || adInfo.q_2 == null || !adInfo.q_2.muted)) {
                immersive = true;
            }
        } else {
            expand = false;
            immersive = false;
        }
        Window window = activity.getWindow();
        if (((Boolean) AdSdk.INSTANCE.flags.get(ConstantTable.IMMERSIVE_SYSTEM_UI)).booleanValue()) {
            View decor = window.getDecorView();
            // 5380 is layout-stable, layout-fullscreen, fullscreen and immersive-sticky. 5894 adds
            // hide-navigation and layout-hide-navigation to that. 256 is layout-stable alone.
            decor.setSystemUiVisibility(expand ? (immersive ? 5894 : 5380) : 256);
            return;
        }
        // FLAG_FULLSCREEN (1024) and FLAG_FORCE_NOT_FULLSCREEN (2048) are set and cleared as a
        // pair, so after this call exactly one of them is set. The immersive case also applies
        // 4098, which is immersive-sticky plus hide-navigation.
        if (expand) {
            window.addFlags(1024);
            window.clearFlags(2048);
            if (immersive) {
                window.getDecorView().setSystemUiVisibility(4098);
            }
        } else {
            window.addFlags(2048);
            window.clearFlags(1024);
        }
    }

    @Override
    public final void resetResultCode() {
        resultCode = 1;
    }

    @Override
    public final void onOverlayClosed() {
        resultCode = 2;
        activity.finish();
    }

    @Override
    public final void onActivityResult(int requestCode, int responseCode, Intent intent) {
    }

    /**
     * Returns true when there is no web view or the web view allows back. Returns false when the
     * press went to web history, or when it was refused, in which case an event is dispatched to
     * the web view.
     */
    @Override
    public final boolean onBackPressed() {
        resultCode = 1;
        if (adWebView == null) {
            return true;
        }
        if (((Boolean) AdSdk.INSTANCE.flags.get(ConstantTable.BACK_NAVIGATES_WEB_HISTORY)).booleanValue() && adWebView.canGoBack()) {
            adWebView.goBack();
            return false;
        }
        boolean backAllowed = adWebView.isBackAllowed();
        if (!backAllowed) {
            adWebView.dispatchEvent(StringDecoder.decode("", ""), Collections.emptyMap());
        }
        return backAllowed;
    }

    @Override
    public final void onConfigurationChanged(ObjectWrapper wrapper) {
        updateSystemUi((Configuration) ObjectWrapper2.unwrap(wrapper));
    }

    @Override
    public final void onDestroy() {
        if (adWebView != null) {
            try {
                // A NullPointerException while detaching is ignored so that scheduleFinish still
                // runs.
                rootLayout.removeView(adWebView.getView());
            } catch (NullPointerException e) {
            }
        }
        scheduleFinish();
    }

    @Override
    public final void onPause() {
        boolean isFinishing;
        resetViewState();
        if (adInfo != null && adInfo.e != null) {
            adInfo.e.onPaused();
        }
        // LIFECYCLE_ON_START_STOP picks which pair pauses and resumes the web view:
        // onPause/onResume when the flag is false, onStop/onStart when it is true. A finishing
        // activity with expandParams skips the pause, because destroyAdView hands that view back
        // to its original parent.
        if (!((Boolean) AdSdk.INSTANCE.flags.get(ConstantTable.LIFECYCLE_ON_START_STOP)).booleanValue() && adWebView != null) {
            if (!this.activity.isFinishing() || this.expandParams == null) {isFinishing = false;} else {isFinishing = true;}
            if (!isFinishing) {this.adWebView.onPause();}
        }
        // onPause, onStop and onDestroy all call this; the first to see isFinishing does the work.
        scheduleFinish();
    }

    @Override
    public final void onRestart() {
    }

    @Override
    public final void onStop() {
        boolean isFinishing;
        if (((Boolean) AdSdk.INSTANCE.flags.get(ConstantTable.LIFECYCLE_ON_START_STOP)).booleanValue() && adWebView != null) {
            if (!this.activity.isFinishing() || this.expandParams == null) {isFinishing = false;} else {isFinishing = true;}
            if (!isFinishing) {this.adWebView.onPause();}
        }
        scheduleFinish();
    }

    @Override
    public final void onStart() {
        if (((Boolean) AdSdk.INSTANCE.flags.get(ConstantTable.LIFECYCLE_ON_START_STOP)).booleanValue()) {
            if (adWebView == null || adWebView.isDestroyed()) {
                Logger2.warnChunked(StringDecoder.decode("", ""));
            } else {
                this.adWebView.onResume();
            }
        }
    }

    @Override
    public final void onResume() {
        if (adInfo != null && adInfo.e != null) {
            adInfo.e.onBackPressed();
        }
        updateSystemUi(activity.getResources().getConfiguration());
        if (!((Boolean) AdSdk.INSTANCE.flags.get(ConstantTable.LIFECYCLE_ON_START_STOP)).booleanValue()) {
            if (adWebView == null || adWebView.isDestroyed()) {
                Logger2.warnChunked(StringDecoder.decode("", ""));
            } else {
                this.adWebView.onResume();
            }
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        // Persists restored so that onCreate can read it back when the overlay is re-created.
        bundle.putBoolean(StringDecoder.decode("", ""), this.restored);
    }

    @Override
    public final void onUserLeaveHint() {
        contentViewSet = true;
    }

    /**
     * Throws AdOverlayException on any setup failure, which onCreate turns into result code 4.
     * With createNew true it makes and loads a new web view from the parcel; with false it adopts
     * adInfo.f and moves it to this activity's context.
     */
    public final void showAd(boolean createNew) throws AdOverlayException {
        if (!contentViewSet) {
            activity.requestWindowFeature(1);
        }
        Window window = activity.getWindow();
        if (window == null) {
            throw new AdOverlayException(StringDecoder.decode("", ""));
        }
        PlaybackListener client = adInfo.f != null ? adInfo.f.getWebClient() : null;
        boolean clientActive = client != null && ((PlaybackListener) client).isActive();
        orientationForced = false;
        // adInfo.l is later passed to setRequestedOrientation, so 6 and 7 are the sensor-landscape
        // and sensor-portrait requests. orientationForced is true when the current orientation (1
        // portrait, 2 landscape) is the other one; for example, l = 6 on a portrait device sets it
        // true.
        if (clientActive) {
            if (adInfo.l == 6) {
                orientationForced = activity.getResources().getConfiguration().orientation == 1;
            } else if (adInfo.l == 7) {
                orientationForced = activity.getResources().getConfiguration().orientation == 2;
            }
        }
        Logger2.debugChunked(StringDecoder.decode("", "") + orientationForced);
        applyOrientation(adInfo.l);
        // 16777216 is FLAG_HARDWARE_ACCELERATED.
        window.setFlags(16777216, 16777216);
        Logger2.debugChunked(StringDecoder.decode("", ""));
        if (!transparentBackground) {
            // -16777216 is 0xFF000000, opaque black.
            rootLayout.setBackgroundColor(-16777216);
        } else {
            rootLayout.setBackgroundColor(TRANSPARENT);
        }
        activity.setContentView(rootLayout);
        contentViewSet = true;
        if (createNew) {
            Config createdView;
            try {
                createdView = adWebView = WebViewFactory.createWebView(activity, adInfo.f != null ? adInfo.f.getConnectionMode() : null, adInfo.f != null ? adInfo.f.getAdUnitId() : null, true, clientActive, null, null, adInfo.o, null, adInfo.f != null ? adInfo.f.getHostContext() : null,
                 new FileLogger(), null, null);
            } catch (Exception e) {
                // Any factory exception is logged and rethrown as an AdOverlayException, which
                // reaches onCreate's catch.
                Logger2.errorWithThrowable(StringDecoder.decode("", ""), e);
                StringDecoder.decode("", "");
                throw new AdOverlayException(e);
            }
            ((PlaybackListener) createdView.getViewClient()).configure(null, adInfo.r, null,
                    adInfo.g, adInfo.k, true, null,
             adInfo.f != null ? ((PlaybackListener) adInfo.f.getWebClient()).clickSettings : null,
              null, null, null, null, null, null, null, null, null, null);
            ((PlaybackListener) adWebView.getViewClient()).readyCallback = new CallbackAdapter(this, 1);
            // Content source, in order: the URL in adInfo.n, else adInfo.j loaded as data with
            // adInfo.h as base URL. With neither, setup fails.
            if (adInfo.n != null) {
                adWebView.loadUrl(adInfo.n);
            } else if (adInfo.j != null) {
                adWebView.loadDataWithBaseURL(adInfo.h, adInfo.j,
                StringDecoder.decode("", ""), StringDecoder.decode("", ""), null);
            } else {
                throw new AdOverlayException(StringDecoder.decode("", ""));
            }
            if (adInfo.f != null) {
                adInfo.f.setParentOverlay(this);
            }
        } else {
            adWebView = adInfo.f;
            adWebView.setContext(activity);
        }
        adWebView.setOverlay(this);
        ObjectWrapper session;
        // While the overlay is up, the tracking session is registered against rootLayout;
        // destroyAdView registers it back to adInfo.f's own view.
        if (!(adInfo.f == null || (session = adInfo.f.getTrackingSession()) == null || rootLayout == null)) {
            AdServices.INSTANCE.manager.registerView(session, rootLayout);
        }
        if (adInfo.m != 5) {
            // A view can have only one parent, so the web view is detached from any old parent
            // before being added at full size (-1 is MATCH_PARENT).
            ViewParent parent = adWebView.getView().getParent();
            if (parent != null && (parent instanceof ViewGroup)) {
                ((ViewGroup) parent).removeView(adWebView.getView());
            }
            if (transparentBackground) {
                adWebView.enableTransparency();
            }
            rootLayout.addView(adWebView.getView(), -1, -1);
        }
        // onOverlayShown runs only for an adopted view, and only when orientationForced is false.
        if (!(createNew || orientationForced)) {
            adWebView.onOverlayShown();
        }
        if (adInfo.m != 5) {
            addCloseButton(clientActive);
            // If the page has already loaded, the close button is refreshed as for a close
            // request.
            if (adWebView.isLoadComplete()) {
                sendStateUpdate(clientActive, true);
                return;
            }
            return;
        }
        // Mode 5 adds no web view or close button and shows the opt-in dialog instead.
        OfflineOptInHandler.showOptInDialog(activity, this,
         adInfo.w, adInfo.t, adInfo.u, adInfo.v, adInfo.s, adInfo.x);
    }

    /**
     * setRequestedOrientation is called only when the app's target SDK or the device SDK falls
     * outside the flag bounds; inside all four bounds the call is skipped. For example, with every
     * bound at 26, an app targeting 26 skips it on API 26 but applies it on API 27. Throwables are
     * reported, not rethrown.
     */
    public final void applyOrientation(int orientation) {
        if (activity.getApplicationInfo().targetSdkVersion < ((Integer) AdSdk.INSTANCE.flags.get(ConstantTable.ORIENTATION_SKIP_MIN_TARGET_SDK)).intValue() ||
         activity.getApplicationInfo().targetSdkVersion > ((Integer) AdSdk.INSTANCE.flags.get(ConstantTable.ORIENTATION_SKIP_MAX_TARGET_SDK)).intValue() ||
         Build.VERSION.SDK_INT < ((Integer) AdSdk.INSTANCE.flags.get(ConstantTable.ORIENTATION_SKIP_MIN_SDK)).intValue() ||
         Build.VERSION.SDK_INT > ((Integer) AdSdk.INSTANCE.flags.get(ConstantTable.ORIENTATION_SKIP_MAX_SDK)).intValue()) {
            try {
                activity.setRequestedOrientation(orientation);
            } catch (Throwable error) {
                AdServices.INSTANCE.errorReporter.report(error, StringDecoder.decode("", ""));
            }
        }
    }

    /**
     * Acts only while the activity is finishing, and only the first time. The exit reason is
     * resultCode - 1, so 2 from onOverlayClosed becomes 1.
     */
    public final void scheduleFinish() {
        if (activity.isFinishing() && !finishHandled) {
            finishHandled = true;
            if (adWebView != null) {
                adWebView.setExitReason(resultCode - 1);
                synchronized (lock) {
                    // Destruction is delayed while the web view still has pending work
                    if (!deferred && adWebView.hasPendingWork()) {
                        // The optional notification fires only while destroyAdView has not yet
                        // run.
                        if (((Boolean) AdSdk.INSTANCE.flags.get(ConstantTable.NOTIFY_ON_DEFERRED_CLOSE)).booleanValue() && !cleanupDone) {
                            if (adInfo != null && adInfo.e != null) {
                                adInfo.e.onStarted();
                            }
                        }
                        // The delayed HideRunnable stands in for the immediate destroyAdView,
                        // which the return skips.
                        delayedFinish = new HideRunnable(this, 0);
                        WebUtils.mainThreadHandler.postDelayed(delayedFinish, 
                        ((Long) AdSdk.INSTANCE.flags.get(ConstantTable.CLOSE_DELAY_MS)).longValue());
                        return;
                    }
                }
            }
            // Reached when there is no web view, when deferred is set, or when there is no pending
            // work.
            destroyAdView();
        }
    }

    /**
     * The button aligns right when the flag says so or the client is active. Padding goes on the
     * inner side: right-aligned gets paddingLeft, left-aligned gets paddingRight, and both get
     * paddingBottom. For example, padding 10 right-aligned gives left 10, right 0 and bottom 10.
     */
    public final void addCloseButton(boolean clientActive) {
        int padding = ((Integer) AdSdk.INSTANCE.flags.get(ConstantTable.CLOSE_BUTTON_PADDING)).intValue();
        boolean alignRight = ((Boolean) AdSdk.INSTANCE.flags.get(ConstantTable.CLOSE_BUTTON_ALIGN_RIGHT)).booleanValue() || clientActive;
        CloseButtonConfig buttonConfig = new CloseButtonConfig();
        buttonConfig.buttonSize = 50;
        int rightFlag = 1;
        int alignFlag = alignRight ? 1 : 0;
        buttonConfig.paddingLeft = 1 == alignFlag ? padding : 0;
        if (1 != alignFlag) {
            rightFlag = 0;
        }
        buttonConfig.paddingRight = rightFlag == 0 ? padding : 0;
        buttonConfig.paddingBottom = padding;
        closeButton = new CloseButtonView(activity, buttonConfig, this);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-2, -2);
        // ALIGN_PARENT_TOP (10), plus ALIGN_PARENT_RIGHT (11) or ALIGN_PARENT_LEFT (9).
        layoutParams.addRule(10);
        layoutParams.addRule(1 == alignFlag ? 11 : 9);
        // closeButton is already assigned, so sendStateUpdate sets its hidden state from adInfo.i
        // before the button is attached.
        sendStateUpdate(clientActive, adInfo.i);
        rootLayout.addView(closeButton, layoutParams);
    }

    /**
     * An expanded view goes back to its saved parent, context and size with overlay mode off. Any
     * other view moves to the application context instead of the finishing activity. adWebView is
     * then cleared and the final resultCode is reported.
     */
    public final void destroyAdView() {
        if (!cleanupDone) {
            cleanupDone = true;
            if (adWebView != null) {
                rootLayout.removeView(adWebView.getView());
                if (expandParams != null) {
                    adWebView.setContext(expandParams.context);
                    adWebView.setOverlayMode(false);
                    expandParams.parent.addView(adWebView.getView(), expandParams.width, expandParams.height);
                    expandParams = null;
                } else if (activity.getApplicationContext() != null) {
                    adWebView.setContext(activity.getApplicationContext());
                }
                adWebView = null;
            }
            if (adInfo != null && adInfo.e != null) {
                adInfo.e.onStatusChanged(resultCode);
            }
            if (adInfo != null && adInfo.f != null) {
                ObjectWrapper session;
                View view;
                session = adInfo.f.getTrackingSession();
                view = adInfo.f.getView();
                if (!(session == null || view == null)) {
                    AdServices.INSTANCE.manager.registerView(session, view);
                }
            }
        }
    }

    @Override
    public final void onDetach() {
        if (adInfo != null && adInfo.e != null) {
            adInfo.e.onResumed();
        }
    }
}
