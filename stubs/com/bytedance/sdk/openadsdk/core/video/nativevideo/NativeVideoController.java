// Stands in for the Pangle SDK's native video view (com.bytedance.sdk.openadsdk.core.video.nativevideo), not in the
// project: the media player core is a stand-in here, so the view only holds its render view and sound state; it is
// ready once it has a render view.
package com.bytedance.sdk.openadsdk.core.video.nativevideo;

import com.bykv.vk.openvk.component.video.api.base.IVideoView;
import com.bykv.vk.openvk.component.video.api.renderview.IRenderView;

public class NativeVideoController implements IVideoView {

    private final IRenderView renderView;
    private boolean soundEnabled = true;

    public NativeVideoController(IRenderView renderView) {
        this.renderView = renderView;
    }

    public IRenderView getRenderView() {
        return renderView;
    }

    public boolean isViewReady() {
        return renderView != null;
    }

    public void setSoundEnabled(boolean enabled) {
        this.soundEnabled = enabled;
    }
}
