// Stands in for the Pangle SDK's video proxy progress listener (com.bykv.vk.openvk.component.video.cache.proxy.listener), not in the project.
package com.bykv.vk.openvk.component.video.cache.proxy.listener;

import com.bykv.vk.openvk.component.video.proxy.UrlRotator;

/** Told how far (percent) a video's download has got. */
public interface ProgressListener {

    void onProgress(UrlRotator urls, int percent);
}
