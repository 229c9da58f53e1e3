/*
 * Implements the cache listener entry point: each load hands the request and callback to
 * CacheManager, which reuses or creates the download task for the file hash, then logs and
 * notifies VideoConfig's listener.
 */
package com.bykv.vk.openvk.component.video.cache2;

import android.content.Context;

import com.bykv.vk.openvk.component.video.api.cache.CacheListener;
import com.bykv.vk.openvk.component.video.api.log.VideoLogger;
import com.bykv.vk.openvk.component.video.api.media.VideoRequest;
import com.bykv.vk.openvk.component.video.config.VideoConfig;

import stringtable.StringDecoder;

public class CacheLoader implements CacheListener {
    @Override
    public void load(Context context, VideoRequest model, CacheCallback callback) {
        CacheManager.register(context, model, callback);
        VideoLogger.info(StringDecoder.decode("", ""));
        VideoConfig.notifyListener();
    }
}
