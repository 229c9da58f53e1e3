package com.bykv.vk.openvk.component.video.proxy;

/**
 * A job of the video proxy (serving a player's request, downloading ahead), run on the proxy's pools.
 */
public interface ProxyTask extends Runnable {
}
