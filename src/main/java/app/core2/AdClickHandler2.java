/*
 * Connects a native ad's views to one of three backing services and reports clicks through them.
 * Each routing method checks the MonitorService field first, then the RendererService, then the
 * PlayerService. The two remote services are driven by writing binder-wrapped views into request
 * parcels and issuing numbered transactions. registerListeners can verify that every view named in
 * the config overlay is present and of an allowed class, and it stores the outcome in
 * trackingEnabled, which bindViews reads before querying the services. Clicks reach handleClick
 * through performClick or performClickWithSource, gated by the resumed flag, which only
 * onRecordClick sets, and by config.pinned.
 */
package app.core2;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.annotation.ParametersAreNonnullByDefault;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ads.webview.AdServices;
import app.wrapper.ObjectWrapper;
import app.wrapper.ObjectWrapper2;
import app.remote2.AdSdk;
import app.remote2.RemoteEventSource;
import app.remote2.RemoteStringSource;
import app.strings.MessageBuilder;
import app.util.JsonConverter;

@ParametersAreNonnullByDefault
public final class AdClickHandler2 implements NativeAdViewInterface {
    public final ImpressionListenerSet listenerHolder;
    public final RendererService remoteAdLoader;
    public final PlayerService remoteAdListener;
    /**
     * Holds the local MonitorService; when it is non-null, registerListeners and detachView use it
     * and return without touching the remote services.
     */
    public final MonitorService adView;
    public final ClickListenerSet adListener;
    public final ClickEventSet clickTracker;
    public final Context context;
    public final AdConfig signals;
    public final RemoteConfig2 config;
    public final AdRequestConfig clickRecorder;

    /**
     * Stays false until the tracker's initialize call returns true, so bindViews retries
     * initialization on every call until one succeeds.
     */
    public boolean initialized = false;
    /**
     * Set only by onRecordClick and never cleared in this class; performClickWithSource refuses
     * clicks while it is false.
     */
    public boolean resumed = false;
    /**
     * Starts true so that bindViews proceeds when registerListeners has not run yet; each
     * registerListeners call overwrites it with the result of its view check.
     */
    public boolean trackingEnabled = true;

    /**
     * Any of the three services may be null; the routing methods pick among them in the order
     * MonitorService, RendererService, PlayerService.
     */
    public AdClickHandler2(RendererService remoteAdLoader,
                          PlayerService remoteAdListener,
                          MonitorService adView, ImpressionListenerSet listenerHolder,
                          ClickListenerSet adListener,
                          ClickEventSet clickTracker, Context context, RemoteConfig2 config, AdConfig signals,
                          AdRequestConfig clickRecorder) {
        this.remoteAdLoader = remoteAdLoader;
        this.remoteAdListener = remoteAdListener;
        this.adView = adView;
        this.listenerHolder = listenerHolder;
        this.adListener = adListener;
        this.clickTracker = clickTracker;
        this.context = context;
        this.config = config;
        this.signals = signals;
        this.clickRecorder = clickRecorder;
    }

    @Override
    public final void setStringSource(RemoteStringSource errorString) {
        Logger2.warnChunked(MessageBuilder.decode("", ""));
    }

    @Override
    public final void setEventSource(RemoteEventSource errorCode) {
        Logger2.warnChunked(MessageBuilder.decode("", ""));
    }

    @Override
    public final boolean processBundle(Bundle state) {
        return false;
    }

    @Override
    public final void onDetached() {
    }

    @Override
    public final void onResume() {
    }

    @Override
    public final void onPause() {
    }

    @Override
    public final void onRecordImpression() {
    }

    @Override
    public final void onDestroy() {
        throw null;
    }

    @Override
    public final void performClick(View clickView, View adView,
             Map nameToAllViewMap, Map nameToClickableViewMap,
             boolean remove_at_sign_prefix_template_arg, ImageView.ScaleType scaleType) {
        // A click is forwarded unless both resumed and pinned are true; for example, resumed false
        // with pinned true still calls handleClick, while resumed and pinned together leave the
        // click to performClickWithSource.
        if (!resumed || !config.pinned) {
            handleClick(clickView);
        }
    }

    @Override
    public final boolean isReady() {
        // Readiness mirrors the config's pinned flag only, with no check of the services.
        return config.pinned;
    }

    @Override
    public final JSONObject buildClickJson(
            View clickView, Map nameToAllViewMap, Map nameToClickableViewMap,
            ImageView.ScaleType scaleType) {
        return null;
    }

    @Override
    public final JSONObject buildAssetJson(
            View clickView, Map nameToAllViewMap, Map nameToClickableViewMap,
            ImageView.ScaleType scaleType) {
        return null;
    }

    @Override
    public final void registerListeners(View clickView, Map nameToAllViewMap, Map nameToClickableViewMap, View.OnTouchListener onTouchListener, View.OnClickListener onClickListener) {
        try {
            ObjectWrapper2<View> objectWrapper = new ObjectWrapper2<>(clickView);
            // The overlay maps a view name to a JSON array of class names that the view may be an
            // instance of.
            JSONObject overlay = config.overlay;
            // Tracking stays enabled unless a listed view is missing or matches none of its allowed classes.
            boolean viewsMatch = true;
            // The check runs only when the flag is on and the overlay has at least one key;
            // otherwise viewsMatch stays true and tracking remains enabled.
            if ((Boolean) AdSdk.instance.flags.get(ConstantTable.checkClickableClasses) && overlay.length() != 0) {
                Map nameToAnyViewMap = nameToAllViewMap == null ? new HashMap<>() : nameToAllViewMap;
                Map nameToClickableViewMap2 = nameToClickableViewMap == null ? new HashMap<>() : nameToClickableViewMap;
                HashMap nameToViewMap = new HashMap<>();
                // Clickable entries are added second, so they replace same-named entries from the
                // all-views map.
                nameToViewMap.putAll(nameToAnyViewMap);
                nameToViewMap.putAll(nameToClickableViewMap2);
                Iterator<String> clickTypes = overlay.keys();
                while (clickTypes.hasNext()) {
                    String clickType = clickTypes.next();
                    // Keys whose value is not an array are skipped and leave the result unchanged.
                    JSONArray tags = overlay.optJSONArray(clickType);
                    if (tags == null) {
                        continue;
                    }
                    // Map values must be WeakReference instances; an absent name or a cleared
                    // reference counts as a missing view and disables tracking.
                    Reference reference = (WeakReference) nameToViewMap.get(clickType);
                    Object clickableView = reference != null ? reference.get() : null;
                    if (clickableView == null) {
                        viewsMatch = false;
                        break;
                    }
                    Class clickClass = clickableView.getClass();
                    // For one particular key, when the unwrap flag is on, the class tested is that
                    // of the primary view unwrapped from the first non-null service, not the
                    // mapped view's class.
                    if ((Boolean) AdSdk.instance.flags.get(ConstantTable.unwrapAdapterView)
                            && clickType.equals(MessageBuilder.decode("", ""))) {
                        ObjectWrapper wrappedView = null;
                        try {
                            if (adView != null) {
                                wrappedView = adView.getPrimaryView();
                            } else if (remoteAdLoader != null) {
                                wrappedView = remoteAdLoader.getPrimaryView();
                            } else if (remoteAdListener != null) {
                                wrappedView = remoteAdListener.getPrimaryView();
                            }
                        } catch (RemoteException ignored) {
                            // Handled like a missing view below.
                        }
                        Object object = null;
                        if (wrappedView != null) {
                            try {
                                object = ObjectWrapper2.unwrap(wrappedView);
                            } catch (IllegalArgumentException ignored) {
                                // Handled like a missing view below.
                            }
                        }
                        // No service, a null or unwrappable primary view, or a RemoteException all
                        // end here and disable tracking.
                        if (object == null) {
                            viewsMatch = false;
                            break;
                        }
                        clickClass = object.getClass();
                    }
                    ArrayList<String> allowedClasses = new ArrayList<>();
                    try {
                        JsonConverter.jsonArrayToList(tags, allowedClasses);
                    } catch (JSONException e) {
                        // An unreadable class list does not disable tracking.
                        continue;
                    }
                    // Classes are loaded through the app context's class loader with
                    // initialization off, so the listed classes' static initializers do not run
                    // during the check.
                    ClassLoader classLoader = context.getClassLoader();
                    // An empty class array leaves allowed false, so it disables tracking just as a
                    // mismatch does.
                    boolean allowed = false;
                    for (String clickableClass : allowedClasses) {
                        try {
                            // A listed class matches if it is the view's class or a supertype; for
                            // example, a listed android.view.View accepts an ImageView, but a
                            // listed android.widget.ImageView rejects a TextView.
                            if (Class.forName(clickableClass, false, classLoader).isAssignableFrom(clickClass)) {
                                allowed = true;
                                break;
                            }
                        } catch (Throwable ignored) {
                            // Classes that cannot be loaded are skipped.
                        }
                    }
                    if (!allowed) {
                        viewsMatch = false;
                        break;
                    }
                }
            }
            // The outcome is stored before any service call, so it holds even when the calls below
            // throw RemoteException.
            trackingEnabled = viewsMatch;
            // Views are unwrapped from the original maps, not the merged one; a null map gives an
            // empty map.
            HashMap allAdViews = unwrapViews(nameToAllViewMap);
            HashMap clickableAdViews = unwrapViews(nameToClickableViewMap);

            // The local service receives the maps directly, and the remote services are skipped.
            if (adView != null) {
                adView.initializeViews(objectWrapper, new ObjectWrapper2<Map>(allAdViews), new ObjectWrapper2<Map>(clickableAdViews));
                return;
            }
            if (remoteAdLoader != null) {
                ObjectWrapper2<Map> nameToAllAdViewWrapper = new ObjectWrapper2<Map>(allAdViews);
                ObjectWrapper2<Map> nameToClickableAdViewWrapper = new ObjectWrapper2<Map>(clickableAdViews);
                // Remote path: transaction 22 carries the click view and both view maps as
                // binders, in that order. A second parcel with only the click view then goes out
                // as 12 here, or as 10 for the PlayerService.
                Parcel p = remoteAdLoader.obtainRequestParcel();
                ParcelUtils.writeBinder(p, objectWrapper);
                ParcelUtils.writeBinder(p, nameToAllAdViewWrapper);
                ParcelUtils.writeBinder(p, nameToClickableAdViewWrapper);
                remoteAdLoader.transactVoid(22, p);
                p = remoteAdLoader.obtainRequestParcel();
                ParcelUtils.writeBinder(p, objectWrapper);
                remoteAdLoader.transactVoid(12, p);
            } else if (remoteAdListener != null) {
                ObjectWrapper2<Map> nameToAllAdViewWrapper = new ObjectWrapper2<Map>(allAdViews);
                ObjectWrapper2<Map> nameToClickableAdViewWrapper = new ObjectWrapper2<Map>(clickableAdViews);
                Parcel p = remoteAdListener.obtainRequestParcel();
                ParcelUtils.writeBinder(p, objectWrapper);
                ParcelUtils.writeBinder(p, nameToAllAdViewWrapper);
                ParcelUtils.writeBinder(p, nameToClickableAdViewWrapper);
                remoteAdListener.transactVoid(22, p);
                p = remoteAdListener.obtainRequestParcel();
                ParcelUtils.writeBinder(p, objectWrapper);
                remoteAdListener.transactVoid(10, p);
            }
        } catch (RemoteException e) {
            Logger2.warnWithThrowable(MessageBuilder.decode("", ""), e);
        }
    }

    /**
     * Copies a name-to-WeakReference map into a new map of live Views, dropping entries whose
     * reference was cleared; for example, {a: ref to v1, b: cleared} becomes {a: v1}, and a null
     * map gives an empty one.
     */
    public static final HashMap unwrapViews(Map wrappedViews) {
        HashMap unwrappedViews = new HashMap<>();
        if (wrappedViews == null) {
            return unwrappedViews;
        }
        // Iteration holds the map's own monitor, so writers that lock the same map cannot change
        // it mid-loop.
        synchronized (wrappedViews) {
            for (Map.Entry entry : (Set<Map.Entry>) wrappedViews.entrySet()) {
                // Values must be WeakReferences holding a View and keys must be Strings, or the
                // casts throw ClassCastException.
                View view = (View) ((WeakReference) entry.getValue()).get();
                if (view != null) {
                    unwrappedViews.put((String) entry.getKey(), view);
                }
            }
        }
        return unwrappedViews;
    }

    @Override
    public final void bindViews(View adView, Map nameToAllViewMap, Map nameToClickableViewMap, ImageView.ScaleType scaleType) {
        try {
            // Initialization is retried on each call until it reports success, and it runs even
            // when tracking is disabled.
            if (!initialized)
                initialized = AdServices.instance.tracker.initialize(this.context, signals.info, config.meta.toString(), clickRecorder.contentId);

            // A failed registerListeners check turns off the rest of this method.
            if (!trackingEnabled) {
                return;
            }
            // The field is qualified with this because the adView parameter, a View, shadows it.
            if (this.adView != null) {
                // A local service without video content is destroyed and listenerHolder.track is
                // called; with video content, the remote checks below still run.
                if (!this.adView.hasVideoContent()) {
                    this.adView.destroy();
                    listenerHolder.track();
                    return;
                }
            }

            if (remoteAdLoader != null) {
                Parcel l = remoteAdLoader.obtainRequestParcel();
                // A nonzero first int in the reply means true; a zero reply sends transaction 10
                // with a fresh request parcel, calls track and returns, which skips the
                // PlayerService check.
                Parcel reply = remoteAdLoader.transactForReply(13, l);
                boolean r = reply.readInt() != 0;
                reply.recycle();
                if (!r) {
                    remoteAdLoader.transactVoid(10, remoteAdLoader.obtainRequestParcel());
                    listenerHolder.track();
                    return;
                }
            }

            if (remoteAdListener != null) {
                Parcel l = remoteAdListener.obtainRequestParcel();
                Parcel reply = remoteAdListener.transactForReply(11, l);
                boolean r = reply.readInt() != 0;
                reply.recycle();
                // Same pattern for the PlayerService, with query 11 and follow-up 8.
                if (!r) {
                    remoteAdListener.transactVoid(8, remoteAdListener.obtainRequestParcel());
                    listenerHolder.track();
                    return;
                }
            }
        } catch (RemoteException e) {
            Logger2.warnWithThrowable(MessageBuilder.decode("", ""), e);
        }
    }

    @Override
    public final void detachView(View clickView) {
        try {
            // The view goes to the first non-null service only; with none present, the call does
            // nothing.
            ObjectWrapper2<View> view = new ObjectWrapper2<View>(clickView);
            if (adView != null) {
                adView.untrackView(view);
                return;
            }
            if (remoteAdLoader != null) {
                Parcel l = remoteAdLoader.obtainRequestParcel();
                ParcelUtils.writeBinder(l, view);
                remoteAdLoader.transactVoid(16, l);
                return;
            }
            if (remoteAdListener != null) {
                Parcel l = remoteAdListener.obtainRequestParcel();
                ParcelUtils.writeBinder(l, view);
                remoteAdListener.transactVoid(14, l);
                return;
            }
        } catch (RemoteException e) {
            Logger2.warnWithThrowable(MessageBuilder.decode("", ""), e);
        }
    }

    @Override
    public final void onTouch(MotionEvent event, View clickView) {
    }

    @Override
    public final void performClickWithSource(View clickView, View adView, Map nameToAllViewMap, Map nameToClickableViewMap, boolean remove_at_sign_prefix_template_arg, ImageView.ScaleType scaleType, int clickType) {
        // Unlike performClick, this path needs both resumed and pinned; it logs a warning and
        // returns if either is false.
        if (!resumed) {
            Logger2.warnChunked(MessageBuilder.decode("",
                     ""));
            return;
        }
        if (!config.pinned) {
            Logger2.warnChunked(MessageBuilder.decode("",
                     ""));
            return;
        }
        // The adView parameter, not clickView, is the view passed on to handleClick.
        handleClick(adView);
    }

    @Override
    public final void setCustomClickListener(final CustomClickListener listener) {
    }

    @Override
    public final void onSaveBundle(Bundle outState) {
    }

    @Override
    public final void onRestoreBundle(Bundle savedState) {
    }

    @Override
    public final void attachView(View adView) {
    }

    @Override
    public final void onRecordClick() {
        // The only place resumed is set; once set, it stays true for this instance.
        resumed = true;
    }

    @Override
    public final boolean isCustomClickEnabled() {
        return true;
    }

    /**
     * Reports a click on the given view through the local service, or through the remote services
     * when the local one is absent or reports override images; each path calls onAdClicked and, if
     * the flag is on, notifies the click tracker.
     */
    public final void handleClick(View clickView) {
        try {
            if (adView == null || adView.getOverrideImages()) {
                if (remoteAdLoader != null) {
                    Parcel l = remoteAdLoader.obtainRequestParcel();
                    Parcel reply = remoteAdLoader.transactForReply(14, l);
                    boolean r = reply.readInt() != 0;
                    reply.recycle();
                    // A zero reply to query 14 means the click is sent: the view goes out under
                    // transaction 11, listeners are notified, and the method returns.
                    if (!r) {
                        ObjectWrapper2<View> objectWrapper = new ObjectWrapper2<>(clickView);
                        Parcel l1 = remoteAdLoader.obtainRequestParcel();
                        ParcelUtils.writeBinder(l1, objectWrapper);
                        remoteAdLoader.transactVoid(11, l1);
                        adListener.onAdClicked();
                        if ((Boolean) AdSdk.instance.flags.get(ConstantTable.notifyClickTracker)) {
                            clickTracker.notifyClick();
                        }
                        return;
                    }
                }
                // Also reached when the RendererService answered nonzero, so both remote services
                // may be queried; if both answer nonzero, no click is reported at all.
                if (remoteAdListener != null) {
                    Parcel l = remoteAdListener.transactForReply(12, remoteAdListener.obtainRequestParcel());
                    boolean r = l.readInt() != 0;
                    l.recycle();
                    if (!r) {
                        ObjectWrapper2<View> objectWrapper = new ObjectWrapper2<>(clickView);
                        Parcel s1 = remoteAdListener.obtainRequestParcel();
                        ParcelUtils.writeBinder(s1, objectWrapper);
                        remoteAdListener.transactVoid(9, s1);
                        adListener.onAdClicked();
                        if ((Boolean) AdSdk.instance.flags.get(ConstantTable.notifyClickTracker)) {
                            clickTracker.notifyClick();
                        }
                        return;
                    }
                }
            } else {
                // Local path: the view is passed to trackView with no reply check.
                adView.trackView(new ObjectWrapper2<>(clickView));
                adListener.onAdClicked();
                if ((Boolean) AdSdk.instance.flags.get(ConstantTable.notifyClickTracker)) {
                    clickTracker.notifyClick();
                }
            }
        } catch (RemoteException e) {
            Logger2.warnWithThrowable(MessageBuilder.decode("", ""), e);
        }
    }

    @Override
    public final int getViewState() {
        return 0;
    }

    @Override
    public final void handleCommand(String msg) {
    }

}
