/*
 * Handles a click on a native ad view, either by handing it to an express-render listener or by
 * building a click record, checking click rules, opening the ad and reporting the result. onClick
 * tries tryExpressClick first; when an express listener is set the click goes there and the rest
 * is skipped, unless directClick forces the native path. On the native path, buildClickInfo
 * combines touch data, view positions, sizes and display metrics. onInterceptClick may stop the
 * click, isClickAllowed applies the ad's click modes, AdShowHelper.handleClick opens the ad and
 * AdEventReporter records the outcome.
 */
package com.bytedance.sdk.openadsdk.core.click;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;

import com.bytedance.sdk.component.utils.ResourceUtils;
import com.bytedance.sdk.openadsdk.api.PangleAd;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAd;
import com.bytedance.sdk.openadsdk.core.AdSdkManager2;
import com.bytedance.sdk.openadsdk.core.AdShowHelper;
import com.bytedance.sdk.openadsdk.core.model.AdDetail;
import com.bytedance.sdk.openadsdk.core.model.AdModel;
import com.bytedance.sdk.openadsdk.core.model.AdUtils;
import com.bytedance.sdk.component.adexpress.ClickInfo;
import com.bytedance.sdk.component.adexpress.render.ExpressClickListener;
import com.bytedance.sdk.openadsdk.deviceinfo.DeviceUtils;
import com.bytedance.sdk.openadsdk.deviceinfo.DisplayUtils;
import com.bytedance.sdk.openadsdk.report.AdEventReporter;
import com.bytedance.sdk.openadsdk.report.EventKeyFilter;

import java.lang.ref.WeakReference;
import java.util.Map;

import org.json.JSONObject;

public class NativeClickListener extends BaseClickListener {

    /**
     * Set only through setActivity; getActivityView and getContentView return null until then or
     * after the activity is collected.
     */
    private WeakReference<Activity> activityRef;
    private String tag;
    /**
     * Supplies the button id and extra JSON for the click record; when null, onClick uses -1 and
     * null instead.
     */
    public ClickInfo touchInfo;
    /**
     * Overwritten on each click that takes the native path; holds the most recent record.
     */
    public AdDetail clickInfo;
    /**
     * Passed to onInterceptClick and to every report; setExtraParams merges rather than replaces.
     */
    public Map<String, Object> extraParams;

    public ExpressClickListener expressView;
    public boolean interceptEnabled = false;

    public WeakReference<View> primaryView;
    public WeakReference<View> secondaryView;

    /**
     * Both constructors store their tag argument here; the separate tag field is filled only by
     * setTag.
     */
    public final String slotId;
    public final int sourceType;
    public final AdModel adModel;
    public Context context;
    public int clickType = 0;
    /**
     * When true, onClick skips the express listener and reports the click at once, without opening
     * the ad.
     */
    private boolean directClick = false;

    public PAGNativeAd nativeAd;
    public PangleAd pangleAd;
    public com.com.bytedance.overseas.sdk.intent.AdClickAction overseasListener;

    public com.bykv.vk.openvk.component.video.api.controller.VideoController video;
    public ClickCallback clickCallback;


    public NativeClickListener(Context context, AdModel adModel, String tag, int sourceType) {
        this.context = context;
        this.adModel = adModel;
        this.slotId = tag;
        this.sourceType = sourceType;
    }

    public NativeClickListener(Context context, AdModel adModel, String tag, int sourceType, boolean directClick) {
        this.context = context;
        this.adModel = adModel;
        this.slotId = tag;
        this.sourceType = sourceType;
        this.directClick = directClick;
    }

    public void setOverseasListener(com.com.bytedance.overseas.sdk.intent.AdClickAction overseasListener) {
        this.overseasListener = overseasListener;
    }

    public void setNativeAd(PAGNativeAd adListener) {
        this.nativeAd = adListener;
    }

    public void setPangleAd(PangleAd pangleAd) {
        this.pangleAd = pangleAd;
    }

    public void setClickType(int type) {
        this.clickType = type;
    }

    public void setVideo(com.bykv.vk.openvk.component.video.api.controller.VideoController video) {
        this.video = video;
    }

    public void setClickCallback(ClickCallback clickCallback) {
        this.clickCallback = clickCallback;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    @Override
    public void onClick(final View v, float downX, float downY, float upX, float upY, SparseArray<TouchCallback> map, boolean isValid) {
        // Falls back to the SDK-wide context; if that is also null, the native path returns before
        // doing anything.
        if (this.context == null) {
            this.context = AdSdkManager2.getContext();
        }

        // Short-circuit: with directClick set, tryExpressClick is never called, so the express
        // listener cannot take the click.
        if (directClick || !tryExpressClick(v, 1, downX, downY, upX, upY, map, isValid)) {
            if (this.context == null) {
                return;
            }


            int buttonClickId = -1;
            JSONObject jo = null;
            if (touchInfo != null) {
                buttonClickId = touchInfo.buttonClickId;
                jo = touchInfo.extra;
            }
            // Uses this.tag from setTag, not slotId, for the record's tag.
            clickInfo = buildClickInfo(downX, downY, upX, upY, map, x, y, primaryView == null ? null : primaryView.get(), secondaryView == null ? null : secondaryView.get(), this.tag, DisplayUtils.getDensity(context), DisplayUtils.getDensityDpi(context), DisplayUtils.getScaledDensity(context), buttonClickId, jo);
            if (onInterceptClick(clickInfo, extraParams)) {
                return;
            }
            // Direct clicks are reported as successful and never reach the callback, the allow
            // check or handleClick.
            if (directClick) {
                // The last argument encodes validity: 1 for a valid click, 2 for an invalid one.
                AdEventReporter.reportFullEvent(this.context,StringTable.StringDecoder.decode("", ""), adModel, clickInfo, this.slotId, true, extraParams, isValid ? 1 : 2);
                return;
            }

            // Fires before shouldHandleClick, so the callback hears clicks that are later
            // rejected; the type is always -1.
            if (clickCallback != null) {
                clickCallback.onItemClick(v, -1);
            }

            if (!shouldHandleClick(v, isValid)) {
                return;
            }

            boolean isVastAd = AdUtils.isVastAd(adModel);
            // VAST ads pass the slot id to handleClick; other ads pass a status name derived from
            // sourceType.
            String tag = isVastAd ? this.slotId : DeviceUtils.getStatusName(this.sourceType);
            try {
                if (v != null && (boolean) v.getTag(ResourceUtils.getId(AdSdkManager2.getContext(), StringTable.StringDecoder.decode("", "")))) {
                    AdShowHelper.setTaggedClick(true);
                }
            } catch (Exception e) {
                // the tag may be missing or not a Boolean
            }
            // The tagged-click flag set just above is read during this call and cleared right
            // after, so it affects only this click.
            boolean isSuccess = AdShowHelper.handleClick(context, adModel, sourceType, nativeAd, this.pangleAd, tag, overseasListener, isVastAd);
            AdShowHelper.setTaggedClick(false);
            // a failed click is not reported when the click strategy mode is 2
            if (!isSuccess && adModel != null && adModel.getClickStrategy() != null && adModel.getClickStrategy().getMode() == 2) {
                return;
            }
            // A failed click on an ad with an empty target URL opens a fallback landing page, but
            // only when EventKeyFilter allows the slot id.
            if (adModel != null && !isSuccess && TextUtils.isEmpty(adModel.getTargetUrl())) {
                if (EventKeyFilter.isAllowed(this.slotId)) {
                    com.com.bytedance.overseas.sdk.intent.OverseasLandingPage.create(this.context,  adModel, this.slotId).show();
                }
            }
            // The report carries handleClick's result, so failed clicks are recorded too, except
            // for the strategy-mode-2 case above.
            AdEventReporter.reportFullEvent(this.context,StringTable.StringDecoder.decode("", ""), adModel, clickInfo, this.slotId, isSuccess, extraParams, isValid ? 1 : 2);
        }
    }

    /**
     * Returns true exactly when an express listener is set, and that listener then owns the click.
     * Without a secondary view, location and size stay at zero. onClick always passes 1 as
     * targetViewId.
     */
    public boolean tryExpressClick(final View v, final int targetViewId, float downX, float downY, float upX, float upY, SparseArray<TouchCallback> map, boolean isValid) {
        if (expressView != null) {
            int[] visibleLocation = new int[2];
            int[] size = new int[2];
            if (secondaryView != null) {
                visibleLocation = DisplayUtils.getVisibleViewLocation(secondaryView.get());
                size = DisplayUtils.getViewSize(secondaryView.get());
            }
            ClickInfo clickInfo = new ClickInfo.ClickInfoBuilder().downX(downX).downY(downY).upX(upX).upY(upY).x(this.x).y(this.y).locationX(visibleLocation[0]).locationY(visibleLocation[1]).width(size[0]).height(size[1]).touchCallbacks(map).valid(isValid).build();
            expressView.onClick(v, targetViewId, clickInfo);
            return true;
        } else {
            return false;
        }
    }

    public boolean shouldHandleClick(View v, boolean isValid) {
        return isClickAllowed(v, adModel, isValid);
    }

    /**
     * x and y arrive as arguments, but z, touchX and touchY are read from the inherited fields.
     * The enabled state is 1 when the SDK reports enabled, otherwise 2.
     */
    public AdDetail buildClickInfo(float downX, float downY, float upX, float upY, SparseArray<TouchCallback> map, long x, long y, View primaryView, View secondaryView, String tag, float density, int dpi, float scaledDensity, int buttonClickId, JSONObject jo) {
        return new AdDetail.ClickInfoBuilder().downX(downX).downY(downY).upX(upX).upY(upY).x(x).y(y).primaryLocation(DisplayUtils.getVisibleViewLocation(primaryView)).secondaryLocation(DisplayUtils.getVisibleViewLocation(secondaryView)).primarySize(DisplayUtils.getViewSize(primaryView)).secondarySize(DisplayUtils.getViewSize(secondaryView)).z(z).touchX(touchX).touchY(touchY).touchCallbacks(map).enabledState(com.bytedance.sdk.openadsdk.core.AdSdkManager2.getInstance().isEnabled() ? 1 : 2).tag(tag).density(density).densityDpi(dpi).scaledDensity(scaledDensity).buttonClickId(buttonClickId).extraJson(jo).build();
    }

   /**
    * Hook run after the record is built; returning true stops the click before any report,
    * callback or open. Here it never intercepts.
    */
   public boolean onInterceptClick(AdDetail detail, Map<String, Object> extra) {
        return false;
   }

    /**
     * Returns true when the view or the model is null. A view carrying a non-empty tag under the
     * resolved key is allowed, except that one specific tag value requires a valid click. The null
     * check is separate because String.valueOf(null) yields the non-empty "null". Untagged views
     * use specialViewClickMode or clickMode, where mode 1 rejects invalid clicks. Example: an
     * ordinary view with clickMode 1 and isValid false gives false, while clickMode 0 gives true.
     */
    public static boolean isClickAllowed(View v, AdModel adModel, boolean isValid) {
        if (v != null && adModel != null) {
            String tag = String.valueOf(v.getTag(ResourceUtils.getId(AdSdkManager2.getContext(), StringTable.StringDecoder.decode("", ""))));
            if (v.getTag(ResourceUtils.getId(AdSdkManager2.getContext(), StringTable.StringDecoder.decode("", ""))) != null && !TextUtils.isEmpty(tag)) {
                if (StringTable.StringDecoder.decode("", "").equals(tag)) {
                    return isValid;
                }
                return true;
            } else if (isSpecialView(v)) {
                if (adModel.getSpecialViewClickMode() == 1 && !isValid) {
                    return false;
                }
            } else {
                if (adModel.getClickMode() == 1 && !isValid) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * True when the view's id equals any of six resource ids resolved by name against the view's
     * own context; v must not be null.
     */
    public static boolean isSpecialView(View v) {
        return ResourceUtils.getId(v.getContext(), StringTable.StringDecoder.decode("", "")) == v.getId() ||
                ResourceUtils.getId(v.getContext(), StringTable.StringDecoder.decode("", "")) == v.getId() ||
                ResourceUtils.getId(v.getContext(), StringTable.StringDecoder.decode("", "")) == v.getId() ||
                ResourceUtils.getId(v.getContext(), StringTable.StringDecoder.decode("", "")) == v.getId() ||
                ResourceUtils.getId(v.getContext(), StringTable.StringDecoder.decode("", "")) == v.getId() ||
                ResourceUtils.getId(v.getContext(), StringTable.StringDecoder.decode("", "")) == v.getId();
    }

    public View getActivityView() {
        if (activityRef == null || activityRef.get() == null) {
            return null;
        }
        return activityRef.get().findViewById(ResourceUtils.getId(AdSdkManager2.getContext(), StringTable.StringDecoder.decode("", "")));
    }

    public View getContentView() {
        if (activityRef == null || activityRef.get() == null) {
            return null;
        }
        return activityRef.get().findViewById(android.R.id.content);

    }

    /**
     * When a map is already held, both maps end up with the union of keys, and values from the new
     * map win on shared keys. Example: old {a:1}, new {a:2,b:3} gives {a:2,b:3} in both. The field
     * then points to the caller's map, which is mutated.
     */
    public void setExtraParams(Map<String, Object> extra) {
        if (this.extraParams != null) {
            this.extraParams.putAll(extra);
            extra.putAll(this.extraParams);
        }
        this.extraParams = extra;
    }

    public void setExpressView(ExpressClickListener expressView) {
        this.expressView = expressView;
    }

    /**
     * A null argument is ignored, so an earlier reference stays in place; the same holds for the
     * secondary view and the activity.
     */
    public void setPrimaryView(View prime) {
        if (prime == null) {
            return;
        }
        primaryView = new WeakReference<>(prime);
    }

    public void setSecondaryView(View second) {
        if (second == null) {
            return;
        }
        secondaryView = new WeakReference<>(second);
    }

    public void setActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        activityRef = new WeakReference<>(activity);
    }

    /**
     * These setters write inherited fields that buildClickInfo reads; setTouchZ writes z.
     */
    public void setTouchX(int x) {
        this.touchX = x;
    }

    public void setTouchY(int y) {
        this.touchY = y;
    }

    public void setTouchZ(int z) {
        this.z = z;
    }

    public void setInterceptEnabled(boolean interceptEnabled) {
        this.interceptEnabled = interceptEnabled;
    }

    /**
     * Notified on the native path before the allow check; onClick passes -1 as the type.
     */
    public interface ClickCallback {
        public void onItemClick(View view, int type);
    }
}
