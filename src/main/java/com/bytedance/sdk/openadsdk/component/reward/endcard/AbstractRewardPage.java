/*
 * Runs a reward ad page on top of the shared rewardController: it builds and sizes the reward bar,
 * video, playable, button and end card views, handles resume, pause and stop, and reacts to timed
 * handler messages. refreshLayout lays the views out, and initContainer adds the end card only
 * when rewardController.isClosed is set. startReward prepares and loads the web view, then shows
 * the bar and ends with loadAdInfo and bindPlayerState. Subclasses decide completion and whether
 * interaction is disabled, which onVideoStop and handleClose consult. handleMessage runs a
 * self-reposting countdown (message 900) and a playback reset (message 300), which cancelTimers
 * and handleClose remove.
 */
package com.bytedance.sdk.openadsdk.component.reward.endcard;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bytedance.sdk.component.utils.ResourceUtils;
import com.bytedance.sdk.component.utils.MessageHandler;
import com.bytedance.sdk.component.utils.Logger2;
import com.bytedance.sdk.component.widget.SSWebView;
import com.bytedance.sdk.openadsdk.common.EndCardView;
import com.bytedance.sdk.openadsdk.core.model.AdModelUtils;
import com.bytedance.sdk.openadsdk.core.model.AdUtils;
import com.bytedance.sdk.openadsdk.core.AdSdkManager2;
import com.bytedance.sdk.openadsdk.core.video.controller.VideoAdHost;
import com.bytedance.sdk.openadsdk.core.widget.RewardDialog;
import com.bytedance.sdk.openadsdk.deviceinfo.DisplayUtils;
import com.bytedance.sdk.openadsdk.jslistener.JsListener;
import com.bytedance.sdk.openadsdk.report.AdEventReporter;
import com.bytedance.sdk.openadsdk.core.click.PlayableTouchListener;
import com.bytedance.sdk.openadsdk.core.bidding.request.EventSink;
import com.bytedance.sdk.openadsdk.component.reward.bridge.RewardContext;

import helper.ToStringHelper;

import java.util.HashMap;

/**
 * Fields used here but not declared, such as adInfo, rewardState and handler, come from
 * RewardBarController; all view and player state lives on rewardController.
 */
public abstract class AbstractRewardPage extends RewardBarController {
    public String pageUrl;
    public LinearLayout container;
    /**
     * Null until loadAdInfo runs near the end of startReward.
     */
    public PlayableTouchListener touchListener;
    /**
     * Only read by dismissDialog here; it is assigned outside this class.
     */
    public RewardDialog dialog;

    /**
     * The base createCallback returns null, so any caller must handle a missing callback.
     */
    public interface Callback {
        void onResult(boolean isSuccess);
    }

    public AbstractRewardPage(RewardContext context) {
        super(context);
    }

    public abstract void bindLayout(FrameLayout layout);

    /**
     * A true result keeps onVideoStop from notifying a stop and is passed to updateBottomBar by
     * startReward.
     */
    public abstract boolean isVideoComplete();

    /**
     * When true, handleClose takes the playback reset path instead of dispatching a close.
     */
    public abstract boolean isInteractionDisabled();

    /**
     * Called as the last step of startReward, after touchListener has been loaded.
     */
    public abstract void bindPlayerState();

    /**
     * Returns a decoded constant and logs it before returning.
     */
    public String getWebUrl() {
        String url = StringTable.StringDecoder.decode("", "");
        Logger2.d(StringTable.StringDecoder.decode("", ""),
                StringTable.StringDecoder.decode("", "") + url);
        return url;
    }

    public String getPageName() {
        return StringTable.StringDecoder.decode("", "");
    }

    @Override
    public void bindPlayer(VideoAdHost player, MessageHandler messageHandler) {
        super.bindPlayer(player, messageHandler);
        if (rewardController.activity.shouldHideWebView()) {
            rewardController.videoController.setWebViewVisible(false);
        }
        // The home watcher is registered only for video models; onVideoStop unregisters it.
        if (AdUtils.isVideoModel(rewardController.adModel)) {
            rewardController.playableController.registerHomeWatcher();
        }
    }

    public void onEndCardShow() { }

    public void loadAdInfo() {
        touchListener = rewardController.touchHelper.getTouchListener();
    }

    /**
     * Template type 5 replaces the decoded URL with an empty string; every other type keeps the
     * decoded value.
     */
    public String getDefaultUrl() {
        String url = StringTable.StringDecoder.decode("", "");
        if (adInfo.getTemplateType() == 5) {
            url = "";
        }
        Logger2.d(StringTable.StringDecoder.decode("", ""),
                StringTable.StringDecoder.decode("", "") + url);
        return url;
    }

    /**
     * Chooses the URL by template type: type 1 changes it only when the model is not a video
     * model, types 3 and 5 always change it, and any other type keeps the default. The result is
     * logged together with the type.
     */
    public String getEndCardUrl() {
        String url = StringTable.StringDecoder.decode("", "");
        int adInfo2 = adInfo.getTemplateType();
        switch (adInfo2) {
            case 1:
                if (!AdUtils.isVideoModel(adInfo)) {
                    url = StringTable.StringDecoder.decode("", "");
                }
                break;
            case 3:
                url = StringTable.StringDecoder.decode("", "");
                break;
            case 5:
                url = StringTable.StringDecoder.decode("", "");
                break;
        }
        Logger2.d(StringTable.StringDecoder.decode("", ""),
                StringTable.StringDecoder.decode("", "") + url +
                        StringTable.StringDecoder.decode("", "") + adInfo2);
        return url;
    }

    /**
     * Uses 100 dp by default and 20 dp for template type 1 without a video model, then converts
     * the value to pixels for the controller's context.
     */
    public int getProgressLimit() {
        float progressValue = 100;
        if (adInfo.getTemplateType() == 1
                && !AdUtils.isVideoModel(adInfo)) {
            progressValue = 20.0f;
        }
        return (int) DisplayUtils.dpToPx(rewardController.context, progressValue);
    }

    /**
     * Binds the view adapter and sets its progress limit before the reward bar, video, playable
     * and button controllers initialise, so they start from the bound ad data.
     */
    public void refreshLayout() {
        rewardController.statsReporter.setLandscape(rewardController.isFullScreen);
        rewardController.rewardViewAdapter.bind(adInfo, rewardController.pageUrl, rewardController.sourceType);
        rewardController.rewardViewAdapter.setProgressLimit(getProgressLimit());
        rewardController.rewardBar.init();
        // A skipped model gets no end card container and no video controller init.
        if (!rewardController.adModel.isSkipped()) {
            if (rewardController.isClosed) {
                initContainer();
            }
            rewardController.videoController.init();
        }
        rewardController.playableController.initPlayable();
        rewardController.buttonController.init();
        // Playable ads get black web and background views; for video models the web view is then
        // hidden behind the visible background.
        if (AdUtils.isPlayable(rewardController.adModel)) {
            rewardController.videoController.getWebView().setBackgroundColor(Color.BLACK);
            rewardController.videoController.getBackgroundView().setBackgroundColor(Color.BLACK);
            rewardController.buttonController.setPlayableMode(true);

            if (AdUtils.isVideoModel(rewardController.adModel)) {
                rewardController.rewardViewAdapter.applyLayout();
                DisplayUtils.setVisibilitySafe(rewardController.videoController.getWebView(), View.INVISIBLE);
                DisplayUtils.setVisibilitySafe(rewardController.videoController.getBackgroundView(), View.VISIBLE);
            }
        }
        // End-card-only and playable-only models stop here, so they are never given a video size
        // or shown the video or info bar.
        if (AdModelUtils.isEndCardOnly(rewardController.adModel) ||
                AdModelUtils.isPlayableOnly(rewardController.adModel)) {
            return;
        }

        rewardController.rewardViewAdapter.setVideoSize((int) DisplayUtils.dpToPx(rewardController.context, rewardController.videoWidth),
                (int) DisplayUtils.dpToPx(rewardController.context, rewardController.videoHeight));

        // Video models show the web view and reset the bar views with all flags false; other
        // models may show the skip button and always show the info bar.
        if (AdUtils.isVideoModel(rewardController.adModel)) {
            rewardController.videoController.setWebViewVisible(true);
            rewardController.videoController.show();
            updateVideoState(false, false, false);
        } else {
            if (rewardController.activity.shouldShowSkip()) {
                rewardController.rewardViewAdapter.setSkipVisibility(View.VISIBLE);
            }
            rewardController.infoBar.show();
        }
    }

    /**
     * Looks the container up by resource id in the activity and hides it, so the activity layout
     * must already be set; a null result makes addView throw. The new end card is added to fill
     * the container and is handed to the video controller.
     */
    public void initContainer() {
        container = rewardController.activity.findViewById(ResourceUtils.getId(rewardController.activity.getApplicationContext(),
                StringTable.StringDecoder.decode("", "")));
        DisplayUtils.setVisibilitySafe(container, View.GONE);

        rewardController.endCardView = new EndCardView(rewardController.activity, rewardController.adModel,
                StringTable.StringDecoder.decode("", "")
        );
        // Tapping the end card action clicks the skip button, so both share one skip path.
        rewardController.endCardView.getActionView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rewardController.rewardViewAdapter.getSkipButton().performClick();
            }
        });

        container.addView(rewardController.endCardView.getRootLayout(), new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        rewardController.videoController.setEndCardView(rewardController.endCardView);
    }

    /**
     * A null dialog or one that is not showing is left alone.
     */
    public void dismissDialog() {
        Dialog dialog = this.dialog;
        if (dialog != null && dialog.isShowing()) {
            this.dialog.dismiss();
        }
    }

    /**
     * Shows the close button and makes the close control visible; it does nothing once isClosed is
     * set. Called for message 600 and when the countdown reaches zero.
     */
    public void pausePlayback() {
        if (rewardController.isClosed) {
            return;
        }
        rewardController.buttonController.showCloseButton();
        rewardController.rewardViewAdapter.setCloseVisibility(View.VISIBLE);
    }

    /**
     * A null controller makes this a no-op. The player resumes only while the closed flag is
     * clear; pending message 300 resets are then cancelled before the video controller is told
     * about the resume.
     */
    public void onResume() {
        if (rewardController == null) {
            return;
        }
        if (rewardController.rewardViewAdapter != null) {
            rewardController.rewardViewAdapter.onPageResume();
        }
        rewardController.isPageVisible = false;
        String tag = StringTable.StringDecoder.decode("", "");
        StringBuilder builder = new StringBuilder();
        builder.append(StringTable.StringDecoder.decode("", ""));
        ToStringHelper.appendValue(builder, rewardController.isPageVisible, "", "");
        Logger2.d(tag, builder.append(rewardController.isRunning).toString());
        if (!rewardController.closed.get()) {
            rewardController.rewardVideo.resumePlayer();
        }
        cancelTimers();
        rewardController.videoController.onPageResume();
    }

    /**
     * Pauses the adapter and the video controller; if the page is running, the duration tracker is
     * finished on the UI thread, and only when its start time is above zero, so a tracker that
     * never started is left alone.
     */
    public void onPause() {
        if (rewardController == null) {
            return;
        }
        if (rewardController.rewardViewAdapter != null) {
            rewardController.rewardViewAdapter.onPagePause();
        }
        String tag = StringTable.StringDecoder.decode("", "");
        StringBuilder builder = new StringBuilder();
        builder.append(StringTable.StringDecoder.decode("", ""));
        ToStringHelper.appendValue(builder, rewardController.isRunning, "", "");
        Logger2.d(tag, builder.append(rewardController.durationTracker.getStartTime())
                .append(StringTable.StringDecoder.decode("", ""))
                .append(rewardController.durationTracker.getTotalDuration()).toString());
        rewardController.videoController.onPagePause();
        if (rewardController.isRunning) {
            rewardController.activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (rewardController.durationTracker.getStartTime() > 0) {
                        rewardController.durationTracker.finish(false);
                    }
                }
            });
        }
    }

    /**
     * Tears playback down in order: tip dismissed, adapter stopped, video released with stats,
     * then the controllers, tracker, home watcher, adapter and reward bar are released.
     */
    public void onVideoStop() {
        Log.d(StringTable.StringDecoder.decode("", ""),
                StringTable.StringDecoder.decode("", ""));
        if (rewardController.tipView != null) {
            rewardController.tipView.dismiss();
        }
        if (rewardController.rewardViewAdapter != null) {
            rewardController.rewardViewAdapter.onStop();
        }

        rewardController.rewardVideo.releaseWithStats(rewardController.isFullScreen);
        // A stop is reported only when the video is neither complete nor already finished.
        if (!isVideoComplete() && !rewardController.finished.get()) {
            rewardController.videoController.notifyStopped();
        }

        rewardController.videoController.release();
        rewardController.durationTracker.reset();
        rewardController.playableController.unregisterHomeWatcher(rewardController.context);
        rewardController.rewardViewAdapter.release();
        rewardController.rewardBar.release();
    }

    /**
     * The reset path is taken when interaction is disabled or the page is neither a
     * RewardEndCardComponent nor an InteractiveRewardPage; it acts only while progress is below
     * its limit, cancelling message 300, resetting playback and reporting progress 0 if the player
     * is ready, otherwise 1, with 4. Other pages dispatch the close through touchHelper.
     */
    public void handleClose() {
        if (isInteractionDisabled() || (!(this instanceof RewardEndCardComponent)
                && !(this instanceof InteractiveRewardPage))) {
            if (!ProgressHelper.isAtLimit(rewardState.getProgress(), false)) {
                handler.removeMessages(300);
                resetPlayback();
                rewardState.reportProgress(
                        rewardState.isPlayerReady() ? 0 : 1, 4);
            }
        } else {
            rewardController.touchHelper.dispatchClose();
        }
    }

    /**
     * Resets and stops playback, then switches the bar to the image-text view; full-screen pages
     * also set the ProgressHelper timeout to 10000.
     */
    public void resetPlayback() {
        rewardState.onPlayerReset();
        rewardState.stopPlayback();
        updateVideoState(false, true, false);

        if (rewardController.isFullScreen) {
            ProgressHelper.setTimeout(10000);
        }
    }

    /**
     * Removes only message 300; a running message 900 countdown keeps going.
     */
    public void cancelTimers() {
        handler.removeMessages(300);
    }

    /**
     * Acts only when the slot's auto close mode is 1. The skip seconds p come from one of four
     * settings chosen by full-screen mode and video model. A visible skip button is simply
     * clicked; otherwise skip is enabled when the video duration is at least p*1000 or the
     * playable has at least p left. Example: p 5, duration 4000, playable length 30 with 20 played
     * leaves 10, so skip is enabled.
     */
    public void checkAutoClose() {
        Log.d(StringTable.StringDecoder.decode("", ""),
                StringTable.StringDecoder.decode("", ""));
        int p = 0;
        if (AdSdkManager2.getSettings().getAutoCloseMode(String.valueOf(rewardController.slotId)) == 1) {
            if (rewardController.isFullScreen) {
                if (AdUtils.isVideoModel(rewardController.adModel)) {
                    p = AdSdkManager2.getSettings().getSkipSeconds(String.valueOf(rewardController.slotId), true);
                } else {
                    p = AdSdkManager2.getSettings().getFullScreenSkipSeconds(String.valueOf(rewardController.slotId));
                }
            } else {
                if (AdUtils.isVideoModel(rewardController.adModel)) {
                    p = AdSdkManager2.getSettings().getSkipSeconds(String.valueOf(rewardController.slotId), false);
                } else {
                    p = AdSdkManager2.getSettings().getRewardSkipSeconds(String.valueOf(rewardController.slotId));
                }
            }
            if (rewardController.rewardViewAdapter != null && rewardController.rewardViewAdapter.isSkipVisible()) {
                if (rewardController.rewardViewAdapter != null) {
                    rewardController.rewardViewAdapter.getSkipButton().performClick();
                }
            } else if ((!rewardController.finished.get() || AdUtils.isVideoModel(rewardController.adModel))) {
                // A value of -1 for p leaves skip disabled.
                if (p == -1) {
                    return;
                }
                // Either the video or the playable must have run for at least p seconds
                if (rewardController.rewardVideo == null || rewardController.rewardVideo.getDuration() < p * 1000) {
                    if (rewardController.playableController == null
                            || rewardController.playableController.getTotalLength()
                            - rewardController.playableController.getPlayedPosition() < p) {
                        return;
                    }
                }
                if (rewardController.buttonController != null) {
                    rewardController.buttonController.enableSkip();
                }
            }
        }
    }

    public void showEndCard() {
        if (shouldShowEndCard()) {
            rewardController.videoController.show();
        }
    }

    public void onSkip() { }

    public void onReady() { }

    /**
     * The three flags go unchanged to the reward bar along with this page.
     */
    public void updateVideoState(boolean showVideo, boolean showImageText, boolean showCard) {
        rewardController.rewardBar.showViews(showVideo, showImageText, showCard, this);
    }

    /**
     * Updates the bottom bar and end card first; for a model that is not skipped the web view is
     * prepared, set up and loaded with the same decoded URL before the reward bar state is set and
     * shown.
     */
    public void startReward(JsListener touchListener) {
        updateBottomBar(isVideoComplete());
        showEndCard();
        if (!rewardController.adModel.isSkipped()) {
            rewardController.videoController.prepare();
            String encoded;
            String key;
            // The decoded URL depends only on full-screen mode.
            if (rewardController.isFullScreen) {
                encoded = "";
                key = "";
            } else {
                encoded = "";
                key = "";
            }
            String url = StringTable.StringDecoder.decode(encoded, key);
            rewardController.videoController.setup(rewardController.activity.isRewardVideo(), touchListener, url);
            rewardController.videoController.load(url, rewardController.activity);
        }
        rewardController.rewardBar.setRewardReady(isRewardReady());
        if (AdModelUtils.isEndCardOnly(rewardController.adModel)) {
            // End-card-only models get message 500 after 100 ms, which resumes the web view and
            // makes it opaque.
            handler.sendEmptyMessageDelayed(500, 100L);
        }
        // The second flag is true only when rewardPercent equals 100 exactly.
        rewardController.rewardViewAdapter.updateState(isRewardReady(), rewardController.rewardPercent == 100.0f);
        rewardController.rewardBar.show();
        loadAdInfo();
        bindPlayerState();
    }

    /** Whether the reward is earned (the timer component sets it when the watch time is reached). */
    public boolean isRewardReady() {
        return rewardController.rewardEnabled;
    }

    public Callback createCallback() { return null; }

    /**
     * Dispatches on msg.what; unknown codes are ignored.
     */
    public void handleMessage(Message msg) {
        Logger2.d(StringTable.StringDecoder.decode("", ""),
                StringTable.StringDecoder.decode("", "") + msg.what);
        switch (msg.what) {
            // Resets playback, reports 0 for both progress arguments if the player is ready or 1
            // otherwise, and sends PLAY_TIMEOUT to the response meta when both exist.
            case 300:
                resetPlayback();
                rewardController.rewardVideo.reportProgress(
                        rewardController.rewardVideo.isPlayerReady() ? 0 : 1,
                        rewardController.rewardVideo.isPlayerReady() ? 0 : 1);
                if (rewardController.adModel.getAdResponse() != null
                        && rewardController.adModel.getAdResponse().getMeta() != null) {
                    rewardController.adModel.getAdResponse().getMeta().reportInit(EventSink.PLAY_TIMEOUT);
                }
                break;
            // Stops playback and switches to the image-text view.
            case 400:
                rewardController.rewardVideo.stopPlayback();
                updateVideoState(false, true, false);
                break;
            case 500:
                // Non-playable models leave playable mode on the button controller.
                if (!AdUtils.isPlayable(rewardController.adModel)) {
                    rewardController.buttonController.setPlayableMode(false);
                }

                SSWebView be = rewardController.videoController.getWebView();
                // Both the SSWebView and its inner web view must exist before resuming, since
                // resumeTimers is called on the inner one.
                if (be != null && be.getWebView() != null) {
                    be.resume();
                    be.getWebView().resumeTimers();
                }

                if (rewardController.videoController.getWebView() != null) {
                    rewardController.videoController.setAlpha(1.0f);
                    rewardController.rewardViewAdapter.setAlpha(1.0f);
                }

                // Playback is stopped only for a non-reward video that is paused with wasPaused
                // set.
                if (!rewardController.activity.isRewardVideo() && rewardController.rewardVideo.isPaused()
                        && rewardController.wasPaused.get()) {
                    rewardController.rewardVideo.stopPlayback();
                }
                break;
            case 600:
                pausePlayback();
                break;
            // Reports arg1 and, when video params exist, the duration; queued 800 messages are
            // dropped so the report runs once, then the playable start time is marked.
            case 800:
                HashMap<String, Object> map = new HashMap<>();
                map.put(StringTable.StringDecoder.decode("", ""), msg.arg1);
                if (rewardController.adModel.getVideoParams() != null) {
                    map.put(StringTable.StringDecoder.decode("", ""), rewardController.adModel.getVideoParams().getDuration());
                }
                AdEventReporter.reportTagMap(rewardController.activity, rewardController.adModel,
                        rewardController.activity.eventTag,
                        StringTable.StringDecoder.decode("", ""),
                        map);
                handler.removeMessages(800);
                rewardController.playableController.markStartTime();
                break;
            // Non-video models return at once, ending the countdown without calling
            // updateCountdown.
            case 900:
                if (!AdUtils.isVideoModel(rewardController.adModel)) return;

                // Example with arg1 3: if 3 remain, only "3" is shown; if 2 remain, a formatted
                // string with 2 is added; at 0 or below the finished text is set. Message 900 is
                // then reposted with 2 after 1000 ms and the played position is stored as 3.
                int seconds = msg.arg1;
                if (seconds > 0) {
                    rewardController.buttonController.setCountdownVisible(true);
                    int remaining = rewardController.playableController.getRemainingTime(seconds);
                    if (remaining == seconds) {
                        rewardController.buttonController.setCountdownText(String.valueOf(seconds), null);
                    } else if (remaining > 0) {
                        rewardController.buttonController.setCountdownText(String.valueOf(seconds),
                                String.format(ResourceUtils.getString(rewardController.activity.getApplicationContext(),
                                        StringTable.StringDecoder.decode("", "")), remaining));
                    } else {
                        rewardController.buttonController.setCountdownText(String.valueOf(seconds),
                                ResourceUtils.getString(rewardController.activity.getApplicationContext(),
                                        StringTable.StringDecoder.decode("", "")));
                        rewardController.buttonController.setCountdownFinished(true);
                    }
                    Message newMsg = Message.obtain();
                    newMsg.what = 900;
                    newMsg.arg1 = (seconds - 1);
                    handler.sendMessageDelayed(newMsg, 1000L);
                    rewardController.playableController.setPlayedPosition(seconds);
                } else {
                    rewardController.buttonController.setCountdownVisible(false);
                    rewardController.endFlag.set(true);
                    pausePlayback();
                    if (rewardController.activity.isRewardVideo()) {
                        rewardController.activity.notifyEvent(10001);
                    } else {
                        rewardController.activity.notifyEvent(10002);
                    }
                }
                rewardController.activity.updateCountdown();
                break;
            default:
                break;
        }
    }
}
