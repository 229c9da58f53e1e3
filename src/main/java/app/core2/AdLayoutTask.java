/*
 * Runnable whose run branches on mode. Mode 1 hands a map to an AdEventListener2 under a fixed
 * event name. Mode 2 places an overlay or badge view inside a native ad view and fills a media
 * container. Any mode above 2 reports an exception to an analytics collector as event 1030. The
 * two-argument constructor builds mode 0, for which run does nothing. sink and payload are cast
 * according to mode, so the three-argument constructor must pair each mode with the matching
 * types.
 */
package app.core2;

import app.wrapper.ObjectWrapper;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.RemoteException;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.wrapper.ObjectWrapper2;
import app.remote2.AdSdk;
import app.text.StringTable;

import java.util.Map;

public final class AdLayoutTask implements Runnable {
    /**
     * Selects the branch in run; it also decides how payload and sink are cast.
     */
    public final int mode;
    public final Object payload;
    public final Object sink;
    public AdLayoutTask(Owner3 owner, TaskTarget target) {
        this.mode = 0;
        this.payload = owner;
        this.sink = target;
    }
    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                break;
            case 1: {
                AdEventListener2 receiver = (AdEventListener2) this.sink;
                Map map = (Map) this.payload;
                int status = PlayerImpl2.status;
                receiver.onEventMap(StringTable.get("", ""), map);
                break;
            }
            case 2: {
                OverlayController overlayController = (OverlayController) this.sink;
                NativeAdView2 nativeAdView2 = (NativeAdView2) this.payload;
                boolean primaryEnabled = overlayController.viewFactory.isEnabledFlag();
                Context context2 = null;
                ViewGroup viewGroup2;
                // When either view-factory flag is on, the two named views are tried in order and
                // the first that is a ViewGroup wins. If the flags are off or neither view is a
                // ViewGroup, viewGroup2 is null, and the overlay then gets its own full-size
                // frame.
                findGroup: {
                    if (primaryEnabled || overlayController.viewFactory.isDefaultFlag()) {
                        String[] strArr = {StringTable.get("", ""), StringTable.get("", "")};
                        for (int i = 0; i < 2; i++) {
                            View viewByName = nativeAdView2.getViewByName(strArr[i]);
                            if (viewByName != null && viewByName instanceof ViewGroup) {
                                viewGroup2 = (ViewGroup) viewByName;
                                break findGroup;
                            }
                        }
                    }
                    viewGroup2 = null;
                }
                Context context = nativeAdView2.getWebView().getContext();
                // Wrap-content size; gravity is applied to these params only when no named group
                // hosts the view.
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-2, -2);
                AdOverlayInfo viewHolder = overlayController.viewHolder;
                View frameLayout;
                // adView is read under the holder's lock because other threads may replace it.
                synchronized (viewHolder) {
                    frameLayout = viewHolder.adView;
                }
                View frameLayout2;
                if (frameLayout != null) {
                    synchronized (viewHolder) {
                        frameLayout2 = viewHolder.adView;
                    }
                    AdRequestInfo adRequestInfo = overlayController.adInfo;
                    // An existing ad view is repositioned by gravity only when ad info is present
                    // and no named group was found.
                    if (adRequestInfo != null && viewGroup2 == null) {
                        OverlayController.applyGravity(layoutParams, adRequestInfo.gravity);
                        frameLayout2.setLayoutParams(layoutParams);
                    }
                } else if (!(viewHolder.getAdMediator() instanceof ChartData)) {
                    frameLayout2 = null;
                } else {
                    // A ChartData mediator gets a new AnimatedBadgeView. Its gravity comes from
                    // chartData.height, and its content description is read from the flag store.
                    ChartData chartData = (ChartData) viewHolder.getAdMediator();
                    if (viewGroup2 == null) {
                        OverlayController.applyGravity(layoutParams, chartData.height);
                    }
                    frameLayout2 = new AnimatedBadgeView(context, chartData, layoutParams);
                    StringSetting qr1 = ConstantTable.overlayContentDescription;
                    frameLayout2.setContentDescription((CharSequence) AdSdk.instance.flagStore.get(qr1));
                }
                if (frameLayout2 != null) {
                    // Android refuses to add a view that already has a parent, so the view is
                    // first detached from wherever it sits.
                    if (frameLayout2.getParent() instanceof ViewGroup) {
                        ((ViewGroup) frameLayout2.getParent()).removeView(frameLayout2);
                    }
                    // A named group is emptied and hosts the view directly. Otherwise the view is
                    // wrapped in a match-parent ContainerView, which is added only when the ad
                    // container exists.
                    if (viewGroup2 != null) {
                        viewGroup2.removeAllViews();
                        viewGroup2.addView(frameLayout2);
                    } else {
                        ContainerView overlayFrame = new ContainerView(nativeAdView2.getWebView().getContext());
                        overlayFrame.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
                        overlayFrame.addView(frameLayout2);
                        ViewGroup viewGroup3 = nativeAdView2.getAdContainer();
                        if (viewGroup3 != null) {
                            viewGroup3.addView(overlayFrame);
                        }
                    }
                    // The placed view becomes clickable under the ad's unit id.
                    nativeAdView2.registerClickableView(nativeAdView2.getAdUnitId(), frameLayout2);
                }
                // Finds the first name in bootstrapArgs whose view is a ViewGroup. i is advanced
                // before the type test, so the loop ends after size lookups at most, leaving null
                // when none match.
                ImmutableList viewNames = NativeAdView3.bootstrapArgs;
                int size = viewNames.size();
                int i = 0;
                ViewGroup viewGroup6;
                while (true) {
                    if (i >= size) {
                        viewGroup6 = null;
                        break;
                    }
                    View iView = nativeAdView2.getViewByName((String) viewNames.get(i));
                    i++;
                    if (iView instanceof ViewGroup) {
                        viewGroup6 = (ViewGroup) iView;
                        break;
                    }
                }
                // Posted even when viewGroup6 is null, so OverlayTask must accept a null
                // container.
                overlayController.mainExecutor.execute(new OverlayTask(overlayController, viewGroup6, 1));
                if (viewGroup6 != null) {
                    // Attaching with true and then, if the fallback flag allows, with false
                    // decides which web view gets the PropertyLookup. When both fail, the
                    // container is cleared and shows an image instead.
                    if (overlayController.attachView(viewGroup6, true)) {
                        AdOverlayInfo holder = overlayController.viewHolder;
                        if (holder.getWebView() != null) {
                            holder.getWebView().enqueue(new PropertyLookup(nativeAdView2, viewGroup6));
                        }
                    } else {
                        BooleanFlag fallbackFlag = ConstantTable.attachFallbackEnabled;
                        AdSdk sdk = AdSdk.instance;
                        if ((Boolean) sdk.flagStore.get(fallbackFlag) && overlayController.attachView(viewGroup6, false)) {
                            AdOverlayInfo holder = overlayController.viewHolder;
                            AdWebView fallbackWebView;
                            // fallbackWebView is read under the holder's lock, as adView is.
                            synchronized (holder) {
                                fallbackWebView = holder.fallbackWebView;
                            }
                            if (fallbackWebView != null) {
                                AdWebView fallbackWebView2;
                                synchronized (holder) {
                                    fallbackWebView2 = holder.fallbackWebView;
                                }
                                fallbackWebView2.enqueue(new PropertyLookup(nativeAdView2, viewGroup6));
                            }
                        } else {
                            // The container is emptied before the image is fetched, so the early
                            // returns below leave it empty.
                            viewGroup6.removeAllViews();
                            View webView = nativeAdView2.getWebView();
                            if (webView != null) {
                                context2 = webView.getContext();
                            }
                            if (context2 != null) {
                                DrawableAdapter ru1 = overlayController.bannerLoader.getTarget();
                                if (ru1 != null) {
                                    ObjectWrapper image;
                                    try {
                                        // A null image or a RemoteException ends run with nothing
                                        // added to the container.
                                        image = ru1.getDrawable();
                                        if (image == null) {
                                            return;
                                        }
                                    } catch (RemoteException unused) {
                                        Logger2.warnChunked(StringTable.get("", ""));
                                        return;
                                    }
                                    Drawable drawable = (Drawable) ObjectWrapper2.unwrap(image);
                                    if (drawable != null) {
                                        ImageView imageView = new ImageView(context2);
                                        imageView.setImageDrawable(drawable);
                                        ObjectWrapper adInfo = nativeAdView2.getAdInfo();
                                        if (adInfo != null) {
                                            BooleanFlag scaleFlag = ConstantTable.customScaleTypeEnabled;
                                            // The ad's own scale type is used only when ad info
                                            // exists and the custom-scale flag is on; otherwise
                                            // the controller's default applies.
                                            if ((Boolean) sdk.flagStore.get(scaleFlag)) {
                                                imageView.setScaleType((ImageView.ScaleType) ObjectWrapper2.unwrap(adInfo));
                                            } else {
                                                imageView.setScaleType(OverlayController.defaultScaleType);
                                            }
                                        } else {
                                            imageView.setScaleType(OverlayController.defaultScaleType);
                                        }
                                        imageView.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
                                        viewGroup6.addView(imageView);
                                    }
                                }
                            }
                        }
                    }
                }
                return;
            }
            default: {
                // Any mode other than 0, 1 and 2 lands here. The exception is sent to the video
                // listener's analytics collector as event 1030, stamped with the collector's
                // current event time.
                HandlerHolder handlerHolder = (HandlerHolder) this.sink;
                Exception exception = (Exception) this.payload;
                Marker3 callback = handlerHolder.callback;
                int sdkInt = MediaUtil.sdkInt;
                MediaEventReporter collector = (MediaEventReporter) ((VideoSurfaceListener) callback).player.analyticsCollector;
                Owner2 eventTime = collector.currentEvent();
                collector.sendEvent(eventTime, 1030, new SinkErrorEvent(eventTime, exception));
                return;
            }
        }
    }

    public AdLayoutTask(Object sink, Object payload, int mode) {
        this.mode = mode;
        this.sink = sink;
        this.payload = payload;
    }
}
