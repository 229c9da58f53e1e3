// Stands in for the Pangle SDK's video proxy errors (com.bykv.vk.openvk.component.video.cache.proxy.error), not in the project.
package com.bykv.vk.openvk.component.video.cache.proxy.error;

/** Writing to the player's socket failed. */
public class ProxyIOException extends Exception {

    public ProxyIOException(Throwable cause) {
        super(cause);
    }
}
