// Stand-in for com.airbnb.lottie.LottieAnimationView (Lottie): the view that plays an animation; as an image view
// it shows its drawable. The animation files aren't carried, so playing runs the animation's progress (0 to 1 over a
// fixed length) and tells the listeners its start, repeats and end.
package com.airbnb.lottie;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class LottieAnimationView extends AppCompatImageView {
    private final ValueAnimator progress = ValueAnimator.ofFloat(0f, 1f).setDuration(1500L);
    private String animationName;

    public LottieAnimationView(Context context) {
        super(context);
    }

    public LottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Names the animation file (in the assets) to play. */
    public void setAnimation(String assetName) {
        animationName = assetName;
        progress.cancel();
    }

    public String getAnimationName() {
        return animationName;
    }

    /** loop(boolean) under its minified name: repeat without end, or play once. */
    public void f(boolean loop) {
        progress.setRepeatCount(loop ? ValueAnimator.INFINITE : 0);
    }

    public void loop(boolean loop) {
        f(loop);
    }

    /** playAnimation() under its minified name. */
    public void h() {
        progress.start();
    }

    public void playAnimation() {
        h();
    }

    public boolean isAnimating() {
        return progress.isRunning();
    }

    @Override
    public void clearAnimation() {
        super.clearAnimation();
        progress.cancel();
    }

    public void addAnimatorListener(Animator.AnimatorListener listener) {
        progress.addListener(listener);
    }
}
