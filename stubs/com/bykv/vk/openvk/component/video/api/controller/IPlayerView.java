// Stands in for the Pangle video engine's player view API (com.bykv.vk.openvk.component.video.api.controller), not in
// the project: the view a video controller is told about when the user acts on it.
package com.bykv.vk.openvk.component.video.api.controller;

import com.bykv.vk.openvk.component.video.api.base.IVideoView;

public interface IPlayerView extends IVideoView {
}
