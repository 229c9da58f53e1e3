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
  public void bindPlayer() {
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
    if (!AdUtils.isRewardOnSkip(rewardContext.adModel)) {
      return;
    }
    int showTime = rewardContext.videoState.getShowTime();
    if (showTime == 0) {
      rewardContext.rewardEnabled = true;
    }

    if (rewardContext.rewardEnabled) {
      rewardContext.rewardBar.setRewarded(true);
      rewardContext.videoState.setRewardReached(true);
    }
  }

  @Override
  public void onReady() {
    if (!rewardContext.countdown.isEnabled() || !AdUtils.isPlayable(rewardContext.adModel)) {
      return;
    }
    rewardContext.countdown.sendEvent(StringDecoder.decode("", ""));
    boolean isShowing = dialog != null && dialog.isShowing();
    if (!isShowing && rewardContext.countdown.getRemainingSeconds() > 0) {
      Message msg = Message.obtain();
      msg.what = 900;
      msg.arg1 = rewardContext.countdown.getRemainingSeconds();
      handler.sendMessage(msg);
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    if (!AdUtils.isPlayable(rewardContext.adModel)) {
      return;
    }
    handler.removeMessages(900);
    handler.removeMessages(600);
    rewardContext.countdown.sendEvent(StringDecoder.decode("", ""));
  }

  @Override
  public void onPause() {
    super.onPause();
    if (!AdUtils.isPlayable(rewardContext.adModel)) {
      return;
    }
    handler.removeMessages(900);
    handler.removeMessages(600);
    rewardContext.countdown.sendEvent(StringDecoder.decode("", ""));
  }

  public static boolean getTitleText(AdModel model) {
    return AdUtils.isRewardOnSkip(model) || AdUtils.isPlayable(model);
  }
}
