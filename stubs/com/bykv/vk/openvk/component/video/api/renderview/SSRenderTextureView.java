// Stands in for the Pangle video engine's texture render view (com.bykv.vk.openvk.component.video.api.renderview),
// not in the project: a TextureView a player draws its frames into.
package com.bykv.vk.openvk.component.video.api.renderview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

public class SSRenderTextureView extends TextureView implements IRenderView {

    public SSRenderTextureView(Context context) {
        super(context);
    }

    public SSRenderTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
