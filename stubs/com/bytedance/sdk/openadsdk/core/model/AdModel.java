// Stands in for the Pangle SDK's ad model (com.bytedance.sdk.openadsdk.core.model), not in the project.
// An ad as the network describes it: the fields read from the ad's JSON (parseJson) and written back
// (toJson, how the model travels in an Intent). The network is absent (no fill), so no ad JSON ever arrives
// and a model keeps its defaults unless a caller parses one.
package com.bytedance.sdk.openadsdk.core.model;

import com.bykv.vk.openvk.component.video.api.media.VideoParams;
import com.bykv.vk.openvk.component.video.api.media.VideoRequest;
import com.bytedance.sdk.openadsdk.core.bidding.AdResponse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class AdModel {

    // Set by the click handler and the video controller while the ad shows.
    public boolean clicked;
    public long clickTimestamp;
    public long clickWallTime;
    public String extraTag;
    public long videoPosition;

    private int audioVolume = -1;
    private int adType;
    private int modelType;
    private String id;
    private String adId;
    private String requestId;
    private String trackingId;
    private String uniqueTag;
    private String meta;
    private String title;
    private String description;
    private String source;
    private String buttonText;
    private String landingPage;
    private String targetUrl;
    private String deepLinkUrl;
    private String appName;
    private String appVersion;
    private String appPackageName;
    private String price;
    private String errorMessage;
    private String playerTag;
    private String videoExtra;
    private String videoModel;
    private int creativeType;
    private int interactionType;
    private int adMode;
    private int clickMode;
    private int launchMode;
    private int specialViewClickMode;
    private int networkRequirement;
    private int cacheAdType;
    private int cacheType;
    private int orientation;
    private int renderMode;
    private int fitMode;
    private int scaleMode;
    private int videoScaleValue;
    private int videoConfig;
    private int rit;
    private int sequence;
    private int retryCount;
    private int duration;
    private int showInfo;
    private long createdTime;
    private int playOffset;
    private int templateType;
    private int endCardTemplate;
    private int layoutMode;
    private boolean skippable;
    private float progressPercent;
    private boolean interactive;
    private boolean rewardVideo;
    private boolean skipped;
    private boolean templateAd;
    private boolean dynamicAd;
    private boolean vastAd;
    private boolean customEndCard;
    private boolean playableLoading;
    private boolean omEnabled;
    private boolean trackingDisabled;
    private boolean eventTracker;
    private boolean alternateMode;
    private boolean viewability;
    private boolean buttonEnabled;
    private boolean autoReward;
    private boolean delayedReward;
    private boolean showRecorded;
    private JSONObject extras;
    private Map<String, Object> noticeInfo;
    private final List<String> clickUrls = new ArrayList<>();
    private final List<String> showUrls = new ArrayList<>();
    private final List<String> playStartTrackUrls = new ArrayList<>();
    private final List<AdExtraField> extraFields = new ArrayList<>();
    private AdExtraField icon;
    private AdExtraField imageInfo;
    private AdExtraField packageInfo;
    private AdExtraField videoFrameInfo;
    private VideoParams videoParams;
    private AdResponse adResponse;
    private AdSource adSource;
    private DeepLink deepLink;
    private AppInfo appInfo;
    private AppDetail appDetail;
    private TextInfo altTitleInfo;
    private TextInfo templateConfig;
    private ModeInfo clickStrategy;
    private ModeInfo splashInfo;
    private ModeInfo adInfo;
    private TextInfo preloadInfo;

    /** A model with no ad behind it is not valid: it names no ad id. */
    public static boolean isValid(AdModel model) {
        return model != null && model.adId != null && !model.adId.isEmpty();
    }

    public static boolean hasVideo(AdModel model) {
        return model != null && model.videoParams != null;
    }

    /** A request to play the ad's video, its file kept in dir. */
    public static VideoRequest createVideoRequest(String dir, AdModel model) {
        return new VideoRequest(dir, model == null ? null : model.getVideoParams());
    }

    public static boolean isDynamicAd(AdModel model) {
        return model != null && model.dynamicAd;
    }

    public static boolean isAlternateMode(AdModel model) {
        return model != null && model.alternateMode;
    }

    public static boolean supportsViewability(AdModel model) {
        return model != null && model.viewability;
    }

    /** A time the ad names in seconds; 0 when it names none or none readable. */
    public static long parseTimestamp(String value) {
        try {
            return value == null ? 0L : Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    public void recordShow() {
        showRecorded = true;
    }

    public boolean isShowRecorded() {
        return showRecorded;
    }

    public void setMeta(String meta) {
        this.meta = meta;
    }

    public int getShowInfo() {
        return showInfo;
    }

    public void updateShowInfo(int previous, int flag) {
        showInfo = previous | flag;
    }

    public int getAudioVolume() {
        return audioVolume;
    }

    public int getAdType() {
        return adType;
    }

    public int getModelType() {
        return modelType;
    }

    public String getId() {
        return id;
    }

    public String getAdId() {
        return adId;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getTrackingId() {
        return trackingId;
    }

    public String getUniqueTag() {
        return uniqueTag;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getSource() {
        return source;
    }

    public String getButtonText() {
        return buttonText;
    }

    public String getLandingPage() {
        return landingPage;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public String getDeepLinkUrl() {
        return deepLinkUrl;
    }

    public String getAppName() {
        return appName;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getAppPackageName() {
        return appPackageName;
    }

    public String getPrice() {
        return price;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getPlayerTag() {
        return playerTag;
    }

    public String getVideoExtra() {
        return videoExtra;
    }

    public String getVideoModel() {
        return videoModel;
    }

    public int getCreativeType() {
        return creativeType;
    }

    public int getInteractionType() {
        return interactionType;
    }

    public int getAdMode() {
        return adMode;
    }

    public int getClickMode() {
        return clickMode;
    }

    /** Whether a click may start the ad's app when it is installed; 0: it may not. */
    public int getLaunchMode() {
        return launchMode;
    }

    public int getSpecialViewClickMode() {
        return specialViewClickMode;
    }

    public int getNetworkRequirement() {
        return networkRequirement;
    }

    public int getCacheAdType() {
        return cacheAdType;
    }

    public int getCacheType() {
        return cacheType;
    }

    public int getOrientation() {
        return orientation;
    }

    public int getRenderMode() {
        return renderMode;
    }

    public int getFitMode() {
        return fitMode;
    }

    public int getScaleMode() {
        return scaleMode;
    }

    public int getVideoScaleValue() {
        return videoScaleValue;
    }

    public int getVideoConfig() {
        return videoConfig;
    }

    public int getRit() {
        return rit;
    }

    public int getSequence() {
        return sequence;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public int getDuration() {
        return duration;
    }

    public long getCreatedTime() {
        return createdTime;
    }

    public int getPlayOffset() {
        return playOffset;
    }

    /** The reward page's template: 1 image, 3 wide image, 5 landing page (see AbstractRewardPage.getEndCardUrl). */
    public int getTemplateType() {
        return templateType;
    }

    /** The end card layout: 3 wide image, 33 square image, any other vertical (RewardEndCardComponent). */
    public int getEndCardTemplate() {
        return endCardTemplate;
    }

    /** How the end card takes input: 2 interactive, so it has no skip or close button. */
    public int getLayoutMode() {
        return layoutMode;
    }

    public boolean isSkippable() {
        return skippable;
    }

    public float getProgressPercent() {
        return progressPercent;
    }

    public boolean isInteractive() {
        return interactive;
    }

    public boolean isRewardVideo() {
        return rewardVideo;
    }

    public boolean isSkipped() {
        return skipped;
    }

    public boolean isVastAd() {
        return vastAd;
    }

    public boolean isTemplateAd() {
        return templateAd;
    }

    public boolean isCustomEndCard() {
        return customEndCard;
    }

    public boolean hasPlayableLoading() {
        return playableLoading;
    }

    /** Whether the page's call-to-action button takes taps once the video ends. */
    public boolean isButtonEnabled() {
        return buttonEnabled;
    }

    /** Whether a playable's reward is given without the user acting on it. */
    public boolean isAutoReward() {
        return autoReward;
    }

    /** Whether a playable's reward is given a while after it starts. */
    public boolean isDelayedReward() {
        return delayedReward;
    }

    public boolean isOmEnabled() {
        return omEnabled;
    }

    public boolean isTrackingDisabled() {
        return trackingDisabled;
    }

    public boolean usesEventTracker() {
        return eventTracker;
    }

    /** The bid's notice entries (its type and the notice URL template); null when the ad names none. */
    public Map<String, Object> aj() {
        return noticeInfo;
    }

    public JSONObject getExtras() {
        return extras;
    }

    public List<String> getClickUrls() {
        return clickUrls;
    }

    public List<String> getShowUrls() {
        return showUrls;
    }

    public List<String> getPlayStartTrackUrls() {
        return playStartTrackUrls;
    }

    public List<AdExtraField> getExtraFields() {
        return extraFields;
    }

    public AdExtraField getIcon() {
        return icon;
    }

    public AdExtraField getImageInfo() {
        return imageInfo;
    }

    public AdExtraField getPackageInfo() {
        return packageInfo;
    }

    public AdExtraField getVideoFrameInfo() {
        return videoFrameInfo;
    }

    /** The ad's VAST response (its video's tracking events and companions); none unless the ad came as VAST. */
    public AdResponse getAdResponse() {
        return adResponse;
    }

    public VideoParams getVideoParams() {
        return videoParams;
    }

    public AdSource getAdSource() {
        return adSource;
    }

    public DeepLink getDeepLink() {
        return deepLink;
    }

    public AppInfo getAppInfo() {
        return appInfo;
    }

    public AppDetail getAppDetail() {
        return appDetail;
    }

    /** The app's store score, from its details; 0 when the ad names no app. */
    public double getScore() {
        return appDetail == null ? 0 : appDetail.score;
    }

    public int getCommentCount() {
        return appDetail == null ? 0 : appDetail.commentCount;
    }

    public TextInfo getAltTitleInfo() {
        return altTitleInfo;
    }

    public TextInfo getTemplateConfig() {
        return templateConfig;
    }

    public TextInfo getPreloadInfo() {
        return preloadInfo;
    }

    public ModeInfo getClickStrategy() {
        return clickStrategy;
    }

    public ModeInfo getSplashInfo() {
        return splashInfo;
    }

    public ModeInfo getAdInfo() {
        return adInfo;
    }

    /** Reads the ad's fields from its JSON; absent keys keep their defaults. */
    public void parseJson(JSONObject json) {
        if (json == null) return;
        audioVolume = json.optInt("audio_volume", audioVolume);
        adType = json.optInt("ad_type", adType);
        modelType = json.optInt("model_type", modelType);
        id = json.optString("id", id);
        adId = json.optString("ad_id", adId);
        requestId = json.optString("request_id", requestId);
        trackingId = json.optString("tracking_id", trackingId);
        uniqueTag = json.optString("unique_tag", uniqueTag);
        meta = json.optString("meta", meta);
        title = json.optString("title", title);
        description = json.optString("description", description);
        source = json.optString("source", source);
        buttonText = json.optString("button_text", buttonText);
        landingPage = json.optString("landing_page", landingPage);
        targetUrl = json.optString("target_url", targetUrl);
        deepLinkUrl = json.optString("deep_link_url", deepLinkUrl);
        appName = json.optString("app_name", appName);
        appVersion = json.optString("app_version", appVersion);
        appPackageName = json.optString("app_package_name", appPackageName);
        price = json.optString("price", price);
        errorMessage = json.optString("error_message", errorMessage);
        playerTag = json.optString("player_tag", playerTag);
        videoExtra = json.optString("video_extra", videoExtra);
        videoModel = json.optString("video_model", videoModel);
        creativeType = json.optInt("creative_type", creativeType);
        interactionType = json.optInt("interaction_type", interactionType);
        adMode = json.optInt("ad_mode", adMode);
        clickMode = json.optInt("click_mode", clickMode);
        launchMode = json.optInt("launch_mode", launchMode);
        specialViewClickMode = json.optInt("special_view_click_mode", specialViewClickMode);
        networkRequirement = json.optInt("network_requirement", networkRequirement);
        cacheAdType = json.optInt("cache_ad_type", cacheAdType);
        cacheType = json.optInt("cache_type", cacheType);
        orientation = json.optInt("orientation", orientation);
        renderMode = json.optInt("render_mode", renderMode);
        fitMode = json.optInt("fit_mode", fitMode);
        scaleMode = json.optInt("scale_mode", scaleMode);
        videoScaleValue = json.optInt("video_scale_value", videoScaleValue);
        videoConfig = json.optInt("video_config", videoConfig);
        rit = json.optInt("rit", rit);
        sequence = json.optInt("sequence", sequence);
        retryCount = json.optInt("retry_count", retryCount);
        duration = json.optInt("duration", duration);
        showInfo = json.optInt("show_info", showInfo);
        createdTime = json.optLong("created_time", createdTime);
        playOffset = json.optInt("play_offset", playOffset);
        templateType = json.optInt("template_type", templateType);
        endCardTemplate = json.optInt("end_card_template", endCardTemplate);
        layoutMode = json.optInt("layout_mode", layoutMode);
        skippable = json.optBoolean("skippable", skippable);
        progressPercent = (float) json.optDouble("progress_percent", progressPercent);
        interactive = json.optBoolean("interactive", interactive);
        rewardVideo = json.optBoolean("reward_video", rewardVideo);
        skipped = json.optBoolean("skipped", skipped);
        templateAd = json.optBoolean("template_ad", templateAd);
        dynamicAd = json.optBoolean("dynamic_ad", dynamicAd);
        vastAd = json.optBoolean("vast_ad", vastAd);
        customEndCard = json.optBoolean("custom_end_card", customEndCard);
        playableLoading = json.optBoolean("playable_loading", playableLoading);
        omEnabled = json.optBoolean("om_enabled", omEnabled);
        trackingDisabled = json.optBoolean("tracking_disabled", trackingDisabled);
        eventTracker = json.optBoolean("event_tracker", eventTracker);
        alternateMode = json.optBoolean("alternate_mode", alternateMode);
        viewability = json.optBoolean("viewability", viewability);
        buttonEnabled = json.optBoolean("button_enabled", buttonEnabled);
        autoReward = json.optBoolean("auto_reward", autoReward);
        delayedReward = json.optBoolean("delayed_reward", delayedReward);
        JSONObject extrasJson = json.optJSONObject("extras");
        if (extrasJson != null) extras = extrasJson;
        JSONObject noticeJson = json.optJSONObject("notice_info");
        if (noticeJson != null) {
            noticeInfo = new HashMap<>();
            for (Iterator<String> keys = noticeJson.keys(); keys.hasNext(); ) {
                String key = keys.next();
                noticeInfo.put(key, noticeJson.opt(key));
            }
        }
        readStrings(json.optJSONArray("click_urls"), clickUrls);
        readStrings(json.optJSONArray("show_urls"), showUrls);
        readStrings(json.optJSONArray("play_start_track_urls"), playStartTrackUrls);
        JSONObject video = json.optJSONObject("video");
        if (video != null) {
            videoParams = new VideoParams();
            videoParams.setUrl(video.optString("url", null));
            videoParams.setCoverUrl(video.optString("cover_url", null));
            videoParams.setWidth(video.optInt("width"));
            videoParams.setHeight(video.optInt("height"));
            videoParams.setSize(video.optLong("size"));
            videoParams.setRatio(video.optDouble("ratio", 0));
            videoParams.setDuration(video.optDouble("duration", 0));
            videoParams.setMd5(video.optString("md5", null));
        }
        adSource = AdSource.parse(json.optJSONObject("ad_source"));
        deepLink = DeepLink.parse(json.optJSONObject("deep_link"));
        appInfo = AppInfo.parse(json.optJSONObject("app_info"));
        appDetail = AppDetail.parse(json.optJSONObject("app_detail"));
        altTitleInfo = TextInfo.parse(json.optJSONObject("alt_title"));
        templateConfig = TextInfo.parse(json.optJSONObject("template_config"));
        preloadInfo = TextInfo.parse(json.optJSONObject("preload"));
        clickStrategy = ModeInfo.parse(json.optJSONObject("click_strategy"));
        splashInfo = ModeInfo.parse(json.optJSONObject("splash"));
        adInfo = ModeInfo.parse(json.optJSONObject("ad_info"));
        adResponse = AdResponse.parse(json.optJSONObject("ad_response"));
        if (adResponse != null) adResponse.setAdModel(this);
    }

    private static void readStrings(JSONArray array, List<String> into) {
        if (array == null) return;
        into.clear();
        for (int i = 0; i < array.length(); i++) {
            String value = array.optString(i, null);
            if (value != null) into.add(value);
        }
    }

    /** The model as JSON that parseJson reads back. */
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("audio_volume", audioVolume).put("ad_type", adType).put("model_type", modelType)
                    .put("id", id).put("ad_id", adId).put("request_id", requestId).put("tracking_id", trackingId)
                    .put("unique_tag", uniqueTag).put("meta", meta).put("title", title)
                    .put("description", description).put("source", source).put("button_text", buttonText)
                    .put("landing_page", landingPage).put("target_url", targetUrl)
                    .put("deep_link_url", deepLinkUrl).put("app_name", appName).put("app_version", appVersion)
                    .put("app_package_name", appPackageName).put("price", price)
                    .put("error_message", errorMessage).put("player_tag", playerTag)
                    .put("video_extra", videoExtra).put("video_model", videoModel)
                    .put("creative_type", creativeType).put("interaction_type", interactionType)
                    .put("ad_mode", adMode).put("click_mode", clickMode).put("launch_mode", launchMode)
                    .put("special_view_click_mode", specialViewClickMode)
                    .put("network_requirement", networkRequirement).put("cache_ad_type", cacheAdType)
                    .put("cache_type", cacheType).put("orientation", orientation).put("render_mode", renderMode)
                    .put("fit_mode", fitMode).put("scale_mode", scaleMode)
                    .put("video_scale_value", videoScaleValue).put("video_config", videoConfig).put("rit", rit)
                    .put("sequence", sequence).put("retry_count", retryCount).put("duration", duration)
                    .put("show_info", showInfo).put("created_time", createdTime).put("play_offset", playOffset)
                    .put("template_type", templateType).put("end_card_template", endCardTemplate)
                    .put("layout_mode", layoutMode).put("skippable", skippable)
                    .put("progress_percent", progressPercent).put("interactive", interactive)
                    .put("reward_video", rewardVideo).put("skipped", skipped).put("template_ad", templateAd)
                    .put("dynamic_ad", dynamicAd).put("vast_ad", vastAd).put("custom_end_card", customEndCard)
                    .put("playable_loading", playableLoading).put("om_enabled", omEnabled)
                    .put("tracking_disabled", trackingDisabled).put("event_tracker", eventTracker)
                    .put("alternate_mode", alternateMode).put("viewability", viewability).put("button_enabled", buttonEnabled)
                    .put("auto_reward", autoReward).put("delayed_reward", delayedReward)
                    .put("extras", extras).put("notice_info", noticeInfo == null ? null : new JSONObject(noticeInfo))
                    .put("click_urls", new JSONArray(clickUrls))
                    .put("show_urls", new JSONArray(showUrls))
                    .put("play_start_track_urls", new JSONArray(playStartTrackUrls));
            if (videoParams != null) {
                json.put("video", new JSONObject().put("url", videoParams.getUrl())
                        .put("cover_url", videoParams.getCoverUrl()).put("width", videoParams.getWidth())
                        .put("height", videoParams.getHeight()).put("size", videoParams.getSize())
                        .put("ratio", videoParams.getRatio()).put("md5", videoParams.getMd5()));
            }
            if (adSource != null) json.put("ad_source", adSource.toJson());
            if (deepLink != null) json.put("deep_link", deepLink.toJson());
            if (appInfo != null) json.put("app_info", appInfo.toJson());
            if (appDetail != null) json.put("app_detail", appDetail.toJson());
            if (altTitleInfo != null) json.put("alt_title", altTitleInfo.toJson());
            if (templateConfig != null) json.put("template_config", templateConfig.toJson());
            if (preloadInfo != null) json.put("preload", preloadInfo.toJson());
            if (clickStrategy != null) json.put("click_strategy", clickStrategy.toJson());
            if (splashInfo != null) json.put("splash", splashInfo.toJson());
            if (adInfo != null) json.put("ad_info", adInfo.toJson());
            if (adResponse != null) json.put("ad_response", adResponse.toJson());
        } catch (JSONException ignored) {
        }
        return json;
    }

    /** Where the ad's creative comes from: its id, url, code and play url. */
    public static class AdSource {
        private String id;
        private String url;
        private String code;
        private String playUrl;

        static AdSource parse(JSONObject json) {
            if (json == null) return null;
            AdSource s = new AdSource();
            s.id = json.optString("id", null);
            s.url = json.optString("url", null);
            s.code = json.optString("code", null);
            s.playUrl = json.optString("play_url", null);
            return s;
        }

        JSONObject toJson() throws JSONException {
            return new JSONObject().put("id", id).put("url", url).put("code", code).put("play_url", playUrl);
        }

        public String getId() {
            return id;
        }

        public String getUrl() {
            return url;
        }

        public String getCode() {
            return code;
        }

        public String getPlayUrl() {
            return playUrl;
        }
    }

    /** The app link an ad opens, and the page to open instead (when its fallback type is 1) if none can. */
    public static class DeepLink {
        private String url;
        private String fallbackUrl;
        private int fallbackType;

        static DeepLink parse(JSONObject json) {
            if (json == null) return null;
            DeepLink d = new DeepLink();
            d.url = json.optString("url", null);
            d.fallbackUrl = json.optString("fallback_url", null);
            d.fallbackType = json.optInt("fallback_type");
            return d;
        }

        JSONObject toJson() throws JSONException {
            return new JSONObject().put("url", url).put("fallback_url", fallbackUrl).put("fallback_type", fallbackType);
        }

        public String getUrl() {
            return url;
        }

        public String getFallbackUrl() {
            return fallbackUrl;
        }

        public int getFallbackType() {
            return fallbackType;
        }
    }

    /** The app an ad installs. */
    public static class AppInfo {
        private String appName;
        private String packageName;
        private String versionName;
        private String downloadUrl;
        private long appSize;

        static AppInfo parse(JSONObject json) {
            if (json == null) return null;
            AppInfo a = new AppInfo();
            a.appName = json.optString("app_name", null);
            a.packageName = json.optString("package_name", null);
            a.versionName = json.optString("version_name", null);
            a.downloadUrl = json.optString("download_url", null);
            a.appSize = json.optLong("app_size");
            return a;
        }

        JSONObject toJson() throws JSONException {
            return new JSONObject().put("app_name", appName).put("package_name", packageName)
                    .put("version_name", versionName).put("download_url", downloadUrl).put("app_size", appSize);
        }

        public String getAppName() {
            return appName;
        }

        public String getPackageName() {
            return packageName;
        }

        public String getVersionName() {
            return versionName;
        }

        /** Where the app is had: its store link. */
        public String getDownloadUrl() {
            return downloadUrl;
        }

        public long getAppSize() {
            return appSize;
        }
    }

    /** The app's store page: title, score, comments, downloads and its policy pages. */
    public static class AppDetail {
        private String title;
        private double score;
        private int commentCount;
        private int downloadCount = -1;
        private String privacyUrl;
        private String permissionUrl;

        static AppDetail parse(JSONObject json) {
            if (json == null) return null;
            AppDetail d = new AppDetail();
            d.title = json.optString("title", null);
            d.score = json.optDouble("score", 0);
            d.commentCount = json.optInt("comment_count");
            d.downloadCount = json.optInt("download_count", -1);
            d.privacyUrl = json.optString("privacy_url", null);
            d.permissionUrl = json.optString("permission_url", null);
            return d;
        }

        JSONObject toJson() throws JSONException {
            return new JSONObject().put("title", title).put("score", score).put("comment_count", commentCount)
                    .put("download_count", downloadCount).put("privacy_url", privacyUrl)
                    .put("permission_url", permissionUrl);
        }

        public String getTitle() {
            return title;
        }

        public double getScore() {
            return score;
        }

        public int getCommentCount() {
            return commentCount;
        }

        public int getDownloadCount() {
            return downloadCount;
        }

        public String getPrivacyUrl() {
            return privacyUrl;
        }

        public String getPermissionUrl() {
            return permissionUrl;
        }
    }

    /** A named piece of text: an alternate title, a template's JSON, a preload id. */
    public static class TextInfo {
        private String id;
        private String title;
        private String json;

        static TextInfo parse(JSONObject obj) {
            if (obj == null) return null;
            TextInfo t = new TextInfo();
            t.id = obj.optString("id", null);
            t.title = obj.optString("title", null);
            t.json = obj.optString("json", null);
            return t;
        }

        JSONObject toJson() throws JSONException {
            return new JSONObject().put("id", id).put("title", title).put("json", json);
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public String getJson() {
            return json;
        }
    }

    /** Modes the ad names: a click strategy, a splash source and cache type, a native ad type. */
    public static class ModeInfo {
        private int mode;
        private int sourceType;
        private int cacheType;
        private int nativeAdType;

        static ModeInfo parse(JSONObject json) {
            if (json == null) return null;
            ModeInfo m = new ModeInfo();
            m.mode = json.optInt("mode");
            m.sourceType = json.optInt("source_type");
            m.cacheType = json.optInt("cache_type");
            m.nativeAdType = json.optInt("native_ad_type");
            return m;
        }

        JSONObject toJson() throws JSONException {
            return new JSONObject().put("mode", mode).put("source_type", sourceType).put("cache_type", cacheType)
                    .put("native_ad_type", nativeAdType);
        }

        public int getMode() {
            return mode;
        }

        public int getSourceType() {
            return sourceType;
        }

        public int getCacheType() {
            return cacheType;
        }

        public int getNativeAdType() {
            return nativeAdType;
        }
    }
}
