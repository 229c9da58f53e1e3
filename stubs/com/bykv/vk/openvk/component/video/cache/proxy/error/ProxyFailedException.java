// Stands in for the Pangle SDK's video proxy errors (com.bykv.vk.openvk.component.video.cache.proxy.error), not in the project.
package com.bykv.vk.openvk.component.video.cache.proxy.error;

/** No url of the video could be served. */
public class ProxyFailedException extends Exception {

    public ProxyFailedException(String message) {
        super(message);
    }
}
