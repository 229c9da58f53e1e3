/*
 * Moves a reward ad and its page state between the launching code, the page Intent and a
 * saved-state Bundle. putLaunchExtras writes launch extras and hands over the model: as JSON in
 * the Intent when the multi-process switch is on, or through the AdModelManager singleton
 * otherwise. getModelFromIntent reads it back the same way. saveModelToBundle and readBundleExtras
 * round-trip page fields across recreation. A static weak-reference cache keyed by model hashCode
 * lets a live model object be reused instead of reloaded.
 */
package com.bytedance.sdk.openadsdk.component.reward.bridge;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;

import com.bytedance.sdk.component.utils.Logger2;
import com.bytedance.sdk.openadsdk.core.AdModelManager;
import com.bytedance.sdk.openadsdk.core.AdModelParser;
import com.bytedance.sdk.openadsdk.core.model.AdModel;
import com.bytedance.sdk.openadsdk.core.video.controller.VideoAdHost;
import com.bytedance.sdk.openadsdk.multipro.MultiProcessSwitch;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public class RewardIntentHelper {

    /**
     * Entries hold models weakly, so a cached model can be collected, and the lookup then falls
     * back to the other source. Models with an equal hashCode share a slot, and the later one
     * wins.
     */
    private static final SparseArray<WeakReference<AdModel>> modelCache = new SparseArray<>();

    /**
     * 还原
     */
    public static void restoreModel(RewardContext context, Intent intent, Bundle savedInstanceState) {
        // Intent extras are read first and saved state second. For fields both set, such as
        // request id, video path, extra data and reward amount, the saved state overwrites them
        // whenever a Bundle is given.
        readIntentExtras(intent, context);
        readBundleExtras(savedInstanceState, context);
    }


    /**
     * 获取广告数据
     */
    public static AdModel getModelFromIntent(Intent intent, Bundle savedInstanceState, VideoAdHost originalVideo) {
        AdModel model = null;
        if (MultiProcessSwitch.isEnabled()) {
            if (intent != null) {
                String adObject = intent.getStringExtra(StringTable.StringDecoder.decode("", ""));
                if (adObject != null) {
                    try {
                        model = AdModelParser.parse(new JSONObject(adObject));
                    } catch (Exception e) {
                        Logger2.error(StringTable.StringDecoder.decode("", ""), "", e);
                    }
                }
            }
        } else {
            // In one process the model is taken from the shared manager, which is then cleared so
            // the handoff is consumed once.
            model = AdModelManager.getInstance().getAdModel();
            if (originalVideo != null) {
                originalVideo.restoreState(savedInstanceState);
            }
            AdModelManager.getInstance().clear();
        }
        if (savedInstanceState != null) {
            try {
                // A missing tag reads as 0. A model still alive in the cache overrides the one
                // found above.
                int model_tag = savedInstanceState.getInt(StringTable.StringDecoder.decode("", ""));
                WeakReference<AdModel> adModelWeakReference = modelCache.get(model_tag);
                AdModel cachedModel = adModelWeakReference != null ? adModelWeakReference.get() : null;
                if (cachedModel != null) {
                    model = cachedModel;
                }
            } catch (Throwable t) {
                Logger2.error(StringTable.StringDecoder.decode("", ""), "", t);
            }
        }
        if (model != null) {
            model.updateShowInfo(model.getShowInfo(), 7);
        }
        return model;
    }

    /**
     * 读取上次广告的状态
     */
    private static void readIntentExtras(Intent intent, RewardContext context) {
        if (intent == null) {
            return;
        }
        // The download bar is shown unless the extra says otherwise.
        boolean isShowDownloadBar = intent.getBooleanExtra(StringTable.StringDecoder.decode("", ""), true);
        context.videoController.setShowDownloadBar(isShowDownloadBar);
        context.requestId = intent.getStringExtra(StringTable.StringDecoder.decode("", ""));
        context.videoState.setVideoPath(intent.getStringExtra(StringTable.StringDecoder.decode("", "")));
        context.extraData = intent.getStringExtra(StringTable.StringDecoder.decode("", ""));
        // 屏幕旋转值为3时视为横屏
        context.landscape = intent.getIntExtra(StringTable.StringDecoder.decode("", ""), 0) == 3;
        // 奖励计算
        try {
            String rewardAmount = intent.getStringExtra(StringTable.StringDecoder.decode("", ""));
            // Null or empty amounts are skipped. An unparsable one is logged and leaves the
            // current amount unchanged.
            if (!TextUtils.isEmpty(rewardAmount)) {
                context.rewardAmount = Double.parseDouble(rewardAmount);
            }
        } catch (Throwable t) {
            Logger2.error(StringTable.StringDecoder.decode("", ""), StringTable.StringDecoder.decode("", ""), t);
        }
    }


    /**
     * 从保存的状态中恢复字段
     */
    public static void readBundleExtras(Bundle savedInstanceState, RewardContext context) {
        if (savedInstanceState == null) {
            return;
        }
        context.extraData = savedInstanceState.getString(StringTable.StringDecoder.decode("", ""));
        context.videoState.setVideoPath(savedInstanceState.getString(StringTable.StringDecoder.decode("", "")));
        context.replayEnabled = savedInstanceState.getBoolean(StringTable.StringDecoder.decode("", ""));
        context.requestId = savedInstanceState.getString(StringTable.StringDecoder.decode("", ""));
        // Only a stored position above 0 is applied, so a saved 0 or a missing key keeps the
        // current play position.
        if (savedInstanceState.getLong(StringTable.StringDecoder.decode("", "")) > 0) {
            context.videoState.setPlayPosition(savedInstanceState.getLong(StringTable.StringDecoder.decode("", ""), 0));
        }
        context.setEndCardShown(savedInstanceState.getBoolean(StringTable.StringDecoder.decode("", "")));
        // 奖励计算
        try {
            String rewardAmount = savedInstanceState.getString(StringTable.StringDecoder.decode("", ""));
            if (!TextUtils.isEmpty(rewardAmount)) {
                context.rewardAmount = Double.parseDouble(rewardAmount);
            }
        } catch (Throwable t) {
            Logger2.error(StringTable.StringDecoder.decode("", ""), StringTable.StringDecoder.decode("", ""), t);
        }
    }

    /**
     * 保存广告数据用于转移
     */
    public static void saveModelToBundle(RewardContext context, Bundle bundle) {
        if (bundle == null) {
            return;
        }
        try {
            AdModel model = context.adModel;
            // A null model throws here; the throwable is caught and logged, and nothing is
            // written. The hash code serves both as the cache key and as the tag stored in the
            // bundle.
            modelCache.append(model.hashCode(), new WeakReference<>(model));
            bundle.putInt(StringTable.StringDecoder.decode("", ""), model.hashCode());
            bundle.putString(StringTable.StringDecoder.decode("", ""), context.extraData);
            bundle.putString(StringTable.StringDecoder.decode("", ""), context.videoState.getVideoPath());
            bundle.putLong(StringTable.StringDecoder.decode("", ""), context.videoState.getPlayPosition());
            bundle.putBoolean(StringTable.StringDecoder.decode("", ""), context.replayEnabled);
            bundle.putString(StringTable.StringDecoder.decode("", ""), context.requestId);
            bundle.putBoolean(StringTable.StringDecoder.decode("", ""), context.endCardShown);
            // A null amount is written as an empty string, which the readers skip, so a missing
            // amount survives the round trip as no change.
            bundle.putString(StringTable.StringDecoder.decode("", ""), context.rewardAmount == null ? "" : String.valueOf(context.rewardAmount));
        } catch (Throwable t) {
            Logger2.error(StringTable.StringDecoder.decode("", ""), StringTable.StringDecoder.decode("", ""), t);
        }
    }


    /**
     * 设置通用字段
     */
    public static void putLaunchExtras(Intent intent, Activity activity, boolean mute, String extraData, boolean applyRewardVerify, String rewardName, AdModel model, String slotId) {
        int rotation;
        if (activity == null) {
            // Without an Activity, the Intent needs FLAG_ACTIVITY_NEW_TASK to start from another
            // context, and rotation falls back to 0.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            rotation = 0;
        } else {
            try {
                // getRotation yields one of the Surface rotation constants, 0 to 3.
                rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
            } catch (Exception e) {
                Logger2.error(StringTable.StringDecoder.decode("", ""), "", e);
                rotation = 0;
            }
        }
        // 屏幕方向
        intent.putExtra(StringTable.StringDecoder.decode("", ""), rotation);

        intent.putExtra(StringTable.StringDecoder.decode("", ""), mute);
        if (!TextUtils.isEmpty(extraData)) {
            intent.putExtra(StringTable.StringDecoder.decode("", ""), extraData);
        }
        if (applyRewardVerify) {
            intent.putExtra(StringTable.StringDecoder.decode("", ""), rewardName);
        }

        if (MultiProcessSwitch.isEnabled()) {
            // With the multi-process switch on, the model travels as a JSON string, since a
            // singleton in this process is not visible to another.
            intent.putExtra(StringTable.StringDecoder.decode("", ""), model.toJson().toString());
            intent.putExtra(StringTable.StringDecoder.decode("", ""), slotId);
        } else {
            // Otherwise the manager is cleared and then given this model for the page to pick up.
            AdModelManager.getInstance().clear();
            AdModelManager.getInstance().setAdModel(model);
        }
    }


}
