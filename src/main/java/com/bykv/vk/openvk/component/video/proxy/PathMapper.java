package com.bykv.vk.openvk.component.video.proxy;

/**
 * Gives the url to fetch a video from for a try of the given order (a CDN mirror, say); none is set by
 * default.
 */
public interface PathMapper {

    String map(int order);
}
