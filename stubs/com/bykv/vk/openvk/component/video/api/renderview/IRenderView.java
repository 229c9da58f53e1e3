// Stands in for the Pangle video engine's render view API (com.bykv.vk.openvk.component.video.api.renderview), not
// in the project: the view a player draws its frames into (a TextureView or SurfaceView).
package com.bykv.vk.openvk.component.video.api.renderview;

import com.bykv.vk.openvk.component.video.api.base.IVideoView;

public interface IRenderView extends IVideoView {
}
