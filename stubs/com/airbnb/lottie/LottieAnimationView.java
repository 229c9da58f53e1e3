// Stand-in for com.airbnb.lottie.LottieAnimationView (Lottie): the view that plays an animation; as an image view
// it shows its drawable.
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

    /** Whether the animation repeats. */
    public void f(boolean repeat) {
        loop = repeat;
    }

    /** Plays the animation. */
    public void h() {
        playing = animationName != null;
    }

    public boolean isAnimating() {
        return playing;
    }
}
