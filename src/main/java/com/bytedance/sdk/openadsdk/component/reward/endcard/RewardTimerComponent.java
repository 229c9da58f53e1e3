/*
 * Acts as a reward page without any view of its own: bindLayout and bindPlayerState do nothing,
 * and both status checks report true. Its work happens in lifecycle hooks. onSkip grants the
 * reward for ads that reward on skip, while onReady, onResume and onPause manage handler messages
 * 900 and 600 and report events for playable ads.
 */
package com.bytedance.sdk.openadsdk.component.reward.endcard;

import android.os.Message;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.component.reward.bridge.RewardContext;
import com.bytedance.sdk.openadsdk.core.model.AdModel;
import com.bytedance.sdk.openadsdk.core.model.AdUtils;

import stringtable.StringDecoder;

public class RewardTimerComponent extends AbstractRewardPage {

  public RewardTimerComponent(RewardContext context) {
    super(context);
  }

  @Override
  public void bindLayout(FrameLayout parent) {
  }

  @Override
  public void bindPlayerState() {
  }

  @Override
  public boolean isVideoComplete() {
    return true;
  }

  @Override
  public boolean isInteractionDisabled() {
    return true;
  }

  @Override
  public void onSkip() {
    if (!AdUtils.isRewardOnSkip(rewardController.adModel)) {
      return;
    }
    // A show time of 0 forces the reward on. Otherwise the existing rewardEnabled flag decides
    // whether skipping marks the reward as reached.
    int showTime = rewardController.videoState.getShowTime();
    if (showTime == 0) {
      rewardController.rewardEnabled = true;
    }

    if (rewardController.rewardEnabled) {
      rewardController.rewardBar.setRewarded(true);
      rewardController.videoState.setRewardReached(true);
    }
  }

  @Override
  public void onReady() {
    // Nothing happens once the playable part has finished, or for ads that are not playable.
    if (rewardController.playableController.isFinished() || !AdUtils.isPlayable(rewardController.adModel)) {
      return;
    }
    rewardController.playableController.reportEvent(StringDecoder.decode("", ""));
    boolean isShowing = dialog != null && dialog.isShowing();
    // Message 900 carries the played position in arg1 and is sent only when no dialog is showing
    // and the position is above 0.
    if (!isShowing && rewardController.playableController.getPlayedPosition() > 0) {
      Message msg = Message.obtain();
      msg.what = 900;
      msg.arg1 = rewardController.playableController.getPlayedPosition();
      handler.sendMessage(msg);
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    if (!AdUtils.isPlayable(rewardController.adModel)) {
      return;
    }
    // Pending 900 and 600 messages are dropped on resume and on pause, so none fire across a
    // lifecycle change.
    handler.removeMessages(900);
    handler.removeMessages(600);
    rewardController.playableController.reportEvent(StringDecoder.decode("", ""));
  }

  @Override
  public void onPause() {
    super.onPause();
    if (!AdUtils.isPlayable(rewardController.adModel)) {
      return;
    }
    handler.removeMessages(900);
    handler.removeMessages(600);
    rewardController.playableController.reportEvent(StringDecoder.decode("", ""));
  }

  /**
   * Returns true when the ad rewards on skip or is playable.
   */
  public static boolean getTitleText(AdModel model) {
    return AdUtils.isRewardOnSkip(model) || AdUtils.isPlayable(model);
  }
}
