// Stand-in for com.airbnb.lottie.LottieAnimationView (Lottie): the view that plays an animation; as an image view
// it shows its drawable. It keeps the animation asset it is given and whether it loops and plays.
package com.airbnb.lottie;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class LottieAnimationView extends AppCompatImageView {
    public LottieAnimationView(Context context) {
        super(context);
    }

    public LottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private String animationName;
    private boolean loop;
    private boolean playing;

    /** The animation to play, by its asset name. */
    public void setAnimation(String assetName) {
        animationName = assetName;
    }

    public String getAnimationName() {
        return animationName;
    }

    /** Whether the animation repeats. */
    public void f(boolean repeat) {
        loop = repeat;
    }

    public void loop(boolean repeat) {
        f(repeat);
    }

    /** Plays the animation. */
    public void h() {
        playing = animationName != null;
    }

    public void playAnimation() {
        playing = true;
    }

    public boolean isAnimating() {
        return playing;
    }

    @Override
    public void clearAnimation() {
        super.clearAnimation();
        playing = false;
    }
}
