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
    private boolean looping;
    private boolean playing;

    public void setAnimation(String assetName) {
        animationName = assetName;
    }

    public String getAnimationName() {
        return animationName;
    }

    public void loop(boolean loop) {
        looping = loop;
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
