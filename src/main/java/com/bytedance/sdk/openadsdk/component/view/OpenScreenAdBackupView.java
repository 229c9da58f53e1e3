package com.bytedance.sdk.openadsdk.component.view;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The open-screen ad's fallback view, holding the skip and close buttons the countdown binds.
 */
public class OpenScreenAdBackupView extends FrameLayout {

    public OpenScreenAdBackupView(Context context) {
        super(context);
    }
}
