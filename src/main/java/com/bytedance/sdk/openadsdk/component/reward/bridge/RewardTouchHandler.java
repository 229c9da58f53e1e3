/*
 * Routes touches on a reward page to one of two places. With no AdClickAction, they go to a raw
 * touch callback; once one exists, they become named events chosen by the touched view's id. start
 * creates the action once: it takes it from the AdModelManager singleton in single-process mode,
 * and builds one through OverseasLandingPage when that yields none. The model and slot id are
 * copied from the RewardContext at construction, so later changes there are not seen.
 */
package com.bytedance.sdk.openadsdk.component.reward.bridge;

import android.util.SparseArray;
import android.view.View;

import com.bytedance.sdk.component.utils.ResourceUtils;
import com.bytedance.sdk.openadsdk.core.AdModelManager;
import com.bytedance.sdk.openadsdk.core.click.BaseClickListener;
import com.bytedance.sdk.openadsdk.core.click.PlayableTouchListener;
import com.bytedance.sdk.openadsdk.core.model.AdModel;
import com.bytedance.sdk.openadsdk.deviceinfo.DeviceUtils;
import com.bytedance.sdk.openadsdk.multipro.MultiProcessSwitch;
import com.com.bytedance.overseas.sdk.intent.AdClickAction;
import com.com.bytedance.overseas.sdk.intent.OverseasLandingPage;

import org.json.JSONObject;

public class RewardTouchHandler {
    private final RewardContext holder;

    /**
     * Null until start runs. stop destroys it but leaves the reference set.
     */
    public AdClickAction videoController;
    private final AdModel model;
    private final String slotId;
    /**
     * Guards start so the action is looked up or created only once.
     */
    private boolean initialized;
    private PlayableTouchListener touchListener;
    public RewardTouchHandler(RewardContext holder) {
        this.holder = holder;
        this.model = holder.adModel;
        this.slotId = holder.slotId;
    }

    private void initController() {
        if (!MultiProcessSwitch.isEnabled()) {
            videoController = AdModelManager.getInstance().getAdClickAction();
        }
        if (videoController == null) {
            // Also reached in multi-process mode, where the manager is not asked.
            videoController = OverseasLandingPage.create(holder.activity, model, slotId);
        }
    }

    public void start() {
        if (initialized) {
            return;
        }
        initialized = true;
        initController();
    }


    /**
     * 销毁事件处理器
     */
    public void stop() {
        if (videoController != null) {
            videoController.destroy();
        }
    }

    public AdClickAction getVideoController() {
        return videoController;
    }

    /** The click listener of the page's playable and end card, handing clicks to the page's click action. */
    public PlayableTouchListener getTouchListener() {
        // Built once, on the first call, with the action held at that moment. If start has not run
        // yet, the listener is given null, and it is not set again later.
        if (touchListener == null) {
            touchListener = new PlayableTouchListener(holder.activity, model, slotId, DeviceUtils.getCodeFromName(slotId));
            touchListener.setOverseasListener(videoController);
            touchListener.setActivity(holder.activity);
        }
        return touchListener;
    }

    /** The user closed a page they act on: the page goes. */
    public void dispatchClose() {
        // The action is destroyed before the Activity finishes.
        stop();
        holder.activity.finish();
    }

    public void dispatchTouch(View source,
                              float x,
                              float y,
                              float downX,
                              float downY,
                              SparseArray<BaseClickListener.TouchCallback> callbackSparseArray,
                              int widthShake,
                              int heightShake,
                              int adClickMode,
                              ClickCallback callback) {

        // With no action, the touch goes to onTouch unchanged and no view ids are checked.
        if (videoController == null) {
            callback.onTouch(source, x, y, downX, downY, callbackSparseArray, widthShake, heightShake, adClickMode);
            return;
        }

        // The id is compared in turn with four resource ids looked up by name. The first match
        // sends its event with null data, and a view matching none sends nothing.
        int id = source.getId();

        if (id == ResourceUtils.getId(holder.activity, StringTable.StringDecoder.decode("", ""))) {
           callback.onEvent(StringTable.StringDecoder.decode("", ""), null);
        } else if (id == ResourceUtils.getId(holder.activity, StringTable.StringDecoder.decode("", ""))) {
            callback.onEvent(StringTable.StringDecoder.decode("", ""), null);
        } else if (id == ResourceUtils.getId(holder.activity, StringTable.StringDecoder.decode("", ""))) {
            callback.onEvent(StringTable.StringDecoder.decode("", ""), null);
        } else if (id == ResourceUtils.getId(holder.activity, StringTable.StringDecoder.decode("", ""))) {
            callback.onEvent(StringTable.StringDecoder.decode("", ""), null);
        }
    }

    /**
     * Receives either the raw touch, when no click action exists, or a tagged event chosen by view
     * id.
     */
    public interface ClickCallback {
        void onTouch(View source,
                     float x,
                     float y,
                     float downX,
                     float downY,
                     SparseArray<BaseClickListener.TouchCallback> callbackSparseArray,
                     int widthShake,
                     int heightShake,
                     int adClickMode);

        void onEvent(String tag, JSONObject data);

    }
}
