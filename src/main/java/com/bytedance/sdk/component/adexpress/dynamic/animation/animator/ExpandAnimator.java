package com.bytedance.sdk.component.adexpress.dynamic.animation.animator;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicBaseWidget;
import com.bytedance.sdk.component.adexpress.dynamic.model.DynamicItem;

import java.util.ArrayList;
import java.util.List;

import text.StringDecoder;

public class ExpandAnimator extends BaseAnimator {

    /**
     * Holds whatever the layout params held when createAnimators ran. For MATCH_PARENT or
     * WRAP_CONTENT this is a negative constant, not a size in pixels.
     */
    private float originalHeight;
    private float originalWidth;

    private HeightUpdater heightUpdater;

    @Override
    public List<ObjectAnimator> createAnimators() {
        // An ImageView inside a DynamicBaseWidget is swapped for that parent, so the whole widget
        // is animated. From here on the view field refers to the parent, and so does the updater
        // built below.
        if (view instanceof ImageView && view.getParent() instanceof DynamicBaseWidget) {
            view = (View) view.getParent();
        }

        // Alpha is set to 0 before the animator is built, so the view is transparent until the
        // animation runs.
        view.setAlpha(0f);
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(view, StringDecoder.decode("", ""),
                0f, 1.0f)
                .setDuration((int) (config.getDuration() * 1000.0));
        heightUpdater = new HeightUpdater(view);
        // The height is read before anything changes the layout params. It is both the target size
        // and the value written back in onAnimationEnd.
        int height = view.getLayoutParams().height;
        originalHeight = height;
        originalWidth = view.getLayoutParams().width;
        String propertyName = StringDecoder.decode("", "");
        int endValue = height;

        // For these directions the width is animated instead of the height
        if (StringDecoder.decode("", "").equals(config.getDirection())
                || StringDecoder.decode("", "").equals(config.getDirection())) {
            propertyName = StringDecoder.decode("", "");
            endValue = (int) originalWidth;
        }

        // The updater receives values from 0 to endValue. For example, a 300 px height animates 0
        // to 300 over the same duration as the fade.
        ObjectAnimator heightAnimator = ObjectAnimator.ofInt(heightUpdater, propertyName,
                0, endValue)
                .setDuration((int) (config.getDuration() * 1000.0));
        ArrayList<ObjectAnimator> animators = new ArrayList<>();
        animators.add(applyConfig(alphaAnimator));

        animators.add(applyConfig(heightAnimator));

        // Only the first animator gets this listener. Of its callbacks, only the single-argument
        // onAnimationEnd does anything: it writes the saved height back through the updater.
        animators.get(0).addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                heightUpdater.setHeight(height);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }

            @Override
            public void onAnimationStart(Animator animator, boolean b) {

            }

            @Override
            public void onAnimationEnd(Animator animator, boolean b) {

            }
        });
        return animators;
    }

    public ExpandAnimator(View view, DynamicItem config) {
        super(view, config);
    }

    /**
     * The target object for the int animator. Its own view reference is whatever view held when
     * the updater was built, which may be the swapped parent.
     */
    public class HeightUpdater {
        private View view;

        public HeightUpdater(View view) {
            this.view = view;
        }

        public void setHeight(int height) {
            // For the matching direction the size is left alone. Children move by height -
            // originalHeight and the outer view moves by the opposite amount. With an original of
            // 200 and a current value of 50, children shift by -150 and the view by +150, so the
            // children's net shift is zero.
            if (StringDecoder.decode("", "")
                    .equals(config.getDirection())) {
                // Shift the children and the view in opposite directions instead of resizing
                if (ExpandAnimator.this.view instanceof ViewGroup) {
                    for (int i = 0; i < ((ViewGroup) ExpandAnimator.this.view).getChildCount(); i++) {
                        ((ViewGroup) ExpandAnimator.this.view).getChildAt(i).setTranslationY(height - originalHeight);
                    }
                }
                ExpandAnimator.this.view.setTranslationY(originalHeight - height);
            } else {
                // Any other direction resizes the view by writing the height into its layout
                // params and applying them again.
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                layoutParams.height = height;
                view.setLayoutParams(layoutParams);
                view.requestLayout();
            }

        }
    }
}
