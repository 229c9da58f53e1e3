/*
 * Handles a click on a native ad view. It stamps the click time on the ad model, reports it, and
 * sends the current video position to the ad response. It then either handles the click itself by
 * interaction type or passes it to the parent listener. It handles the click itself when
 * shouldTrackReport is false, when no matching clickable view is in the tree, or when interaction
 * is locked. In that case it builds click info from the touch coordinates, view references and
 * display densities, then opens the ad, a deep link or an app package. The setters change fields
 * that onClick reads, so they take effect on the next click.
 */
package com.bytedance.sdk.openadsdk.core.click;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.component.utils.Logger;
import com.bytedance.sdk.component.utils.NetworkUtils;
import com.bytedance.sdk.component.utils.ResourceUtils;
import com.bytedance.sdk.openadsdk.core.AdSdkManager2;
import com.bytedance.sdk.openadsdk.core.AdShowHelper;
import com.bytedance.sdk.openadsdk.core.model.AdModel;
import com.bytedance.sdk.openadsdk.core.model.AdUtils;
import com.bytedance.sdk.openadsdk.core.nativeexpress.NativeExpressView;
import com.bytedance.sdk.openadsdk.core.bidding.BaseAdResponse;
import com.bytedance.sdk.openadsdk.core.video.nativevideo.NativeVideoTsView;
import com.bytedance.sdk.openadsdk.report.AdEventReporter;
import com.bytedance.sdk.openadsdk.deviceinfo.DeviceUtils;
import com.bytedance.sdk.openadsdk.deviceinfo.DisplayUtils;
import com.com.bytedance.overseas.sdk.intent.LinkLauncher;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

import strings.StringDecoder;

public class AdClickHandler extends NativeClickListener {
	/**
	 * Held weakly so the handler does not keep the provider alive; once it is cleared, the
	 * position sent on click is 0.
	 */
	private WeakReference<VideoProgressProvider> videoProgressRef;
	/**
	 * Guards only some reports in the interaction type 2, 3 and 4 branches; the type 5 reports and
	 * the item callbacks run regardless.
	 */
	private boolean trackEnabled = true;
	/**
	 * Zero means not yet read; shouldTrackReport fills it from the ad model once, and nothing in
	 * this class resets it.
	 */
	private int cachedAdType;
	/**
	 * When true, the type 2 and 3 branch sends its first report even when nativeAd is null.
	 */
	private boolean forceSkipFlag = false;
	/**
	 * When true, onClick always uses its own dispatch and never reaches super.onClick.
	 */
	private boolean interactionLocked = false;

	// Looks for one of the known clickable ids in the view and its children
	private boolean isClickableTarget(View view) {
		// A NativeVideoTsView or a view with one of the listed ids matches at once; otherwise a
		// ViewGroup matches if any descendant does, and a plain view with no match gives false.
		boolean decision = false;
		if (view == null) return false;
		if (view instanceof NativeVideoTsView) {
			Logger.w(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
			decision = true;
		} else if (view.getId() == ResourceUtils.getId(context, StringDecoder.decode("", ""))
				|| view.getId() == ResourceUtils.getId(context, StringDecoder.decode("", ""))
				|| view.getId() == ResourceUtils.getId(context, StringDecoder.decode("", ""))
				|| view.getId() == ResourceUtils.getId(context, StringDecoder.decode("", ""))
				|| view.getId() == ResourceUtils.getId(context, StringDecoder.decode("", ""))) {
			Logger.w(android.support.v4.media.StringConcat.concat("", "",
					"", "",
					"", ""), StringDecoder.decode("", ""));
			decision = true;
		} else if (view.getId() == ResourceUtils.getId(context, StringDecoder.decode("", ""))
				|| view.getId() == ResourceUtils.getId(context, StringDecoder.decode("", ""))) {
			Logger.w(android.support.v4.media.StringConcat.concat("", "",
					"", "",
					"", ""), StringDecoder.decode("", ""));
			decision = true;
		} else if (view instanceof ViewGroup) {
			ViewGroup vg = (ViewGroup) view;
			// Recursion goes as deep as the view tree, and the break stops at the first matching
			// child.
			for (int i = 0; i < vg.getChildCount(); i++) {
				if (isClickableTarget(vg.getChildAt(i))) {
					decision = true;
					break;
				}
			}
		}
		return decision;
	}

	public AdClickHandler(Context context, AdModel adModel, String slotId, int adType) {
		super(context, adModel, slotId, adType);
	}

	/**
	 * Matches the slot id exactly against known ids and returns its mapped tag, or an empty string
	 * when none match; slotId must be non-null because equals is called on it.
	 */
	private String resolveTag(String slotId) {
		String out = "";
		if (slotId.equals(StringDecoder.decode("", ""))
				|| slotId.equals(StringDecoder.decode("", ""))) {
			out = StringDecoder.decode("", "");
		} else if (slotId.equals(StringDecoder.decode("", ""))) {
			out = StringDecoder.decode("", "");
		} else if (slotId.equals(StringDecoder.decode("", ""))) {
			out = StringDecoder.decode("", "");
		} else if (slotId.equals(StringDecoder.decode("", ""))) {
			out = StringDecoder.decode("", "");
		} else if (slotId.equals(StringDecoder.decode("", ""))) {
			out = StringDecoder.decode("", "");
		}
		return out;
	}

	private boolean isVideoAd() {
		return AdModel.isValid(adModel) && adModel.getAdMode() == 1;
	}

	private boolean isExpressView() {
		// True only for the express subclass, which makes shouldTrackReport return false.
		return this instanceof com.bytedance.sdk.openadsdk.core.nativeexpress.ExpressAdClickHandler;
	}

	/**
	 * Only a non-express handler with ad type 5 or 15 and cache type 1, 2 or 5 may pass clicks to
	 * the parent. For example, ad type 15 with cache type 2 gives true, while cache type 3 gives
	 * false.
	 */
	private boolean shouldTrackReport() {
		if (adModel == null) return false;
		if (isExpressView()) return false;
		if (adModel.getAdType() != 5 && adModel.getAdType() != 15) return false;
		if (cachedAdType == 0) cachedAdType = adModel.getCacheAdType();
		StringDecoder.decode("", "");
		StringDecoder.decode("", "");
		String overlayLabel = StringDecoder.decode("", "");
		// These three values feed only the debug log below; the decision re-evaluates the same
		// calls.
		boolean overlayShown = !isOverlayHidden();
		StringDecoder.decode("", "");
		String downloadLabel = StringDecoder.decode("", "");
		boolean downloadAllowed = isAutoDownloadAllowed();
		StringDecoder.decode("", "");
		String deepLinkLabel = StringDecoder.decode("", "");
		boolean noPendingDeepLink = !isPendingDeepLink();
		Logger.d(StringDecoder.decode("", ""), overlayLabel + overlayShown + downloadLabel + downloadAllowed
				+ deepLinkLabel + noPendingDeepLink);
		// Cache type 5 is excluded only for a video ad with auto download allowed, the overlay
		// shown and no pending deep link; both hooks return false in this class, so video mode and
		// network decide it.
		if (cachedAdType == 5 && isVideoAd() && isAutoDownloadAllowed() && !isOverlayHidden() && !isPendingDeepLink()) {
			return false;
		}
		return cachedAdType == 1 || cachedAdType == 2 || cachedAdType == 5;
	}

	@Override
	public void onClick(View view, float downX, float downY, float upX, float upY,
							  SparseArray<BaseClickListener.TouchCallback> touch,
							  boolean isDirectClick) {
		// If the express path takes the click, nothing below runs, including the timestamps.
		if (tryExpressClick(view, 2, downX, downY, upX, upY, touch, isDirectClick)) return;
		adModel.clicked = true;
		// The monotonic clock is for measuring intervals, and the wall clock is for reported
		// times.
		adModel.clickTimestamp = SystemClock.elapsedRealtime();
		adModel.clickWallTime = System.currentTimeMillis();
		if (adModel != null && AdModel.isValid(adModel)) {
			AdEventReporter.reportNamedValue(adModel, slotId, adModel.extraTag);
		}
		if (adModel != null && adModel.isInteractive()) {
			String tag = StringDecoder.decode("", "");
			if (view != null) {
				// The clicked view may carry its own click tag
				Object tObj = view.getTag(570425345);
				// Only a String tag replaces the default; a tag of any other type is ignored.
				if (tObj instanceof String) tag = (String) tObj;
			}
			adModel.getAdResponse().setTextMode(tag);
			// The handler tag is set only while empty, so the first click's tag stays for later
			// click info.
			if (TextUtils.isEmpty(getTag())) setTag(tag);
			long pos = 0L;
			// The position stays 0 when no provider was set or it has been cleared.
			if (videoProgressRef != null && videoProgressRef.get() != null) {
				pos = videoProgressRef.get().getVideoProgress();
			}
			StringDecoder.decode("", "");
			// A tag equal to the decoded value sends the position to the timed response, if
			// present; any other tag reports a resume at that position on the meta.
			if (StringDecoder.decode("", "").equals(tag)) {
				if (adModel.getAdResponse().getTimedResponse() != null) {
					BaseAdResponse response = adModel.getAdResponse().getTimedResponse();
					response.trackImpression(pos);
				}
			} else if (!StringDecoder.decode("", "").equals(tag)) {
				adModel.getAdResponse().getMeta().reportResume(pos);
			} else {
				if (adModel.getAdResponse().getBaseResponse() != null) {
					BaseAdResponse response = adModel.getAdResponse().getBaseResponse();
					response.trackImpression(pos);
				}
			}
		}
		// Passing to super.onClick below needs all three checks to allow it; failing any one uses
		// the dispatch in this block.
		if (!shouldTrackReport() || !isClickableTarget(view) || interactionLocked) {
			StringDecoder.decode("", "");
			StringDecoder.decode("", "");
			StringDecoder.decode("", "");
			Logger.d(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
			// Falls back to the SDK-wide context; with neither, the click is dropped without any
			// report.
			if (context == null) context = AdSdkManager2.getContext();
			if (context == null) return;
			if (!shouldHandleClick(view, isDirectClick)) return;
			JSONObject extra = NativeExpressView.getTouchJson(view);
			int elementId = -1;
			// Touch info, when present, replaces the touch JSON and supplies the element id;
			// otherwise the id stays -1.
			if (touchInfo != null) {
				elementId = touchInfo.buttonClickId;
				extra = touchInfo.extra;
			}
			long down = x;
			long up = y;
			// The weak references take priority; only when unset do the content and activity views
			// fill in.
			View anchor = primaryView != null ? (View) primaryView.get() : getContentView();
			View decor = secondaryView != null ? (View) secondaryView.get() : getActivityView();
			clickInfo = buildClickInfo(downX, downY, upX, upY, touch, down, up, anchor, decor, getTag(),
					DisplayUtils.getDensity(context),
					DisplayUtils.getDensityDpi(context),
					DisplayUtils.getScaledDensity(context),
					elementId, extra);
			int interact = adModel.getInteractionType();
			if (interact == 2 || interact == 3) {
				if (interact == 3) {
					String deep = adModel.getDeepLinkUrl();
					if (!TextUtils.isEmpty(deep)) {
						StringDecoder.decode("", "");
						if (deep.contains(StringDecoder.decode("", ""))) {
							// The target is the text from 4 characters past where the marker
							// starts.
							String target = deep.substring(deep.indexOf(StringDecoder.decode("", "")) + 4);
							// A successful launch reports, fires the callback and returns,
							// skipping the normal open; a failure falls through to it.
							if (LinkLauncher.tryOpenLinks(context, deep, target)) {
								if (trackEnabled) {
									StringDecoder.decode("", "");
									AdEventReporter.reportFullEvent(context, StringDecoder.decode("", ""),
											adModel, clickInfo, slotId, true, extraParams, isDirectClick ? 1 : 2);
								}
								if (clickCallback != null) clickCallback.onItemClick(view, interact);
								return;
							}
						}
					}
				}
				if (nativeAd != null || forceSkipFlag) {
					StringDecoder.decode("", "");
					AdEventReporter.reportFullEvent(context, StringDecoder.decode("", ""),
							adModel, clickInfo, slotId, true, extraParams, isDirectClick ? 1 : 2);
				}
				try {
					// Since && binds tighter than ||, a NativeVideoTsView sets the flag even
					// without the id check.
					if (view != null && view.getId() == ResourceUtils.getId(context, StringDecoder.decode("", ""))
							|| view instanceof NativeVideoTsView) {
						AdShowHelper.setTaggedClick(true);
					} else {
						Context appContext = AdSdkManager2.getContext();
						StringDecoder.decode("", "");
						// A null view, a missing tag or a non-Boolean tag throws here, and the
						// catch leaves the flag unset.
						if ((boolean) view.getTag(ResourceUtils.getId(appContext, StringDecoder.decode("", "")))) {
							AdShowHelper.setTaggedClick(true);
						}
					}
				} catch (Exception e) {
					// The view may be missing or carry no boolean tag
				}
				boolean ok = AdShowHelper.handleClick(context, adModel, sourceType, nativeAd, pangleAd, slotId, overseasListener, true);
				// Reset right after, so the flag applies only to this one handleClick call.
				AdShowHelper.setTaggedClick(false);
				if (trackEnabled) {
					StringDecoder.decode("", "");
					AdEventReporter.reportFullEvent(context, StringDecoder.decode("", ""),
							adModel, clickInfo, slotId, ok, extraParams, isDirectClick ? 1 : 2);
				}
			} else if (interact == 4) {
				// If neither the native path nor the overseas listener applies, nothing opens and
				// nothing is reported, but the callback below still gets 4.
				boolean ok = true;
				if (AdUtils.isPagNative(adModel) && (nativeAd != null || pangleAd != null)) {
					ok = AdShowHelper.handleClick(context, adModel, sourceType, nativeAd, pangleAd, slotId, overseasListener, true);
					if (trackEnabled) {
						StringDecoder.decode("", "");
						AdEventReporter.reportFullEvent(context, StringDecoder.decode("", ""),
								adModel, clickInfo, slotId, ok, extraParams, isDirectClick ? 1 : 2);
					}
				} else {
					if (overseasListener != null) {
						overseasListener.perform();
						ok = true;
						if (trackEnabled) {
							StringDecoder.decode("", "");
							AdEventReporter.reportFullEvent(context, StringDecoder.decode("", ""),
									adModel, clickInfo, slotId, ok, extraParams, isDirectClick ? 1 : 2);
						}
					}
				}
			} else if (interact == 5) {
				// The extra report under the mapped tag is sent only for slot ids that resolveTag
				// knows.
				String mapped = resolveTag(slotId);
				if (!TextUtils.isEmpty(mapped)) {
					StringDecoder.decode("", "");
					AdEventReporter.reportFullEvent(context, StringDecoder.decode("", ""),
							adModel, clickInfo, mapped, true, extraParams, isDirectClick ? 1 : 2);
				}
				// The launch result is reported regardless of trackEnabled, and the method returns
				// before the shared callback.
				boolean launched = DeviceUtils.launchUri(view.getContext(), adModel.getAppPackageName());
				StringDecoder.decode("", "");
				AdEventReporter.reportFullEvent(context, StringDecoder.decode("", ""),
						adModel, clickInfo, slotId, launched, extraParams, isDirectClick ? 1 : 2);
				if (clickCallback != null) clickCallback.onItemClick(view, interact);
				return;
			} else {
				// Unknown interaction types reach the callback as -1.
				interact = -1;
			}
			if (clickCallback != null) clickCallback.onItemClick(view, interact);
			return;
		}
		Logger.d(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
		super.onClick(view, downX, downY, upX, upY, touch, isDirectClick);
	}

	public void setVideoProgressProvider(VideoProgressProvider p) {
		// A null provider still makes a reference, and its empty get leaves the position at 0.
		videoProgressRef = new WeakReference<>(p);
	}

	public void setTrackEnabled(boolean value) {
		trackEnabled = value;
	}

	/**
	 * The settings map the ad's network requirement to a policy. Policy 1 accepts one network
	 * check, 2 accepts three, 5 accepts two, and 3 refuses all. Any other policy, or a null model,
	 * allows. For example, policy 3 gives false on every network.
	 */
	public boolean isAutoDownloadAllowed() {
		if(adModel == null) return true;
		int requirement = adModel.getNetworkRequirement();
		int mapped = AdSdkManager2.getSettings().resolveNetworkType(requirement);
		int networkType = NetworkUtils.getNetworkType(AdSdkManager2.getContext());
		boolean allowed = true;
		switch (mapped) {
			case 1:
				allowed = DeviceUtils.isCodeFour(networkType);
				break;
			case 2:
				allowed = DeviceUtils.isCodeFive(networkType) || DeviceUtils.isCodeFour(networkType) || DeviceUtils.isCodeSix(networkType);
				break;
			case 3:
				allowed = false;
				break;
			case 5:
				allowed = DeviceUtils.isCodeFour(networkType) || DeviceUtils.isCodeSix(networkType);
				break;
		}
		return allowed;
	}

	public void setForceSkip(boolean value) {
		forceSkipFlag = value;
	}

	/**
	 * Returns false in this class; shouldTrackReport reads it to decide the cache type 5 case.
	 */
	public boolean isOverlayHidden() {
		return false;
	}

	public void setInteractionLocked(boolean value) {
		interactionLocked = value;
	}

	/**
	 * Supplies the playback position sent to the impression and resume reports on click.
	 */
	public interface VideoProgressProvider {
		long getVideoProgress();
	}

	/**
	 * Returns false in this class; shouldTrackReport reads it together with isOverlayHidden.
	 */
	public boolean isPendingDeepLink() {
		return false;
	}
}
