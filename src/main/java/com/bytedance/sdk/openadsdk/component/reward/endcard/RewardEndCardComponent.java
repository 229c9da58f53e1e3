/*
 * Builds the end card shown after a rewarded video and attaches it to the container passed to
 * bindLayout. It picks one of six layouts from the current screen orientation and the ad's
 * template type, inflates it, and fills the image, icon, title, description, rating and
 * call-to-action views from the ad model. bindLayout fixes the order: chooseLayout assigns
 * rootView and the view fields first, then bindAdInfo reads those fields, skipping any that the
 * chosen layout left null. Content views share the ad click handling from bindClickListener, while
 * the media text view opens the ad in a website activity. bindPlayerState hides countdown, mute,
 * sound and dislike controls, and allows skip and close only when the ad's layout mode is not 2.
 */
package com.bytedance.sdk.openadsdk.component.reward.endcard;

import android.content.res.Configuration;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.applovin.exoplayer2.e.g.o_2;
import com.bytedance.sdk.component.image.CacheStrategy;
import com.bytedance.sdk.component.utils.Logger2;
import com.bytedance.sdk.component.utils.ResourceUtils;
import com.bytedance.sdk.openadsdk.activity.TTBaseVideoActivity;
import com.bytedance.sdk.openadsdk.activity.TTWebsiteActivity;
import com.bytedance.sdk.openadsdk.component.reward.bridge.RewardContext;
import com.bytedance.sdk.openadsdk.component.reward.view.RatioImageView;
import com.bytedance.sdk.openadsdk.core.AdSdkManager2;
import com.bytedance.sdk.openadsdk.core.click.AdClickHandler;
import com.bytedance.sdk.openadsdk.core.click.NativeClickListener;
import com.bytedance.sdk.openadsdk.core.model.AdExtraField;
import com.bytedance.sdk.openadsdk.core.model.AdModel;
import com.bytedance.sdk.openadsdk.core.model.AdModelUtils;
import com.bytedance.sdk.openadsdk.core.model.AdUtils;
import com.bytedance.sdk.openadsdk.core.widget.TTRatingBar2;
import com.bytedance.sdk.openadsdk.core.widget.TTRoundRectImageView;
import com.bytedance.sdk.openadsdk.deviceinfo.DeviceUtils;
import com.bytedance.sdk.openadsdk.deviceinfo.DisplayUtils;
import com.bytedance.sdk.openadsdk.image.ImageLoader;
import com.bytedance.sdk.openadsdk.image.ImageViewCallback;
import com.bytedance.sdk.openadsdk.net.ImageLoaderManager;
import com.com.bytedance.overseas.sdk.intent.AdClickAction;

import stringtable.StringDecoder;
import textutil.ToStringHelper;

import java.util.HashMap;
import java.util.List;

public class RewardEndCardComponent extends AbstractRewardPage {

  // 3 selects the wide-image layouts, 33 the square-image layouts, anything else the vertical ones
  private int templateType = 33;

  private View rootView;
  private boolean isLandscape;

  private RatioImageView ratioImageView;
  
  private TextView titleView;
  
  private TextView descView;
  
  private TextView ctaView;
  
  private TTRatingBar2 ratingBar;
  
  private TextView downloadView;
  
  private TTRoundRectImageView roundImageView;

  private String adTag;

  public RewardEndCardComponent(RewardContext context) {
    super(context);
    this.isLandscape = false;
    this.adTag = StringDecoder.decode("", "");
    // The value from the ad replaces the default of 33. isLandscape is set here but recomputed in
    // chooseLayout, so the layout follows the orientation at bind time rather than at
    // construction.
    templateType = adInfo.getEndCardTemplate();
    isLandscape = rewardController.activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
  }

  private void chooseLayout() {
    isLandscape = rewardController.activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    String tag = StringDecoder.decode("", "");
    StringBuilder builder = new StringBuilder();
    builder.append(StringDecoder.decode("", ""));
    // Logs the orientation flag and the template type under a tag decoded at run time.
    ToStringHelper.append(builder, isLandscape, "", "");
    Logger2.debug(tag, builder.append(templateType).toString());
    // Each orientation maps 3, 33 and every other value to its own layout method. For example,
    // templateType 33 in portrait goes to inflateSquareLayout, and 7 in landscape goes to
    // inflateVerticalLayout.
    if (isLandscape) {
      switch (templateType) {
        case 3:
          bindLandscapeViews();
          break;
        case 33:
          inflateLandscapeSquareLayout();
          break;
        default:
          inflateVerticalLayout();
          break;
      }
    } else {
      switch (templateType) {
        case 3:
          inflateLandscapeLayout();
          break;
        case 33:
          inflateSquareLayout();
          break;
        default:
          inflatePortraitLayout();
          break;
      }
    }
  }

  private void inflateLandscapeLayout() {
    int layoutId = ResourceUtils.getLayoutId(rewardController.activity, StringDecoder.decode("", ""));
    // With a null root the attach flag has no effect, so the view comes back unattached and
    // bindLayout adds it to the container later.
    rootView = LayoutInflater.from(rewardController.activity).inflate(layoutId, null, true);
    bindViews();
  }

  /**
   * Binds its views itself rather than through bindViews, because this layout also needs a
   * container view for width sizing and binds no rating bar.
   */
  private void bindLandscapeViews() {
    TTBaseVideoActivity videoActivity = rewardController.activity;
    int layoutId = ResourceUtils.getLayoutId(videoActivity, StringDecoder.decode("", ""));
    rootView = LayoutInflater.from(videoActivity).inflate(layoutId, null, true);

    ratioImageView = (RatioImageView) o_2.a("", "", videoActivity, rootView);
    roundImageView = (TTRoundRectImageView) o_2.a("", "", videoActivity, rootView);
    titleView = (TextView) o_2.a("", "", videoActivity, rootView);
    descView = (TextView) o_2.a("", "", videoActivity, rootView);
    ctaView = (TextView) o_2.a("", "", videoActivity, rootView);
    downloadView = (TextView) o_2.a("", "", videoActivity, rootView);
    TextView mediaView = (TextView) o_2.a("", "", videoActivity, rootView);
    View containerView = o_2.a("", "", videoActivity, rootView);

    bindClickListener(ratioImageView);
    bindClickListener(roundImageView);
    bindClickListener(titleView);
    bindClickListener(descView);
    bindClickListener(ctaView);
    bindClickListener(downloadView);

    mediaView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        try {
          TTWebsiteActivity.open(videoActivity, adInfo, getAdTag(RewardEndCardComponent.this));
        } catch (Throwable throwable) {
          throwable.printStackTrace();
        }
      }
    });

    // Posting defers the sizing until after a layout pass, so containerView.getWidth() returns a
    // measured width rather than 0. Example: an 800 px container gives mediaWidth 400, and at
    // density 3 minPx is 270. Since 400 ≥ 270, a 450 px download button is narrowed to 400. A 500
    // px container gives 250, which is below 270, so nothing changes.
    downloadView.post(new Runnable() {
      @Override
      public void run() {
        int mediaWidth = containerView.getWidth() / 2;
        float minDp = 90F;
        int minPx = DisplayUtils.dpToPx(AdSdkManager2.getContext(), minDp);
        if (mediaWidth >= minPx) {
          ViewGroup.LayoutParams params = getDownloadView(RewardEndCardComponent.this).getLayoutParams();
          int width = params.width;
          // Only an explicit pixel width is clamped; MATCH_PARENT (-1) and WRAP_CONTENT (-2) are
          // not positive and are left alone.
          if (width > 0) {
            params.width = Math.min(mediaWidth, width);
            getDownloadView(RewardEndCardComponent.this).setLayoutParams(params);
          }
        }
      }
    });
  }

  /**
   * Static accessors that the anonymous listeners and runnables use to reach instance fields.
   */
  public static String getAdTag(RewardEndCardComponent component) {
    return component.adTag;
  }

  public static TextView getDownloadView(RewardEndCardComponent component) {
    return component.downloadView;
  }

  private void inflateSquareLayout() {
    int layoutId = ResourceUtils.getLayoutId(rewardController.activity, StringDecoder.decode("", ""));
    rootView = LayoutInflater.from(rewardController.activity).inflate(layoutId, null, true);
    bindViews();
  }

  private void inflateVerticalLayout() {
    int layoutId = ResourceUtils.getLayoutId(rewardController.activity, StringDecoder.decode("", ""));
    rootView = LayoutInflater.from(rewardController.activity).inflate(layoutId, null, true);
    bindViews();
  }

  /**
   * Binds no ctaView or ratingBar, so on a first bind those stay null and refreshRating and
   * refreshCtaText return early.
   */
  private void inflatePortraitLayout() {
    TTBaseVideoActivity videoActivity = rewardController.activity;
    int layoutId = ResourceUtils.getLayoutId(videoActivity, StringDecoder.decode("", ""));
    rootView = LayoutInflater.from(videoActivity).inflate(layoutId, null, true);

    ratioImageView = (RatioImageView) o_2.a("", "", videoActivity, rootView);
    roundImageView = (TTRoundRectImageView) o_2.a("", "", videoActivity, rootView);
    titleView = (TextView) o_2.a("", "", videoActivity, rootView);
    descView = (TextView) o_2.a("", "", videoActivity, rootView);
    downloadView = (TextView) o_2.a("", "", videoActivity, rootView);
    TextView mediaView = (TextView) o_2.a("", "", videoActivity, rootView);

    bindClickListener(ratioImageView);
    bindClickListener(roundImageView);
    bindClickListener(titleView);
    bindClickListener(descView);
    bindClickListener(downloadView);

    mediaView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        try {
          TTWebsiteActivity.open(videoActivity, adInfo, getAdTag(RewardEndCardComponent.this));
        } catch (Throwable throwable) {
          throwable.printStackTrace();
        }
      }
    });
  }

  private void inflateLandscapeSquareLayout() {
    int layoutId = ResourceUtils.getLayoutId(rewardController.activity, StringDecoder.decode("", ""));
    rootView = LayoutInflater.from(rewardController.activity).inflate(layoutId, null, true);
    bindViews();
  }

  /**
   * Shared by the three layout methods that delegate here. It returns without binding anything if
   * inflation left rootView null.
   */
  private void bindViews() {
    if (rootView == null) {
      return;
    }
    TTBaseVideoActivity videoActivity = rewardController.activity;
    
    ratioImageView = (RatioImageView) o_2.a("", "", videoActivity, rootView);
    roundImageView = (TTRoundRectImageView) o_2.a("", "", videoActivity, rootView);
    titleView = (TextView) o_2.a("", "", videoActivity, rootView);
    descView = (TextView) o_2.a("", "", videoActivity, rootView);
    ctaView = (TextView) o_2.a("", "", videoActivity, rootView);
    ratingBar = (TTRatingBar2) o_2.a("", "", videoActivity, rootView);
    downloadView = (TextView) o_2.a("", "", videoActivity, rootView);
    TextView mediaView = (TextView) o_2.a("", "", videoActivity, rootView);

    bindClickListener(ratioImageView);
    bindClickListener(roundImageView);
    bindClickListener(titleView);
    bindClickListener(descView);
    bindClickListener(ctaView);
    bindClickListener(ratingBar);
    bindClickListener(downloadView);

    // The media view does not go through bindClickListener. A click opens the ad in
    // TTWebsiteActivity, and any failure is printed instead of propagating out of the click.
    mediaView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        try {
          TTWebsiteActivity.open(videoActivity, adInfo, getAdTag(RewardEndCardComponent.this));
        } catch (Throwable throwable) {
          throwable.printStackTrace();
        }
      }
    });
  }

  @Override
  public boolean isVideoComplete() {
    // Both this check and isInteractionDisabled reduce to the same layout-mode test.
    return isInteractiveAd();
  }

  @Override
  public boolean isInteractionDisabled() {
    return isInteractiveAd();
  }

  @Override
  public void bindLayout(FrameLayout container) {
    chooseLayout();
    bindAdInfo(adInfo);
    // rootView is non-null here because every branch of chooseLayout assigns it before bindAdInfo
    // runs.
    container.addView(rootView);
  }

  @Override
  public void bindPlayerState() {
    rewardView.setCountdownVisibility(View.GONE);
    rewardView.setMuteVisibility(View.GONE);
    buttonController.setSoundEnabled(false);
    buttonController.setDislikeEnabled(false);

    // Layout mode 2 disables skip and hides close outright. Other modes take skip from
    // isSkippable, show close, and refresh the buttons so the changes take effect.
    boolean isInteractive = adInfo.getLayoutMode() == 2;
    if (isInteractive) {
      buttonController.setSkipEnabled(false);
      rewardView.setCloseVisibility(View.GONE);
    } else {
      buttonController.setSkipEnabled(adInfo.isSkippable());
      rewardView.setCloseVisibility(View.VISIBLE);
      buttonController.refresh();
    }
  }

  private boolean isInteractiveAd() {
    // A missing ad model counts as non-interactive.
    if (adInfo == null) {
      return false;
    }
    return adInfo.getLayoutMode() == 2;
  }

  @Override
  public String getEndCardUrl() {
    // If both checks match, the landing-page check runs first and wins. Ads matching neither fall
    // back to the inherited URL.
    if (AdModelUtils.isLandingPageEndCard(adInfo)) {
      return StringDecoder.decode("", "");
    }

    if (AdModelUtils.isImageEndCard(adInfo)) {
      return StringDecoder.decode("", "");
    }
    return super.getEndCardUrl();
  }

  /**
   * True only for ads that are neither template nor dynamic and whose progress is exactly 100.0;
   * for example, 99.9 gives false.
   */
  public static boolean isSpecialAd(AdModel adModel) {
    return !adModel.isTemplateAd() && !AdModel.isDynamicAd(adModel)
            && adModel.getProgressPercent() == 100.0f;
  }

  private void refreshRating() {
    if (ratingBar == null) {
      return;
    }
    // Skipped when the chosen layout has no rating bar.
    DisplayUtils.bindRating(null, ratingBar, adInfo, rewardController.activity);
  }

  private void refreshCtaText() {
    if (ctaView == null || adInfo == null) {
      return;
    }
    DisplayUtils.setDownloadCount(ctaView, adInfo, rewardController.activity, StringDecoder.decode("", ""));
  }

  /**
   * Falls back in order: app name, then source, then title, then an empty string. For example,
   * with no app info, an empty source and title "X", the result is "X".
   */
  public String getTitleText(AdModel model) {
    if (model == null) {
      return "";
    }
    if (model.getAppInfo() != null && !TextUtils.isEmpty(model.getAppInfo().getAppName()) ) {
      return model.getAppInfo().getAppName();
    }

    if (!TextUtils.isEmpty(model.getSource())) {
      return model.getSource();
    }

    if (!TextUtils.isEmpty(model.getTitle())) {
      return model.getTitle();
    }
    return "";
  }

  /**
   * Prefers the title over the description, so when there is no app name or source, the title view
   * and this view show the same text.
   */
  public String getDescText(AdModel model) {
    if (model == null) {
      return "";
    }
    if (!TextUtils.isEmpty(model.getTitle())) {
      return model.getTitle();
    }

    if (!TextUtils.isEmpty(model.getDescription())) {
      return model.getDescription();
    }
    return "";
  }

  /**
   * Only the first extra field is used as the cover image. A null or empty list, or a null first
   * entry, leaves the image unloaded.
   */
  private void loadCoverImage(ImageView target) {
    if (adInfo == null) {
      return;
    }
    List<AdExtraField> extraList = adInfo.getExtraFields();
    if (extraList == null || extraList.size() <= 0) {
      return;
    }
    AdExtraField extraField = extraList.get(0);
    if (extraField == null) {
      return;
    }
    ImageLoader.requestModel(extraList.get(0))
            .cacheStrategy(CacheStrategy.AUTO)
            .into(ImageViewCallback.bind(adInfo, extraField.getUrl(), target));
  }

  public void bindClickListener(View target) {
    if (target == null || rewardController.activity == null || adInfo == null) {
      return;
    }
    // Reuses the inherited touchListener when one exists. Otherwise each call builds a new
    // AdClickHandler, so every bound view gets its own instance.
    NativeClickListener listener = touchListener;
    if (listener == null) {
      String tag = adTag;
      // The click handler receives both the tag and a code derived from it.
      int codeFromName = DeviceUtils.getCodeFromName(tag);
      listener = new AdClickHandler(rewardController.activity, adInfo, tag, codeFromName);
      listener.setOverseasListener(createBrowserController(adInfo));
      HashMap<String, Object> extraParams = new HashMap<>();
      boolean isPlayable = AdUtils.isPlayable(adInfo);
      // The extra parameter is 3 for playable ads and 1 for all others.
      if (isPlayable) {
        extraParams.put(StringDecoder.decode("", ""), 3);
      } else {
        extraParams.put(StringDecoder.decode("", ""), 1);
      }
      listener.setExtraParams(extraParams);
    }

    if (rewardController.activity != null) {
      listener.setActivity(rewardController.activity);
    }

    // The same listener is set for both touch and click, so it sees the touch events that precede
    // each click.
    target.setOnTouchListener(listener);
    target.setOnClickListener(listener);
  }

  private void bindAdInfo(AdModel model) {
    if (model == null) {
      return;
    }

    // The aspect ratio follows the same template groups as chooseLayout: 1.0 for 33, 1.91 for 3,
    // and 0.56 otherwise.
    if (ratioImageView != null) {
      if (templateType == 33) {
        ratioImageView.setRatio(1.0F);
      } else if (templateType == 3) {
        ratioImageView.setRatio(1.91F);
      } else {
        ratioImageView.setRatio(0.56F);
      }
      loadCoverImage(ratioImageView);
    }

    // The icon is requested only when the ad has an icon with a non-empty URL.
    if (roundImageView != null && adInfo.getIcon() != null && !TextUtils.isEmpty(adInfo.getIcon().getUrl())) {
      ImageLoaderManager.getInstance().loadImageByUrl(adInfo.getIcon().getUrl(), roundImageView, adInfo);
    }

    if (titleView != null) {
      titleView.setText(getTitleText(adInfo));
    }

    if (descView != null) {
      descView.setText(getDescText(adInfo));
    }

    refreshRating();
    refreshCtaText();
  }

  /**
   * Returns a separate click handler only for interaction type 4. For any other type it returns
   * null, and that null is passed to setOverseasListener.
   */
  private AdClickAction createBrowserController(AdModel adModel) {
    if (adModel.getInteractionType() == 4) {
      return new com.com.bytedance.overseas.sdk.intent.AdClickHandler(AdSdkManager2.getContext(), adModel, adTag);
    }
    return null;
  }
}
