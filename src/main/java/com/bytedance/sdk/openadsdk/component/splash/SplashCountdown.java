/*
 * Drives a splash ad's countdown text and its skip and close buttons. setDuration2 sets the
 * length, falling back to 5 seconds for non-positive input, and builds a linear ValueAnimator that
 * counts from 0 to the total milliseconds. On each frame the animator writes the stored progress
 * into the PlaybackState and calls updateProgress. updateProgress works out the whole seconds
 * left, rewrites the close button text, marks the countdown finished once the threshold is reached
 * and notifies the CountdownListener. startAnimation configures the animator but never calls
 * start(); getAnimator exposes it, and bindViews must run before any click handling works.
 */
package com.bytedance.sdk.openadsdk.component.splash;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import com.bytedance.sdk.component.utils.ResourceUtils;
import com.bytedance.sdk.openadsdk.component.playback.PlaybackState;
import com.bytedance.sdk.openadsdk.component.view.OpenScreenAdBackupView;
import com.bytedance.sdk.openadsdk.core.AdSdkManager2;

import ic.StringDecoder;

public class SplashCountdown {
    /**
     * Default of 5 seconds, also restored by setDuration2 whenever it is given a value of 0 or
     * less.
     */
    private float durationSeconds = 5;
    private boolean textOnly;
    private CountdownListener listener;
    private int progressMs = 0;
    /**
     * Gates close clicks; it is set once the threshold is reached and is never reset to false.
     */
    private boolean finished;
    /**
     * A threshold of 0 makes the skip text appear and finished become true on the first update,
     * since seconds >= 0 always holds.
     */
    private int thresholdSeconds = 0;
    /**
     * Makes onCountdownFinished fire at most once per instance; it is never reset.
     */
    private boolean endNotified;

    /**
     * Static and overwritten by every constructor call, so all instances share the most recently
     * loaded string.
     */
    private static String skipText = StringDecoder.decode("", "");
    private ValueAnimator animator;
    private TextView skipButton;
    private TextView closeButton;
    private final PlaybackState adInfo;

    public SplashCountdown(PlaybackState adInfo) {
        this.adInfo = adInfo;
        skipText = ResourceUtils.getString(AdSdkManager2.getContext(), StringDecoder.decode("", ""));
    }

    public static CountdownListener getListener(SplashCountdown countdown) {
        return countdown.listener;
    }

    public static boolean isFinished(SplashCountdown countdown) {
        return countdown.finished;
    }

    public static int getProgressMs(SplashCountdown countdown) {
        return countdown.progressMs;
    }

    public static PlaybackState getAdInfo(SplashCountdown countdown) {
        return countdown.adInfo;
    }

    private void bindClickListeners() {
        skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is looked up at click time, so one set after binding still receives
                // the click.
                if (getListener(SplashCountdown.this) != null) {
                    getListener(SplashCountdown.this).onSkipClick(view);
                }
            }
        });
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // only clickable once the threshold has been reached
                if (getListener(SplashCountdown.this) != null && isFinished(SplashCountdown.this)) {
                    getListener(SplashCountdown.this).onCloseClick(view);
                }
            }
        });
    }

    /**
     * Both found views are cast to TextView and used at once, so the ids must resolve or setText
     * fails; bindClickListeners comes last because it needs both fields set.
     */
    public void bindViews(Activity activity, OpenScreenAdBackupView backupView) {
        skipButton = (TextView) backupView.findViewById(ResourceUtils.getId(activity,  StringDecoder.decode("", "")));
        closeButton = (TextView) backupView.findViewById(ResourceUtils.getId(activity, StringDecoder.decode("", "")));
        skipButton.setText(ResourceUtils.getString(AdSdkManager2.getContext(), StringDecoder.decode("", "")));
        bindClickListeners();
    }

    public ValueAnimator getAnimator() {
        return animator;
    }

    public int getThreshold() {
        return thresholdSeconds;
    }

    public void setThreshold(int thresholdSeconds) {
        this.thresholdSeconds = thresholdSeconds;
    }

    public void startAnimation() {
        // For example, durationSeconds 3.5 gives totalMs 3500, and with the linear interpolator
        // the animated value equals the elapsed milliseconds.
        int totalMs = (int) (durationSeconds * 1000);
        animator = ValueAnimator.ofInt(0, totalMs);
        animator.setDuration(totalMs);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int animatedValue = (Integer)valueAnimator.getAnimatedValue();
                // setPosition receives the progress stored by the previous frame, because
                // updateProgress stores the new value only after this call, so the position lags
                // one frame behind animatedValue.
                getAdInfo(SplashCountdown.this).setPosition(getProgressMs(SplashCountdown.this));
                updateProgress(animatedValue);
            }
        });
    }

    public void updateProgress(int progressMs) {
        this.progressMs = progressMs;
        float seconds = progressMs * 1.0f / 1000;
        // With durationSeconds 5 and progressMs 1200, seconds is 1.2 and ceil(3.8) gives 4; at
        // 5000 the result is 0, which triggers the finish branch.
        int remainingSeconds = (int) Math.ceil(durationSeconds - seconds);

        if (remainingSeconds <= 0) {
            remainingSeconds = 0;
            // If no listener is set when zero is first reached, endNotified stays false, so a
            // listener set later is still notified on the next update at zero.
            if (this.listener != null && !endNotified) {
                this.listener.onCountdownFinished();
                endNotified = true;
            }
        }

        String displayText = String.valueOf(remainingSeconds);
        // past the threshold the skip text is shown, alone or after the seconds left
        if (seconds >= thresholdSeconds) {
            displayText = textOnly ? skipText : displayText + StringDecoder.decode("", "") + skipText;
            finished = true;
        }

        if (closeButton != null) {
            closeButton.setText(displayText);
        }
        if (listener != null) {
            // The tick is sent on every update, including those after the countdown has finished.
            listener.onCountdownTick(remainingSeconds, progressMs);
        }
    }

    /**
     * Each call builds a new animator and replaces the stored reference.
     */
    public void setDuration2(float totalSeconds) {
        this.durationSeconds = totalSeconds;
        if (totalSeconds <= 0) {
            durationSeconds = 5;
        }
        startAnimation();
    }

    public void setListener(CountdownListener listener) {
        this.listener = listener;
    }

    public void setTextOnly(boolean textOnly) {
        this.textOnly = textOnly;
    }
}
