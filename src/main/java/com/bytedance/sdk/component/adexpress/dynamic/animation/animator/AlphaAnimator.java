/*
 * Builds one animator that moves a view property between the item's start and end values. Both
 * values are read as percentages and scaled to 0..1. The view's alpha is set to the start value
 * first, so the view shows it before any delay ends. applyConfig then adds the shared timing,
 * repeat, interpolator and visibility settings.
 */
package com.bytedance.sdk.component.adexpress.dynamic.animation.animator;

import android.animation.ObjectAnimator;
import android.view.View;

import com.bytedance.sdk.component.adexpress.dynamic.model.DynamicItem;

import java.util.ArrayList;
import java.util.List;

import strings.StringTable;

public class AlphaAnimator extends BaseAnimator {

    public AlphaAnimator(View view, DynamicItem config) {
        super(view, config);
    }

    @Override
    public List<ObjectAnimator> createAnimators() {
        // Values are divided by 100, so a start value of 40 becomes 0.4.
        float startPosition = (float) config.getStartValue() / 100;
        float endPosition = (float) config.getEndValue() / 100;
        // For one direction value with no positive delay, start and end swap places. A 40 to 100
        // setting then plays as 1.0 to 0.4.
        if (StringTable.decode("", "").equals(config.getDirection()) && (double) config.getDelay() <= 0) {
            float temp = startPosition;
            startPosition = endPosition;
            endPosition = temp;
        }
        view.setAlpha(startPosition);
        // Duration is in seconds and becomes whole milliseconds, so 1.5 gives 1500.
        ObjectAnimator anim = ObjectAnimator.ofFloat(view, StringTable.decode("", ""), startPosition, endPosition).setDuration((int) ((double) config.getDuration() * 1000));
        List<ObjectAnimator> animators = new ArrayList();
        animators.add(applyConfig(anim));
        return animators;
    }

}
