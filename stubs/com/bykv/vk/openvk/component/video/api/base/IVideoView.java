// Stands in for the Pangle video engine's view API (com.bykv.vk.openvk.component.video.api.base), not in the project:
// the view a video controller shows its player in.
package com.bykv.vk.openvk.component.video.api.base;

public interface IVideoView {
}
