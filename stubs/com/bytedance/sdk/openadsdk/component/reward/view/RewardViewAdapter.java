// Stands in for the Pangle SDK's reward page view adapter (com.bytedance.sdk.openadsdk.component.reward.view), not in
// the project: the page's layout is not carried, so the adapter builds plain views (a top bar with countdown, sound,
// dislike, skip and close buttons; the video, image-text and end card areas; the bottom and button bars) and shows or
// hides them as it is told.
package com.bytedance.sdk.openadsdk.component.reward.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.core.model.AdModel;

public class RewardViewAdapter {

    private final FrameLayout rootView;
    private final FrameLayout videoView;
    private final TextView imageTextView;
    private final FrameLayout endCardView;
    private final LinearLayout topBar;
    private final TextView countdownView;
    private final TextView muteView;
    private final TextView dislikeView;
    private final TextView skipView;
    private final TextView closeView;
    private final LinearLayout bottomBar;
    private final TextView buttonBar;


    public RewardViewAdapter(Context context) {
        rootView = new FrameLayout(context);
        videoView = new FrameLayout(context);
        imageTextView = new TextView(context);
        endCardView = new FrameLayout(context);
        topBar = new LinearLayout(context);
        countdownView = new TextView(context);
        muteView = new TextView(context);
        dislikeView = new TextView(context);
        skipView = new TextView(context);
        closeView = new TextView(context);
        bottomBar = new LinearLayout(context);
        buttonBar = new TextView(context);
        topBar.addView(countdownView);
        topBar.addView(muteView);
        topBar.addView(dislikeView);
        topBar.addView(skipView);
        topBar.addView(closeView);
        bottomBar.addView(buttonBar);
        rootView.addView(videoView);
        rootView.addView(imageTextView);
        rootView.addView(endCardView);
        rootView.addView(topBar);
        rootView.addView(bottomBar);
        imageTextView.setVisibility(View.GONE);
        endCardView.setVisibility(View.GONE);
    }

    /** Binds the page to its ad: the bars show the ad's title and button text. */
    public void bind(AdModel adModel, String pageUrl, int sourceType) {
        if (adModel != null) {
            imageTextView.setText(adModel.getTitle());
            buttonBar.setText(adModel.getButtonText());
        }
    }

    /** The height in px the page's web content must reach before it counts as loaded. */
    public void setProgressLimit(int progressLimit) {
        endCardView.setMinimumHeight(progressLimit);
    }

    /** Lays the video area over the whole page (a playable over its video). */
    public void applyLayout() {
        videoView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setVideoSize(int width, int height) {
        videoView.setLayoutParams(new FrameLayout.LayoutParams(width, height));
    }

    public View getEndCardView() {
        return endCardView;
    }

    /** Shows the video, the image-text area or the end card. */
    public void showContent(boolean showVideo, boolean showImageText, boolean showCard) {
        videoView.setVisibility(showVideo ? View.VISIBLE : View.GONE);
        imageTextView.setVisibility(showImageText ? View.VISIBLE : View.GONE);
        endCardView.setVisibility(showCard ? View.VISIBLE : View.GONE);
    }

    /** The playable takes the page: the end card area comes to the front. */
    public void startInteraction() {
        endCardView.setVisibility(View.VISIBLE);
        endCardView.bringToFront();
    }

    public View getSkipButton() {
        return skipView;
    }

    public void setSkipVisibility(int visibility) {
        skipView.setVisibility(visibility);
    }

    public boolean isSkipVisible() {
        return skipView.getVisibility() == View.VISIBLE;
    }

    public void setCloseVisibility(int visibility) {
        closeView.setVisibility(visibility);
    }

    public void setCountdownVisibility(int visibility) {
        countdownView.setVisibility(visibility);
    }

    public void setCountdownText(CharSequence text) {
        countdownView.setText(text);
    }

    public void setMuteVisibility(int visibility) {
        muteView.setVisibility(visibility);
    }

    public void setDislikeVisibility(int visibility) {
        dislikeView.setVisibility(visibility);
    }

    public void setTopBarVisibility(int visibility) {
        topBar.setVisibility(visibility);
    }

    public void setBottomBarVisibility(int visibility) {
        bottomBar.setVisibility(visibility);
    }

    public void setButtonBarVisibility(int visibility) {
        buttonBar.setVisibility(visibility);
    }

    /** Shows whether the reward is reached; the countdown is left once the page's progress is full. */
    public void updateState(boolean rewardReady, boolean progressFull) {
        countdownView.setSelected(rewardReady);
        if (progressFull) {
            countdownView.setVisibility(View.GONE);
        }
    }

    public void setAlpha(float alpha) {
        rootView.setAlpha(alpha);
    }

    /** The page keeps the screen on while it shows. */
    public void onPageResume() {
        rootView.setKeepScreenOn(true);
    }

    public void onPagePause() {
        rootView.setKeepScreenOn(false);
    }

    public void onStop() {
        rootView.setKeepScreenOn(false);
    }

    /** Lets go of the page's views. */
    public void release() {
        videoView.removeAllViews();
        endCardView.removeAllViews();
    }
}
