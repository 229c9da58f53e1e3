// Stands in for the Pangle SDK's video cache manager interface (com.bykv.vk.openvk.component.video.api.cache), not in the project.
package com.bykv.vk.openvk.component.video.api.cache;

import com.bykv.vk.openvk.component.video.api.media.VideoRequest;

/** The video module's cache folders, what a request has cached, and the trim of old files. */
public interface CacheManager {

    String getMainDir();

    void setBaseDir(String baseDir);

    long getCacheSize(VideoRequest request);

    boolean isCached(VideoRequest request);

    String getImageDir();

    String getTempDir();

    void cleanUp();
}
