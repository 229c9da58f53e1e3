// Stands in for the Pangle video engine's controller (com.bykv.vk.openvk.component.video.api.controller), not in
// the project: the media player core is a stand-in here (it plays nothing); a click listener only holds one.
package com.bykv.vk.openvk.component.video.api.controller;

public interface VideoController {
}
