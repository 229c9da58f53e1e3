// Stands in for the Pangle SDK's video cache listener (com.bykv.vk.openvk.component.video.api.cache), not in the project.
package com.bykv.vk.openvk.component.video.api.cache;

import android.content.Context;

import com.bykv.vk.openvk.component.video.api.media.VideoRequest;

/** Caches a video ahead of play and tells the callback how it went. */
public interface CacheListener {

    void load(Context context, VideoRequest request, CacheCallback callback);

    interface CacheCallback {

        void onCached(VideoRequest request, int code);

        void onComplete(VideoRequest request, int code);

        void onError(VideoRequest request, int code, String message);
    }
}
