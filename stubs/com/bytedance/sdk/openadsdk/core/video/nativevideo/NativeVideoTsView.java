// Stands in for the Pangle SDK's native video view (com.bytedance.sdk.openadsdk.core.video.nativevideo), not in the
// project: the media player core is a stand-in here, so the view plays nothing; click handling only tells it apart by
// its type.
package com.bytedance.sdk.openadsdk.core.video.nativevideo;

import android.content.Context;
import android.widget.FrameLayout;

public class NativeVideoTsView extends FrameLayout {

    public NativeVideoTsView(Context context) {
        super(context);
    }
}
