// Stands in for the Pangle SDK's reward page end card web controller (com.bytedance.sdk.openadsdk.component.reward),
// not in the project: the ad web view is a stand-in here, so the end card loads nothing remote and answers from the
// fields it holds.
package com.bytedance.sdk.openadsdk.component.reward.bridge;

public class EndCardWebController {

    private boolean showDownloadBar = true;

    public void setShowDownloadBar(boolean showDownloadBar) {
        this.showDownloadBar = showDownloadBar;
    }
}
