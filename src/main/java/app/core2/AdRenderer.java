/*
 * Renders and measures one native ad. bindAd attaches a NativeAdView2 and registers its views with
 * the view delegate. Behind flags it also sets up click signals and per-asset visibility tracking.
 * checkVisibility decides when an impression counts and trackImpression records it. renderAd
 * builds a measurement session over the ad's primary or secondary web view, and unbindAd and
 * clearState tear the ad down. Flags read from ShaderRepository.instance choose most branches.
 * attachAd and detachAd may post their work to the main thread instead of running it in the
 * caller's call.
 */
package app.core2;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;

import app.core2.ShaderRepository;
import app.measurement.SessionTimer;
import app.util.ArgsRunnable;
import app.util.CleanupTask;
import app.util.DispatchTask;
import app.util.WebUtils;
import app.collection.ParamMapImpl;
import ads.webview.AdServices;
import strings.StringCodec;
import app.wrapper.ObjectWrapper;
import app.wrapper.ObjectWrapper2;

public final class AdRenderer extends ComponentHolder {
   /**
    * The view keys findClickView tries in order. They are built once in the static block from six
    * decoded names, and checkNonNullElements rejects any null.
    */
   public static final ImmutableList VIEW_KEYS;
   public final AdOverlayInfo adState;
   public final AppContext renderQueue;
   public final NotificationToggle clickHandler;
   public final Context context;
   public final Executor executor;
   public final CallbackHolder mediaCache;
   public final SessionTimer timer;
   /**
    * Maps each asset key bindAd tracked to whether that asset counts as seen. bindAd puts FALSE
    * for each key, and checkVisibility holds back the impression while any value is FALSE.
    */
   public final HashMap visibilityMap;
   /**
    * Holds each TrackedViewEntry that bindAd creates for an asset view, each with an
    * AdLoadListener for its key.
    */
   public final ArrayList pendingViews;
   /**
    * The attached ad view: null before bindAd and after unbindAd. reportClick and getScaleType log
    * and return early while it is null.
    */
   public NativeAdView2 ad;
   public final DeepLinkHandler deepLinkHandler;
   public final TrackInfoWrapper trackInfo;
   public final NativeAdViewInterface viewDelegate;
   public final ObjectFactory adapterFactory;
   public final ObjectFactory assetFactory;
   public final ObjectFactory signalFactory;
   public final ObjectFactory listenerFactory;
   public final ObjectFactory trackerFactory;
   /** The ad each kind's listener is told of (kinds 1, 2, 3, 6 and 7), made by that kind's factory in the order given. */
   public final Supplier onClickListener;
   public final Supplier onLoadListener;
   public final Supplier onHideListener;
   public final Supplier onErrorListener;
   public final Supplier onShowListener;
   public final OverlayController overlayController;
   public final AdConfig adConfig;
   /**
    * Set by clearState. Once true, bindAd returns without attaching any later ad.
    */
   public boolean destroyed;
   /**
    * Set by trackImpression or by a successful tryRestoreState. Once true, checkVisibility returns
    * at once, so checkVisibility records at most one impression.
    */
   public boolean impressionRecorded;
   /**
    * Set when renderAd registers the secondary view with a session. From then on, updateOverlay
    * sends an event to the secondary view on each call.
    */
   public boolean secondaryRegistered;

   static {
      StringCodec.decode("", "");
      StringCodec.decode("", "");
      StringCodec.decode("", "");
      StringCodec.decode("", "");
      StringCodec.decode("", "");
      StringCodec.decode("", "");
      PartitionRange emptyRange = ImmutableList.EMPTY_RANGE;
      Object[] keys = new Object[]{StringCodec.decode("", ""), StringCodec.decode("", ""), StringCodec.decode("", ""), StringCodec.decode("", ""), StringCodec.decode("", ""), StringCodec.decode("", "")};
      ObjectUtils.checkNonNullElements(keys, 6);
      VIEW_KEYS = ImmutableList.fromArray(keys, 6);
   }

   public AdRenderer(ComponentHolder.Builder params, Executor executor, AdOverlayInfo adState, NativeAdViewInterface viewDelegate, OverlayController overlayController, TrackInfoWrapper trackInfo, AppContext renderQueue, ObjectFactory adapterFactory, ObjectFactory assetFactory, ObjectFactory signalFactory, ObjectFactory listenerFactory, ObjectFactory trackerFactory, NotificationToggle clickHandler, DeepLinkHandler deepLinkHandler, AdConfig adConfig, Context context, CallbackHolder mediaCache, SessionTimer timer) {
      super(params);
      this.executor = executor;
      this.adState = adState;
      this.viewDelegate = viewDelegate;
      this.overlayController = overlayController;
      this.trackInfo = trackInfo;
      this.renderQueue = renderQueue;
      this.adapterFactory = adapterFactory;
      this.assetFactory = assetFactory;
      this.signalFactory = signalFactory;
      this.listenerFactory = listenerFactory;
      this.trackerFactory = trackerFactory;
      // Each supplier is a method reference to its factory's create, so no factory is invoked
      // while the renderer is constructed.
      this.onClickListener = adapterFactory::create;
      this.onLoadListener = assetFactory::create;
      this.onHideListener = signalFactory::create;
      this.onErrorListener = listenerFactory::create;
      this.onShowListener = trackerFactory::create;
      this.clickHandler = clickHandler;
      this.deepLinkHandler = deepLinkHandler;
      this.adConfig = adConfig;
      this.context = context;
      this.mediaCache = mediaCache;
      this.timer = timer;
      this.visibilityMap = new HashMap<>();
      this.pendingViews = new ArrayList<>();
   }

   /**
    * With the visibility-check flag on, a view counts only when it is shown, has a visible rect on
    * screen and has at least the configured minimum alpha percent. For example, a minimum of 50
    * and an alpha of 30 gives false. With the flag off, alpha is ignored.
    */
   public static boolean isViewVisible(View view) {
      BooleanFlag checkKey = ConstantTable.VISIBILITY_CHECK_ENABLED;
      ShaderRepository repository = ShaderRepository.instance;
      if ((Boolean) repository.values.get(checkKey)) {
         WebUtils webUtils = AdServices.instance.webUtils;
         long alphaPercent = WebUtils.getAlphaPercent(view);
         if (view.isShown() && view.getGlobalVisibleRect(new Rect(), null)) {
            IntPreference minKey = ConstantTable.MIN_ALPHA_PERCENT;
            if (alphaPercent >= ((Integer) repository.values.get(minKey)).intValue()) {
               return true;
            }
         }
         return false;
      }
      return view.isShown() && view.getGlobalVisibleRect(new Rect(), null);
   }

   @Override
   public final synchronized void clearState() {
      // destroyed is set under the lock before cleanup is scheduled. A bindAd posted earlier to
      // the main thread that runs later sees it and attaches nothing.
      this.destroyed = true;
      // Cleanup runs on the executor, so clearState returns without waiting for it.
      this.executor.execute(new CleanupTask(this, 2));
      super.clearState();
   }

   @Override
   public final void dispatchPending() {
      this.executor.execute(new DispatchTask(this, 3));
      // Ads in state 7 skip the view-delegate task; every other state gets it after the dispatch
      // task.
      if (this.adState.getState() != 7) {
         Executor executor = this.executor;
         NativeAdViewInterface delegate = this.viewDelegate;
         Objects.requireNonNull(delegate);
         executor.execute(new ViewDelegateTask(delegate, 3));
      }
      super.dispatchPending();
   }

   /**
    * A click is reported only when the click-tracking flag is on and an ad is attached. The report
    * runs on the executor and is told whether the ad is a NativeAdView3.
    */
   public final synchronized void reportClick(View view, int clickType) {
      BooleanFlag clickKey = ConstantTable.TRACK_CLICKS_ENABLED;
      if (!(Boolean) ShaderRepository.instance.values.get(clickKey)) {
         return;
      }
      NativeAdView2 currentAd = this.ad;
      if (currentAd == null) {
         Logger2.debugChunked(StringCodec.decode("", ""));
         return;
      }
      boolean isInline = currentAd instanceof NativeAdView3;
      this.executor.execute(new ClickReportTask(this, view, isInline, clickType));
   }

   /**
    * Registers the view with the measurement session only when tracking is enabled, a session and
    * a primary view exist, and the view is non-null. Otherwise it does nothing.
    */
   public final void recordViewClick(View view) {
      AdOverlayInfo state = this.adState;
      ObjectWrapper session = state.getSessionWrapper();
      Config primary = state.getPrimaryView();
      if (this.trackInfo.isEnabledFlag() && session != null && primary != null && view != null) {
         AdServices.instance.manager.registerView(session, view);
      }
   }

   public final synchronized void attachAd(NativeAdView2 newAd) {
      BooleanFlag mainThreadKey = ConstantTable.POST_TO_MAIN_THREAD;
      // With this flag on, the ad is handed to a runnable posted to the main thread, and this call
      // returns before the work runs.
      if ((Boolean) ShaderRepository.instance.values.get(mainThreadKey)) {
         WebUtils.mainThreadHandler.post(new ArgsRunnable(this, newAd, 1));
         return;
      }
      this.bindAd(newAd);
   }

   public final synchronized void detachAd(NativeAdView2 oldAd) {
      BooleanFlag mainThreadKey = ConstantTable.POST_TO_MAIN_THREAD;
      if ((Boolean) ShaderRepository.instance.values.get(mainThreadKey)) {
         WebUtils.mainThreadHandler.post(new TaskRunnable2(this, oldAd, 1));
         return;
      }
      this.unbindAd(oldAd);
   }

   /**
    * Returns the view under the first VIEW_KEYS key that the map holds, even if that weak
    * reference has been cleared, in which case the result is null. For example, with keys [a, b]
    * and a map holding only b, b's view is returned. A null map or no matching key gives null.
    */
   public final synchronized View findClickView(Map views) {
      if (views == null) {
         return null;
      }
      ImmutableList keys = VIEW_KEYS;
      int size = keys.size();
      int index = 0;

      while (index < size) {
         Reference reference = (WeakReference) views.get((String) keys.get(index));
         ++index;
         if (reference != null) {
            return (View) reference.get();
         }
      }

      return null;
   }

   /**
    * Gives null when the flag is off or no ad is attached. Otherwise it gives the ad's own scale
    * type if the ad supplies one, else OverlayController.defaultScaleType.
    */
   public final synchronized ImageView.ScaleType getScaleType() {
      BooleanFlag scaleKey = ConstantTable.SCALE_TYPE_ENABLED;
      if (!(Boolean) ShaderRepository.instance.values.get(scaleKey)) {
         return null;
      }
      NativeAdView2 currentAd = this.ad;
      if (currentAd == null) {
         Logger2.debugChunked(StringCodec.decode("", ""));
         return null;
      }
      ObjectWrapper scaleTypeWrapper = currentAd.getAdInfo();
      if (scaleTypeWrapper != null) {
         return (ImageView.ScaleType) ObjectWrapper2.unwrap(scaleTypeWrapper);
      }
      return OverlayController.defaultScaleType;
   }

   /**
    * Shows the overlay for the current ad, binds the views with the current scale type, then marks
    * the impression. The guard against recording twice is in checkVisibility, not here.
    */
   public final synchronized void trackImpression(View view, Map assetViews, Map clickViews) {
      this.overlayController.showOverlay(this.ad);
      this.viewDelegate.bindViews(view, assetViews, clickViews, this.getScaleType());
      this.impressionRecorded = true;
   }

   public final synchronized void bindAd(NativeAdView2 newAd) {
      if (this.destroyed) {
         return;
      }
      this.ad = newAd;
      OverlayController controller = this.overlayController;
      // Layout runs on the controller's executor, so it may finish after bindAd returns.
      controller.executor.execute(new AdLayoutTask(controller, newAd, 2));
      this.viewDelegate.registerListeners(newAd.getWebView(), newAd.getExtraAssets(), newAd.getMainAssets(), newAd, newAd);
      BooleanFlag signalKey = ConstantTable.CLICK_SIGNAL_ENABLED;
      ShaderRepository repository = ShaderRepository.instance;
      if ((Boolean) repository.values.get(signalKey)) {
         ClickSignalProvider provider = this.deepLinkHandler.resolver;
         if (provider != null) {
            provider.registerView(newAd.getWebView());
         }
      }

      BooleanFlag visibilityKey = ConstantTable.ASSET_VISIBILITY_ENABLED;
      if ((Boolean) repository.values.get(visibilityKey)) {
         // Per-asset tracking applies only while this store is shadowed. Each listed key is
         // tracked.
         RemoteConfig2 store = this.secondaryStore;
         if (store.shadowed) {
            Iterator<String> keys = store.overlay.keys();
            if (keys != null) {
               // each listed asset must become visible before the impression counts
               while (keys.hasNext()) {
                  String key = keys.next();
                  // A key is put as FALSE even when the ad has no asset under it or the asset's
                  // view is gone. Such keys get no tracked entry here.
                  Reference reference = (WeakReference) this.ad.getNativeAssets().get(key);
                  this.visibilityMap.put(key, Boolean.FALSE);
                  if (reference != null) {
                     View assetView = (View) reference.get();
                     if (assetView != null) {
                        Context context = this.context;
                        TrackedViewEntry entry = new TrackedViewEntry(context, assetView);
                        this.pendingViews.add(entry);
                        entry.addListener(new AdLoadListener(this, key));
                     }
                  }
               }
            }
         }
      }

      // The click handler listens to the video controller; unbindAd removes it from the same
      // listener set.
      if (newAd.getVideoController() != null) {
         newAd.getVideoController().addListener(this.clickHandler);
      }
   }

   /**
    * Undoes bindAd. It detaches the web view from the delegate, empties the container and makes it
    * unclickable, drops the click handler from the video controller's listeners, and clears ad.
    */
   public final void unbindAd(NativeAdView2 oldAd) {
      NativeAdViewInterface delegate = this.viewDelegate;
      View webView = oldAd.getWebView();
      oldAd.getNativeAssets();
      delegate.detachView(webView);
      if (oldAd.getAdContainer() != null) {
         oldAd.getAdContainer().setClickable(false);
         oldAd.getAdContainer().removeAllViews();
      }

      if (oldAd.getVideoController() != null) {
         TrackedViewEntry entry = oldAd.getVideoController();
         NotificationToggle toggle = this.clickHandler;
         entry.listeners.remove(toggle);
      }

      this.ad = null;
   }

   /**
    * Binds the view to the session only when tracking is on, a session exists, the debug flag and
    * SECOND_HELPER are both enabled, and the unwrapped session is a ViewOverlay. In any other case
    * it does nothing.
    */
   public final void trackWebView(View view) {
      ObjectWrapper session = this.adState.getSessionWrapper();
      if (this.trackInfo.isEnabledFlag() && session != null && view != null) {
         MeasurementClient manager = AdServices.instance.manager;
         BooleanFlag debugKey = ConstantTable.SIGNAL_DEBUG_ENABLED;
         if ((Boolean) ShaderRepository.instance.values.get(debugKey) && CollectionUtils2.SECOND_HELPER.enabled) {
            Object unwrapped = ObjectWrapper2.unwrap(session);
            if (unwrapped instanceof ViewOverlay) {
               ViewOverlay overlay = (ViewOverlay) unwrapped;
               ViewPurpose purpose = ViewPurpose.DEFAULT;
               StringCodec.decode("", "");
               overlay.bind(view, purpose);
            }
         }
      }
   }

   /**
    * Builds a measurement session when tracking is enabled and the signal is non-empty. It picks
    * the primary or secondary view, pairs the signal with a version built from adConfig, and
    * creates a ViewOverlay session. The session is stored in adState and on the target view, the
    * secondary view is registered when chosen, and the session may then be started.
    */
   public final void renderAd(String signal, boolean startSession) {
      if (this.trackInfo.isEnabledFlag() && !TextUtils.isEmpty(signal)) {
         AdOverlayInfo state = this.adState;
         Config target = state.getPrimaryView();
         Config secondary = state.getSecondaryView();
         if (target == null && secondary == null) {
            Logger2.warnChunked(StringCodec.decode("", ""));
            return;
         }
         // Traced with the state-check flag off: when both views exist, usePrimary and
         // useSecondary are both 1. The target stays primary, yet the format is SECONDARY and the
         // secondary view is registered below, because useSecondary is tested first.
         int usePrimary = 0;
         int hasPrimary = target != null ? 1 : 0;
         int useSecondary;
         if (secondary != null) {
            useSecondary = 1;
         } else {
            useSecondary = 0;
         }

         BooleanFlag stateKey = ConstantTable.STATE_CHECK_ENABLED;
         ShaderRepository repository = ShaderRepository.instance;
         if ((Boolean) repository.values.get(stateKey)) {
            this.trackInfo.getTimelineInfo();
            // With the flag on, status 1 uses only the secondary view (usePrimary 0, useSecondary
            // 1). Status 2 uses only the primary (usePrimary 1, useSecondary 0). Any other status
            // logs and returns without a session.
            int mode = this.trackInfo.getTimelineInfo().getResponseStatus();
            int modeIndex = mode - 1;
            if (modeIndex != 0) {
               if (modeIndex != 1) {
                  String first;
                  String second;
                  String modeName;
                  if (mode != 1) {
                     if (mode != 2) {
                        modeName = StringCodec.decode("", "");
                     } else {
                        first = "";
                        second = "";
                        modeName = StringCodec.decode(first, second);
                     }
                  } else {
                     first = "";
                     second = "";
                     modeName = StringCodec.decode(first, second);
                  }
                  Logger2.warnChunked(StringCodec.decode("", "") + modeName + StringCodec.decode("", ""));
                  return;
               }
               // this mode uses only the primary view
               if (target == null) {
                  Logger2.warnChunked(StringCodec.decode("", ""));
                  return;
               }
               useSecondary = 0;
               usePrimary = 1;
            } else {
               // this mode uses only the secondary view
               if (secondary == null) {
                  Logger2.warnChunked(StringCodec.decode("", ""));
                  return;
               }
               useSecondary = 1;
            }
         } else {
            usePrimary = hasPrimary;
         }

         // When usePrimary is 0, target switches to the secondary view and ownerName gets a
         // decoded name. When the primary is used, ownerName stays null and is passed as it is to
         // resolveOwner.
         String ownerName;
         if (usePrimary != 0) {
            ownerName = null;
         } else {
            ownerName = StringCodec.decode("", "");
            target = secondary;
         }

         target.getWebView();
         AdServices services = AdServices.instance;
         // Nothing is built until the measurement manager reports it is initialized for this
         // context.
         if (!services.manager.isInitialized(this.context)) {
            Logger2.warnChunked(StringCodec.decode("", ""));
            return;
         }
         AdConfig config = this.adConfig;
         int major = config.major;
         int minor = config.minor;
         // Combines adConfig's major and minor into the version that is paired with the signal
         // below.
         String version = androidx.appcompat.widget.c0_2.a("", "", com.applovin.exoplayer2.e.i.a0.a(major), minor);
         CreativeFormat format;
         ImpressionMode impressionMode;
         if (useSecondary != 0) {
            format = CreativeFormat.SECONDARY;
            impressionMode = ImpressionMode.SECONDARY;
         } else {
            format = CreativeFormat.PRIMARY;
            // A primary view in ad state 3 gets the ALTERNATE impression mode; any other state
            // gets PRIMARY.
            impressionMode = this.adState.getState() == 3 ? ImpressionMode.ALTERNATE : ImpressionMode.PRIMARY;
         }

         MeasurementClient manager = services.manager;
         WebView webView = target.getWebView();
         StringCodec.decode("", "");
         String iconName = this.secondaryStore.iconName;
         Objects.requireNonNull(manager);
         BooleanFlag debugKey = ConstantTable.SIGNAL_DEBUG_ENABLED;
         ObjectWrapper2 session;
         // Creation also needs the debug flag and SECOND_HELPER. Without them session stays null
         // and the method logs and returns below.
         if ((Boolean) repository.values.get(debugKey) && CollectionUtils2.SECOND_HELPER.enabled) {
            NonEmptyPair partner = NonEmptyPair.createChecked(signal, version);
            OwnerType impressionOwner = MeasurementClient.resolveOwner(StringCodec.decode("", ""));
            OwnerType mediaOwner = MeasurementClient.resolveOwner(ownerName);
            CreativeType creativeType = MeasurementClient.resolveCreativeType(format.code);
            OwnerType none = OwnerType.NONE;
            // A NONE impression owner or an unresolved creative type stops creation. An
            // UNSPECIFIED creative type goes ahead only with a media owner other than NONE.
            if (impressionOwner == none) {
               Logger2.warnChunked(StringCodec.decode("", ""));
               session = null;
            } else if (creativeType == null) {
               Logger2.warnChunked(StringCodec.decode("", "").concat(String.valueOf(format)));
               session = null;
            } else if (creativeType != CreativeType.UNSPECIFIED || mediaOwner != none) {
               WebViewHolder webContext = new WebViewHolder(partner, webView, iconName, ViewSettings.DEFAULT);
               ViewOverlay overlay = ViewOverlay.create(AdSessionContext.create(creativeType, MeasurementClient.resolveEventType(impressionMode.code), impressionOwner, mediaOwner), webContext);
               session = new ObjectWrapper2<>(overlay);
            } else {
               Logger2.warnChunked(StringCodec.decode("", "").concat(String.valueOf(ownerName)));
               session = null;
            }
         } else {
            session = null;
         }

         if (session == null) {
            Logger2.warnChunked(StringCodec.decode("", ""));
            return;
         }

         AdOverlayInfo lockedState = this.adState;
         // The write takes adState's lock, the same monitor AdOverlayInfo's synchronized methods
         // use.
         synchronized (lockedState) {
            lockedState.overlayBackup = session;
         }

         target.setSessionWrapper(session);
         // Registering the secondary view sets secondaryRegistered, which makes updateOverlay send
         // an event to that view on later calls.
         if (useSecondary != 0) {
            View secondaryView = secondary.getView();
            services.manager.registerView(session, secondaryView);
            this.secondaryRegistered = true;
         }

         // Without startSession the session is created and stored but not started.
         if (startSession) {
            services.manager.startSession(session);
            ParamMapImpl eventParams = new ParamMapImpl<>();
            target.dispatchEvent(StringCodec.decode("", ""), eventParams);
         }
      }
   }

   /**
    * Runs its checks in order. It returns at once if an impression is already recorded, and with
    * asset visibility on it waits until every tracked asset is TRUE. A non-click records only when
    * a scanned asset view is visible. A click records based on the click view, as traced below.
    */
   public final synchronized void checkVisibility(View view, Map assetViews, Map clickViews, boolean isClick) {
      if (this.impressionRecorded) {
         return;
      }
      BooleanFlag visibilityKey = ConstantTable.ASSET_VISIBILITY_ENABLED;
      ShaderRepository repository = ShaderRepository.instance;
      if ((Boolean) repository.values.get(visibilityKey) && this.secondaryStore.shadowed) {
         for (String key : (Set<String>) this.visibilityMap.keySet()) {
            if (!(Boolean) this.visibilityMap.get(key)) {
               return;
            }
         }
      }

      // A non-click with the scan flag off, or with a null asset map, never records an impression
      // here.
      if (!isClick) {
         BooleanFlag scanKey = ConstantTable.IMPRESSION_SCAN_ENABLED;
         if ((Boolean) repository.values.get(scanKey) && assetViews != null) {
            for (Map.Entry entry : (Set<Map.Entry>) assetViews.entrySet()) {
               View assetView = (View) ((WeakReference) entry.getValue()).get();
               if (assetView != null && isViewVisible(assetView)) {
                  this.trackImpression(view, assetViews, clickViews);
                  return;
               }
            }
         }
         return;
      }

      View clickView = this.findClickView(assetViews);
      // When no keyed click view is found, nothing is left to measure, so the impression is
      // recorded at once.
      if (clickView == null) {
         this.trackImpression(view, assetViews, clickViews);
         return;
      }

      BooleanFlag visibleKey = ConstantTable.IMPRESSION_VISIBLE_CHECK;
      if ((Boolean) repository.values.get(visibleKey)) {
         if (isViewVisible(clickView)) {
            this.trackImpression(view, assetViews, clickViews);
         }
         return;
      }

      BooleanFlag fullSizeKey = ConstantTable.FULL_SIZE_CHECK_ENABLED;
      if ((Boolean) repository.values.get(fullSizeKey)) {
         Rect rect = new Rect();
         // Full size means the visible rect matches the view's own size. A 100x50 view with a
         // 100x40 visible rect records nothing.
         if (clickView.getGlobalVisibleRect(rect, null) && clickView.getHeight() == rect.height() && clickView.getWidth() == rect.width()) {
            this.trackImpression(view, assetViews, clickViews);
         }
         return;
      }

      this.trackImpression(view, assetViews, clickViews);
   }

   public final synchronized void updateOverlay(View view, View clickedView, Map assetViews, Map clickViews, boolean isClick) {
      OverlayController controller = this.overlayController;
      NativeAdView2 currentAd = this.ad;
      Objects.requireNonNull(controller);
      // The overlay view is added only when an ad with a container is attached and the controller
      // has a host and a supported view factory. A WebViewException is logged, and the click still
      // goes on to the delegate.
      if (currentAd != null && controller.overlayHost != null && currentAd.getAdContainer() != null && controller.viewFactory.isSupported()) {
         try {
            currentAd.getAdContainer().addView(controller.overlayHost.createAdView());
         } catch (WebViewException e) {
            Logger2.warnWithThrowable(StringCodec.decode("", ""), e);
         }
      }

      this.viewDelegate.performClick(view, clickedView, assetViews, clickViews, isClick, this.getScaleType());
      if (this.secondaryRegistered) {
         AdOverlayInfo state = this.adState;
         if (state.getSecondaryView() != null) {
            AdEventListener2 listener = state.getSecondaryView();
            ParamMapImpl eventParams = new ParamMapImpl<>();
            listener.onEventMap(StringCodec.decode("", ""), eventParams);
         }
      }
   }

   public final synchronized void saveState(Bundle bundle) {
      this.viewDelegate.onSaveBundle(bundle);
   }

   public final synchronized void restoreState(Bundle bundle) {
      this.viewDelegate.onRestoreBundle(bundle);
   }

   /**
    * Once true it stays true: a recorded impression returns true without asking the delegate.
    * Otherwise the delegate's answer is both stored and returned.
    */
   public final synchronized boolean tryRestoreState(Bundle bundle) {
      if (this.impressionRecorded) {
         return true;
      }
      return this.impressionRecorded = this.viewDelegate.processBundle(bundle);
   }

   public final synchronized int getVisibleCount() {
      return this.viewDelegate.getViewState();
   }
}
