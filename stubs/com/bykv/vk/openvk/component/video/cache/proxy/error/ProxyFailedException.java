// Stands in for the Pangle SDK's video proxy errors (com.bykv.vk.openvk.component.video.cache.proxy.error), not in the project.
package com.bykv.vk.openvk.component.video.cache.proxy.error;

import java.io.IOException;

/** No url of the video could be served. */
public class ProxyFailedException extends IOException {

    public ProxyFailedException(String message) {
        super(message);
    }
}
