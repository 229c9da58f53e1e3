// Stands in for the Pangle SDK's video proxy errors (com.bykv.vk.openvk.component.video.cache.proxy.error), not in the project.
package com.bykv.vk.openvk.component.video.cache.proxy.error;

/** The video's length at its url differs from the cached record's. */
public class MismatchException extends Exception {

    public MismatchException(String message) {
        super(message);
    }
}
