// Stands in for the Pangle SDK's playable loading view (com.bytedance.sdk.openadsdk.core.widget), not in the project:
// the cover a playable ad shows while it loads, with its progress and the button that starts play.
package com.bytedance.sdk.openadsdk.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class PlayableLoadingView extends FrameLayout {

    private final ProgressBar progressBar;
    private final View playView;

    public PlayableLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        addView(progressBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        playView = new View(context);
        addView(playView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setVisibility(GONE);
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }

    public void setProgress(int progress) {
        progressBar.setProgress(progress);
    }

    /** The view a tap on starts the playable. */
    public View getPlayView() {
        return playView;
    }
}
