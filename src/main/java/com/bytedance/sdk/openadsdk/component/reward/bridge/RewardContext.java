package com.bytedance.sdk.openadsdk.component.reward.bridge;

import android.content.Context;
import android.widget.PopupWindow;

import com.bytedance.sdk.component.utils.MessageHandler;
import com.bytedance.sdk.openadsdk.activity.TTBaseVideoActivity;
import com.bytedance.sdk.openadsdk.common.EndCardView;
import com.bytedance.sdk.openadsdk.component.reward.view.RewardViewAdapter;
import com.bytedance.sdk.openadsdk.core.model.AdModel;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * What a reward video page shares with its helpers: the page, the ad it shows and the ad slot it was asked for, its end
 * card, its video's state and what it restores from its launch intent or saved state (RewardIntentHelper); the page's
 * parts (views, buttons, video, playable, touch handling) and the flags they share while the page shows.
 */
public class RewardContext {

    public final TTBaseVideoActivity activity;
    public final Context context;
    public final AdModel adModel;
    public final String slotId;
    public final EndCardWebController videoController;
    public final RewardVideoState videoState = new RewardVideoState();
    public String requestId;
    public String extraData;
    // The page's parts and marks that its click handling and show reports (RewardClickHandler) use
    public RewardClickViews clickViews;
    public RewardClickTarget clickTarget;
    public RewardBarInfo rewardBarInfo;
    public RewardStatsInfo statsInfo;
    public long playStartTime;
    public final AtomicBoolean showReported = new AtomicBoolean(false);
    public final AtomicBoolean viewReported = new AtomicBoolean(false);
    public boolean landscape;
    public Double rewardAmount;
    public boolean replayEnabled;
    public boolean endCardShown;

    public RewardViewAdapter rewardViewAdapter;
    public RewardButtonController buttonController;
    public RewardVideoController rewardVideo;
    public PlayableController playableController;
    public RewardTouchHandler touchHelper;
    public RewardBar rewardBar;
    public RewardInfoBar infoBar;
    public EndCardView endCardView;
    public PopupWindow tipView;
    public final RewardStatsReporter statsReporter = new RewardStatsReporter();
    public final RewardDurationTracker durationTracker = new RewardDurationTracker();
    public String pageUrl;
    public int sourceType;
    public float videoWidth;
    public float videoHeight;
    public float rewardPercent;
    public boolean isFullScreen;
    public boolean isClosed;
    public boolean isPageVisible;
    public boolean isRunning;
    public boolean rewardEnabled;
    public final AtomicBoolean wasPaused = new AtomicBoolean(false);
    public final AtomicBoolean endFlag = new AtomicBoolean(false);
    public final AtomicBoolean skipped = new AtomicBoolean(false);

    // What the page's bar, playable, web page and video helpers share (RewardBarController, PlayableController,
    // RewardWebPageController, RewardVideoController).
    public PlayableEndCardHolder endCardHolder;
    public PlayableHelper playableHelper;
    public RewardTopBarController topBarController;
    public final PlayStateListenerManager listenerManager = new PlayStateListenerManager();
    public RewardVideoCallback videoCallback;
    public MessageHandler handler;
    public int width;
    public int height;
    public int mode;
    public int templateMode;
    public boolean showBars;
    public boolean autoReward;
    public boolean isMuted;
    public boolean muteSyncEnabled;
    public boolean muteStart;
    public boolean timeoutEnabled;
    public final AtomicBoolean closed = new AtomicBoolean(false);
    public final AtomicBoolean expressRendered = new AtomicBoolean(false);
    public final AtomicBoolean playableStarted = new AtomicBoolean(false);
    public final AtomicBoolean finished = new AtomicBoolean(false);

    public RewardContext(TTBaseVideoActivity activity, AdModel adModel, String slotId) {
        this.activity = activity;
        this.context = activity;
        this.videoController = new EndCardWebController(activity);
        this.adModel = adModel;
        this.slotId = slotId;
    }

    public void setEndCardShown(boolean endCardShown) {
        this.endCardShown = endCardShown;
    }
}
