// Stands in for the Pangle SDK's reward page views (com.bytedance.sdk.openadsdk.component.reward.view), not in the
// project: the page's top bar, bottom bar, button bar and end card views, shown and hidden as the page asks.
package com.bytedance.sdk.openadsdk.component.reward.view;

import android.view.View;

public class RewardViewAdapter {

    private final View topBar;
    private final View bottomBar;
    private final View buttonBar;
    private final View endCardView;

    public RewardViewAdapter(View topBar, View bottomBar, View buttonBar, View endCardView) {
        this.topBar = topBar;
        this.bottomBar = bottomBar;
        this.buttonBar = buttonBar;
        this.endCardView = endCardView;
    }

    private static void setVisibility(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    public void setTopBarVisibility(int visibility) {
        setVisibility(topBar, visibility);
    }

    public void setBottomBarVisibility(int visibility) {
        setVisibility(bottomBar, visibility);
    }

    public void setButtonBarVisibility(int visibility) {
        setVisibility(buttonBar, visibility);
    }

    public View getEndCardView() {
        return endCardView;
    }
}
