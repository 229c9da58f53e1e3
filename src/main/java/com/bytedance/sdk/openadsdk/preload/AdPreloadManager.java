/*
 * Keeps preloaded ad click actions keyed by the preload id of an ad model, and drives them from
 * JSON requests. loadAd, releaseAd and onEvent each pull one nested material object out of the
 * request and turn it into an AdModel through buildAdModel. That model may be the one this manager
 * was created with rather than a new one. loadAd caches a preload action for an id not yet cached,
 * and releaseAd performs the cached action, or a fresh one when the model has no preload info.
 * onEvent removes the entry and notifies the BridgeHost, while clear empties the cache without any
 * event.
 */
package com.bytedance.sdk.openadsdk.preload;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.core.model.AdModel;
import com.bytedance.sdk.openadsdk.core.video.controller.VideoAdHost;
import com.bytedance.sdk.openadsdk.deviceinfo.DeviceUtils;
import com.bytedance.sdk.openadsdk.jsbridge.BridgeHost;
import com.com.bytedance.overseas.sdk.intent.AdClickAction;
import com.com.bytedance.overseas.sdk.intent.OverseasLandingPage;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import stringtable.StringDecoder;

/**
 * 广告预加载管理器
 * 按广告标识缓存广告点击动作，并负责其创建、执行与移除
 */
public class AdPreloadManager implements AdManager {

    // 广告事件回调接口
    private final BridgeHost callback;
    // 广告模型
    private final AdModel adModel;
    // 广告加载器缓存，key为广告标识，value为广告点击动作
    private final Map<String, AdClickAction> loaders = new HashMap<>();

    /**
     * 私有构造函数
     * @param callback 广告事件回调
     * @param adModel 广告模型
     */
    private AdPreloadManager(BridgeHost callback, AdModel adModel) {
        this.callback = callback;
        this.adModel = adModel;
    }

    /**
     * 创建AdPreloadManager实例
     * @param callback 广告事件回调接口
     * @param adModel 广告模型
     * @return AdPreloadManager实例
     */
    public static AdPreloadManager create(BridgeHost callback, AdModel adModel) {
        return new AdPreloadManager(callback, adModel);
    }

    /**
     * 构建广告模型
     * @param mat JSONObject格式的广告数据
     * @param meta 广告元数据
     * @return 构建后的AdModel对象
     */
    private AdModel buildAdModel(JSONObject mat, String meta) {
        if (mat == null) return null;

        AdModel model = new AdModel();
        model.parseJson(mat);

        if (!TextUtils.isEmpty(meta)) {
            model.setMeta(meta);
        }

        // 没有现有模型时直接使用新构建的模型
        if (adModel == null) return model;
        // A model without preload info yields a null id here; that counts as empty and returns the
        // existing model.
        String newMeta = model.getPreloadInfo() == null ? null : model.getPreloadInfo().getId();
        if (TextUtils.isEmpty(newMeta)) {
            return adModel;
        } else if (adModel.getPreloadInfo() != null && newMeta.equals(adModel.getPreloadInfo().getId())) {
            return adModel;
        } else {
            // 标识不同时，满足条件则沿用现有模型的标识
            if (adModel.getPreloadInfo() != null && newMeta.contains(StringDecoder.decode("", ""))) {
                // The existing id is copied only when the new id contains the first marker and not
                // the second. Otherwise the new model keeps its own id and gets its own cache
                // slot.
                if (!newMeta.contains(StringDecoder.decode("", ""))) {
                    model.getPreloadInfo().setId(adModel.getPreloadInfo().getId());
                }
            }
            return model;
        }
    }

    /**
     * 加载广告方法实现
     * @param context 上下文
     * @param data 广告数据
     * @param meta 元数据
     * @param netType 网络类型
     * @param useClientWebView 未使用的标志
     */
    @Override
    public void loadAd(Context context, JSONObject data, String meta, int netType, boolean useClientWebView) {
        if (context == null || data == null) return;

        JSONObject mat = data.optJSONObject(StringDecoder.decode("", ""));
        if (mat == null) return;

        // buildAdModel may return null or the manager's own model; the null checks in cacheAd
        // cover the null case.
        cacheAd(context, buildAdModel(mat, meta), mat, netType, useClientWebView);
    }

    /**
     * 内部方法：创建并缓存广告点击动作
     * @param context 上下文
     * @param adModel 广告模型
     * @param mat 广告素材数据
     * @param netType 网络类型
     * @param useClientWebView 未使用的标志
     */
    private void cacheAd(Context context, AdModel adModel, JSONObject mat, int netType, boolean useClientWebView) {
        if (context == null || adModel == null || adModel.getPreloadInfo() == null || mat == null || callback == null) {
            return;
        }
        // 已缓存此广告时不处理
        AdClickAction loader = loaders.get(adModel.getPreloadInfo().getId());
        // A duplicate id is ignored, so the first action cached for an id stays until onEvent or
        // clear removes it.
        if (loader != null) {
            return;
        }
        // 网络类型名称为空时不处理
        String netTypeName = DeviceUtils.getConnectionTypeName(netType);
        // A connection type with no name caches nothing, and a later loadAd can try again.
        if (TextUtils.isEmpty(netTypeName)) {
            return;
        }
        // 创建加载相关处理
        loader = createLoader(context, adModel, mat, netTypeName, useClientWebView);
        // 添加至Map中
        loaders.put(adModel.getPreloadInfo().getId(), loader);
    }

    /**
     * 释放广告方法实现
     * @param context 上下文
     * @param data 广告数据
     * @param meta 元数据
     */
    @Override
    public void releaseAd(Context context, JSONObject data, String meta) {
        if (context == null || data == null) return;

        JSONObject mat = data.optJSONObject(StringDecoder.decode("", ""));
        if (mat == null) return;

        // meta is not set on the model here; it only reaches the action created when the model has
        // no preload info.
        releaseCachedAd(context, buildAdModel(mat, null), meta);
    }

    /**
     * 执行广告点击动作
     * @param context 上下文
     * @param adModel 广告模型
     * @param meta 元数据
     */
    private void releaseCachedAd(Context context, AdModel adModel, String meta) {
        if (context == null || adModel == null) return;

        // 没有预加载信息时直接创建点击动作并执行
        if (adModel.getPreloadInfo() == null) {
            // This fresh action is performed at once and is not cached.
            AdClickAction action = OverseasLandingPage.createAction(context, adModel, meta);
            action.perform();
        } else {
            // 否则执行Map中缓存的点击动作（若存在）
            AdClickAction loader = loaders.get(adModel.getPreloadInfo().getId());
            // The VideoAdHost below is notified even when no cached action was found for the id.
            if (loader != null) {
                // The action stays in the map after it runs, so a second release with the same id
                // performs it again.
                loader.perform();
            }
        }

        // 通知宿主点击动作已执行
        if (context instanceof VideoAdHost) {
            ((VideoAdHost) context).onActionPerformed();
        }
    }

    /**
     * 事件处理方法
     * @param data 事件数据
     */
    @Override
    public void onEvent(JSONObject data) {
        if (data == null) return;

        JSONObject mat = data.optJSONObject(StringDecoder.decode("", ""));
        if (mat == null) return;

        removeCachedAd(buildAdModel(mat, null), mat);
    }

    /**
     * 移除已缓存的广告并发送事件
     * @param adModel 广告模型
     * @param mat 广告素材数据
     */
    private void removeCachedAd(AdModel adModel, JSONObject mat) {
        if (callback == null || adModel == null || adModel.getPreloadInfo() == null) return;

        // 判断Map中是否存在此广告,如果不存在则无需处理
        String id = adModel.getPreloadInfo().getId();
        // Ids never cached, or already removed, send no event.
        if (!loaders.containsKey(id)) return;

        // The entry is removed before the event is built, so it is gone even if building the event
        // throws.
        loaders.remove(id);

        try {
            JSONObject eventData = new JSONObject();
            eventData.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            eventData.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            eventData.put(StringDecoder.decode("", ""), mat);
            // The event carries two fixed fields plus the original material object taken from the
            // request.
            callback.sendEvent(StringDecoder.decode("", ""), eventData);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 创建广告点击动作加载器
     * @param context 上下文
     * @param adModel 广告模型
     * @param mat 广告素材数据
     * @param netName 网络名称
     * @param useClientWebView 未使用的标志
     * @return 广告点击动作实例
     */
    private AdClickAction createLoader(Context context, AdModel adModel, JSONObject mat, String netName, boolean useClientWebView) {
        // The connection type name goes in as the third argument, and the action is marked as a
        // preload before cacheAd stores it.
        AdClickAction action = OverseasLandingPage.createAction(context, adModel, netName);
        action.setPreload(true);
        return action;
    }

    @Override
    public void onStart() {}

    @Override
    public void onStop() {}

    @Override
    public void onUpdate(JSONObject data) {}

    /**
     * 清理所有缓存的广告加载器
     */
    @Override
    public void clear() {
        // Entries dropped here send no event to the BridgeHost, unlike removeCachedAd.
        loaders.clear();
    }
}
