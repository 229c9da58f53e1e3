// Stands in for the Pangle SDK's video proxy errors (com.bykv.vk.openvk.component.video.cache.proxy.error), not in the project.
package com.bykv.vk.openvk.component.video.cache.proxy.error;

/** A proxy task was cancelled while it ran. */
public class CancelledException extends Exception {
}
