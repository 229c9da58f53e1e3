/*
 * Exposes a view-backed ad session through the remote ad service interface as a banner. The
 * constructor wraps the session's view in a new FrameLayout whose minimum size comes from the
 * session's current size, and getObjectWrapper hands that container out. Lifecycle calls go to the
 * session or its controller. Listener setters go to the request config's owner when one exists.
 * Many other operations log and return, or return fixed values such as false or an empty Bundle.
 * Several entry points first check for the main thread.
 */
package app.core2;

import ads.webview.AdServices;
import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import app.base.Preconditions;
import app.remote2.ActionCallback;
import app.remote2.AdListener;
import app.remote2.AdListenerDelegate;
import app.remote2.AdRequestParcel;
import app.remote2.AdSdk;
import app.remote2.AdServiceStub;
import app.remote2.AdSize;
import app.remote2.CallbackInterface;
import app.remote2.CancelCallback;
import app.remote2.ConsentParams;
import app.remote2.EventSender;
import app.remote2.InfoInterface;
import app.remote2.InterstitialProxy;
import app.remote2.IntResultParcel;
import app.remote2.PaidEventParcel;
import app.text.TextResolver;
import app.util.WebUtils;
import app.wrapper.ObjectWrapper;
import app.wrapper.ObjectWrapper2;

import java.util.Collections;

public final class BannerAdView2 extends AdServiceStub {
  public final ViewAdSession adLoader;
  public final Context context;
  public final AdListener adSize;
  public final AdRequestConfig requestHolder;
  public final FrameLayout container;

  public BannerAdView2(
      Context context,
      AdListener adSize,
      AdRequestConfig requestHolder,
      ViewAdSession adLoader) {
    this.context = context;
    this.adSize = adSize;
    this.requestHolder = requestHolder;
    this.adLoader = adLoader;
    FrameLayout newLayout = new FrameLayout(context);
    newLayout.removeAllViews();
    View adView = adLoader.view;
    WebUtils webUtils = AdServices.instance.webUtils;
    // -1 is ViewGroup.LayoutParams.MATCH_PARENT, so the ad view fills the container in both
    // dimensions.
    ViewGroup.LayoutParams fillParams = new ViewGroup.LayoutParams(-1, -1);
    newLayout.addView(adView, fillParams);
    // getAdSize is called from inside the constructor, so its main-thread check applies to
    // construction too. The adLoader field must also be assigned before this line, as it is above.
    newLayout.setMinimumHeight(getAdSize().height);
    newLayout.setMinimumWidth(getAdSize().width);
    this.container = newLayout;
  }

  @Override
  public final Bundle getAdMetadata() throws RemoteException {
    // No metadata is provided; callers always receive a new empty Bundle after the log call.
    Logger2.infoChunked(TextResolver.resolve("", ""));
    return new Bundle();
  }

  @Override
  public final AdSize getAdSize() {
    Preconditions.checkMainThread(TextResolver.resolve("", ""));
    // The size is built from a single-element list holding the session's current size.
    return CollectionUtils2.buildAdSizes(
        context, Collections.singletonList(this.adLoader.currentSize()));
  }

  @Override
  public final InfoInterface getAppEventListener() {
    return this.adLoader.info;
  }

  @Override
  public final ObjectWrapper getObjectWrapper() throws RemoteException {
    FrameLayout container = this.container;
    return new ObjectWrapper2<>(container);
  }

  @Override
  public final String getAdUnitId() throws RemoteException {
    // The ad unit id and the mediation type both come from the session info's sessionValue, and
    // both are null when the session has no info.
    SessionInfo2 impl = this.adLoader.info;
    if (impl != null) {
      return impl.sessionValue;
    }
    return null;
  }

  @Override
  public final String getMediationType() throws RemoteException {
    SessionInfo2 impl = this.adLoader.info;
    if (impl != null) {
      return impl.sessionValue;
    }
    return null;
  }

  @Override
  public final void pause() throws RemoteException {
    Preconditions.checkMainThread(TextResolver.resolve("", ""));
    // Pause goes through the session's controller with a null argument rather than through the
    // session itself, unlike stop and resume.
    this.adLoader.controller.pause(null);
  }

  @Override
  public final void stop() throws RemoteException {
    Preconditions.checkMainThread(TextResolver.resolve("", ""));
    this.adLoader.stop();
  }

  @Override
  public final void setAdRequestCallback(PaidEventParcel loaderCallback) {
    AdEventRelay2 controller2;
    BooleanFlag v;
    v = ConstantTable.paidEventCallbacks;
    // The rewarded listener is forwarded only when the paid-event flag is on; otherwise the call
    // is only logged. With the flag on but no owner, the callback is dropped without logging.
    if ((Boolean) AdSdk.current.flags.get(v)) {
      controller2 = this.requestHolder.owner;
      if (controller2 == null) {
        return;
      }
      controller2.setRewardedListener(loaderCallback);
      return;
    }
    Logger2.infoChunked(TextResolver.resolve("", ""));
  }

  @Override
  public final void start() throws RemoteException {
    Preconditions.checkMainThread(TextResolver.resolve("", ""));
    this.adLoader.controller.start(null);
  }

  @Override
  public final void setVideoControllerCallback(EventSender loadContext) throws RemoteException {
    AdEventRelay2 controller2;
    // Without an owner the listener is dropped and nothing is logged.
    controller2 = this.requestHolder.owner;
    if (controller2 == null) {
      return;
    }
    controller2.setAppEventListener(loadContext);
  }

  @Override
  public final void setAdSizeCallback(AdSize listener) throws RemoteException {
    Preconditions.checkMainThread(TextResolver.resolve("", ""));
    ViewAdSession adLoader = this.adLoader;
    if (adLoader != null) {
      adLoader.applySize(container, listener);
    }
  }

  @Override
  public final void setVideoControllerListener(ActionCallback loader) {}

  @Override
  public final boolean loadAdRequest(AdRequestParcel client) throws RemoteException {
    Logger2.infoChunked(TextResolver.resolve("", ""));
    // Requests arriving through this method are only logged, and false is returned.
    return false;
  }

  @Override
  public final AdListener getAdListener() throws RemoteException {
    return this.adSize;
  }

  @Override
  public final void setImmersiveMode(boolean v) throws RemoteException {
    Logger2.infoChunked(TextResolver.resolve("", ""));
  }

  @Override
  public final EventSender getVideoController() throws RemoteException {
    AdRequestConfig adImpl = this.requestHolder;
    // The video controller is the request config's policy object, returned without checks.
    return adImpl.policy;
  }

  @Override
  public final void setAdErrorListener(IntResultParcel failureListener) throws RemoteException {}

  @Override
  public final void pingAd(AdRequestParcel request, CallbackInterface params) {}

  @Override
  public final AdListenerDelegate getResponseInfo() throws RemoteException {
    return this.adLoader.getResponseInfo();
  }

  @Override
  public final void setContextWrapper(ObjectWrapper dimensions) {}

  @Override
  public final void setAdListenerStub(CancelCallback broadcaster) throws RemoteException {
    Logger2.infoChunked(TextResolver.resolve("", ""));
  }

  @Override
  public final void setManualImpressions(boolean v) throws RemoteException {}

  @Override
  public final String getMediationAdapterClassName() throws RemoteException {
    // The adapter class name is taken from the request config's contentId.
    return this.requestHolder.contentId;
  }

  @Override
  public final void setFullScreenListener(AdListener banner) throws RemoteException {
    Logger2.infoChunked(TextResolver.resolve("", ""));
  }

  @Override
  public final void resume() throws RemoteException {
    // Unlike start, pause and stop, resume does no main-thread check and calls the session
    // directly.
    this.adLoader.resume();
  }

  @Override
  public final boolean isReady() throws RemoteException {
    // isReady and isPreloaded both return false unconditionally.
    return false;
  }

  @Override
  public final void destroy() throws RemoteException {
    // destroy only logs, leaving the session and container as they are.
    Logger2.infoChunked(TextResolver.resolve("", ""));
  }

  @Override
  public final void setNativeAdOptions(NativeAdOptionsParcel nativeAdOptions) throws RemoteException {
    Logger2.infoChunked(TextResolver.resolve("", ""));
  }

  @Override
  public final void setAdOptions(ConsentParams adOptions) throws RemoteException {
    Logger2.infoChunked(TextResolver.resolve("", ""));
  }

  /**
   * show, recordImpression, reload, cancel, prepare and refresh have empty bodies, so these calls
   * have no effect and raise no error.
   */
  @Override
  public final void show() throws RemoteException {}

  @Override
  public final void setAdCallback(InterstitialProxy adLifecycle) throws RemoteException {
    Logger2.infoChunked(TextResolver.resolve("", ""));
  }

  @Override
  public final void recordImpression() throws RemoteException {}

  @Override
  public final void reload() throws RemoteException {}

  @Override
  public final void setPublisherAdCallback(RemoteCallbackListener x) throws RemoteException {}

  @Override
  public final void cancel() throws RemoteException {}

  @Override
  public final void prepare() throws RemoteException {}

  @Override
  public final void setCustomEventListener(CallbackApi listener) throws RemoteException {}

  @Override
  public final void refresh() throws RemoteException {}

  @Override
  public final boolean isPreloaded() throws RemoteException {
    return false;
  }

}
