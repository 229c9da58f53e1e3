// Stands in for the Pangle SDK's video tip dialog (com.bytedance.sdk.openadsdk.core.widget), not in the project: the
// tip a video view shows (on a change to a metered network) and the choices it hands back to the video controller.
package com.bytedance.sdk.openadsdk.core.widget;

public class TipDialog {

    /** What the user chose on the tip: pause the video, close it, or continue playing. */
    public enum ActionType {
        PAUSE,
        CLOSE,
        CONTINUE
    }
}
