// Stands in for the Pangle SDK's reward page end card web controller (com.bytedance.sdk.openadsdk.component.reward),
// not in the project: the ad web view is a stand-in here, so the end card loads nothing remote and answers from the
// fields it holds.
package com.bytedance.sdk.openadsdk.component.reward.bridge;

public class EndCardWebController {

    private boolean showDownloadBar = true;
    private boolean loaded;
    private boolean shown;

    /** Whether the end card's page has loaded. */
    public boolean isLoaded() {
        return loaded;
    }

    /** Whether the end card shows. */
    public boolean isShown() {
        return shown;
    }

    public void setShowDownloadBar(boolean showDownloadBar) {
        this.showDownloadBar = showDownloadBar;
    }
}
