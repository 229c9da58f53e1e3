// Stands in for an obfuscated listener of the Pangle SDK's video module (com.bykv.vk.openvk.component.video.api.a.b_2), not in the project.
package com.bykv.vk.openvk.component.video.api.a;

/** Told when a video cache load has been queued. */
public interface b_2 {

    void d();
}
