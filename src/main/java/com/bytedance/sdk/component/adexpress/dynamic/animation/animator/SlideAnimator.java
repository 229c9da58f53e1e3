/*
 * Builds two animators of equal duration on the same view: one from the layout width down to 0,
 * and one from 0 to 1. applyConfig gives both the same delay and repeat settings, so they stay in
 * step when start launches them together.
 */
package com.bytedance.sdk.component.adexpress.dynamic.animation.animator;

import android.animation.ObjectAnimator;
import android.view.View;

import com.bytedance.sdk.component.adexpress.dynamic.model.DynamicItem;

import java.util.ArrayList;
import java.util.List;

import strings.StringTable;

public class SlideAnimator extends BaseAnimator {

    public SlideAnimator(View view, DynamicItem config) {
        super(view, config);
    }

    @Override
    public List<ObjectAnimator> createAnimators() {
        // Reads the layout params width, not the measured width. MATCH_PARENT or WRAP_CONTENT
        // therefore gives its negative constant as the offset.
        int width  = view.getLayoutParams().width;

        // Set before start so the view already sits at its start offset, such as 300 px right for
        // width 300, during any start delay.
        view.setTranslationX(width);
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, StringTable.decode("", ""), width, 0).setDuration((int) ((double) config.getDuration() * 1000));
        ObjectAnimator animatorAlpha = ObjectAnimator.ofFloat(view, StringTable.decode("", ""), 0, 1).setDuration((int) ((double) config.getDuration() * 1000));
        List<ObjectAnimator> animators = new ArrayList();
        animators.add(applyConfig(animator));
        animators.add(applyConfig(animatorAlpha));
        return animators;
    }

}
