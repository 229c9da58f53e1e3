/*
 * Places ad views on screen for a playback session. showOverlay adds a hidden overlay view, built
 * by OverlayAdLoader, straight to the window manager. It does so only after checking that a view
 * was given, that the package check passes, that the context is an Activity and that a loader and
 * an ad container are present. attachView moves the held native ad view into a given container,
 * detaching it from any old parent first. A setting decides whether the view fills the container
 * or wraps its content. applyGravity maps a corner code to RelativeLayout rules.
 */
package app.core2;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.concurrent.Executor;

import app.remote2.AdSdk;
import app.text.MessageBuilder;
import app.util.DebugLog;
import app.util.PlaybackSession;
import app.util.ViewInfoUtil;

public final class OverlayController {
  public final PlaybackSession adContext;
  public final TrackInfoWrapper viewFactory;
  public final AdViewFactory overlayHost;
  public final OverlayAdLoader overlayBuilder;
  public final Executor executor;
  public final Executor mainExecutor;
  public final AdRequestInfo adInfo;
  public final AdRequestConfig adConfig;
  public static final ImageView.ScaleType defaultScaleType = ImageView.ScaleType.CENTER_INSIDE;

  public final AdOverlayInfo viewHolder;
  public final ValueHolder2 bannerLoader;

  /**
   * Codes 0, 2 and 3 pin the view to the top-left, bottom-right and bottom-left corners. Any other
   * code, 1 included, pins it to the top-right. Each case adds exactly two parent-align rules.
   */
  public static void applyGravity(RelativeLayout.LayoutParams layoutParams, int gravity) {
    switch (gravity) {
      case 0:
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        return;
      case 2:
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        return;
      case 3:
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        return;
      default:
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
    }
  }


  public final void showOverlay(NativeAdView2 view) {
    if (view == null) {
      return;
    }
    View webView = view.getWebView();
    Context context = webView.getContext();

    // Each failed precondition returns quietly. The only trace left is the debug line for a
    // context that is not an Activity.
    if (!ViewInfoUtil
        .isPackageWhitelisted(context, viewFactory.info)) {
      return;
    }

    // A window-level overlay is added only from an Activity context; any other context just logs a
    // debug message.
    if (!(context instanceof Activity)) {
      Logger2.debugChunked(MessageBuilder.build("", ""));
      return;
    }

    if (overlayBuilder == null || view.getAdContainer() == null) {
      return;
    }

    try {
      // The service name is built at run time, and the result is cast to WindowManager.
      WindowManager wm = (WindowManager) context
          .getSystemService(MessageBuilder.build("", ""));

      FrameLayout container = view.getAdContainer();

      View overlayView = overlayBuilder
          .createHiddenWebView(container, wm);

      // The overlay goes straight into the window rather than into the view tree, using layout
      // params from ViewInfoUtil.
      wm.addView(overlayView,
          ViewInfoUtil.createOverlayParams());
    } catch (WebViewException e) {
      DebugLog.logWithThrowable(MessageBuilder.build("", ""), e);
    }
  }


  public final boolean attachView(ViewGroup container,
      boolean asyncAdView) {
    View aView;
    // The async path asks the holder for its view. The sync path reads the field directly while
    // holding the holder's monitor.
    if (asyncAdView) {
      aView = viewHolder.getAdView();
    } else {
      synchronized (viewHolder) {
        aView = viewHolder.nativeAdView;
      }
    }

    if (aView == null) {
      return false;
    }

    // The container is emptied first, so afterwards it holds only the ad view.
    container.removeAllViews();

    // A view can have only one parent, and addView throws for a child that is still attached. So
    // the view is removed from its old parent first.
    ViewParent parent = aView.getParent();

    if (parent instanceof ViewGroup) {
      ((ViewGroup) parent).removeView(aView);
    }

    // The fill setting chooses MATCH_PARENT in both dimensions; otherwise WRAP_CONTENT is used.
    // Both options center the view.
    container.addView(aView,
        (Boolean) AdSdk.instance.settings.get(ConstantTable.fillFlag) ?
            new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER) :
            new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

    // true means a view was attached. false means the holder had no view and the container was
    // left untouched.
    return true;
  }

  public OverlayController(PlaybackSession adContext,
                           AdRequestConfig adConfig, TrackInfoWrapper viewFactory,
                           AdOverlayInfo viewHolder,
                           AdViewFactory overlayHost, OverlayAdLoader overlayBuilder,
                           Executor executor, Executor mainExecutor, ValueHolder2 bannerLoader) {
    this.adContext = adContext;
    this.adConfig = adConfig;
    // adInfo keeps the config's adConfig field as it was read at construction.
    this.adInfo = adConfig.adConfig;
    this.viewFactory = viewFactory;
    this.viewHolder = viewHolder;
    this.overlayHost = overlayHost;
    this.overlayBuilder = overlayBuilder;
    this.executor = executor;
    this.mainExecutor = mainExecutor;
    this.bannerLoader = bannerLoader;
  }
}
