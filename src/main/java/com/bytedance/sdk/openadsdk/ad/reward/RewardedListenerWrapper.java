/*
 * Relays rewarded ad load results to a wrapped listener, moving each callback onto the main thread
 * with ThreadHelper.runOnMainThread. A missing listener makes both methods do nothing, and the
 * arguments are copied into final locals so the posted Runnable delivers the values seen when the
 * result arrived.
 */
package com.bytedance.sdk.openadsdk.ad.reward;

import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAd;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdLoadListener;
import com.bytedance.sdk.openadsdk.deviceinfo.ThreadHelper;

/**
 * 激励广告回调包装类
 * 用于在主线程回调激励广告加载结果
 */
public class RewardedListenerWrapper implements PAGRewardedAdLoadListener {

    private PAGRewardedAdLoadListener listener;

    public RewardedListenerWrapper(PAGRewardedAdLoadListener listener) {
        this.listener = listener;
    }

    @Override
    public void onError(final int code, final String message) {
        if (listener == null) return;

        // Replaces a null message with a StringTable string before the hop to the main thread.
        final String task = (message == null) ? StringTable.StringDecoder.decode("", "") : message;
        ThreadHelper.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onError(code, task);
                }
            }
        });
    }

    @Override
    public void onAdLoaded(PAGRewardedAd rewardedAd) {
        if (listener == null) return;

        final PAGRewardedAd ad = rewardedAd;
        ThreadHelper.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdLoaded(ad);
                }
            }
        });
    }
}
