/*
 * Builds one ObjectAnimator that swings a float property of the view from 0 to the configured
 * amplitude and back, twice over, and returns it in a list after applyConfig.
 */
package com.bytedance.sdk.component.adexpress.dynamic.animation.animator;

import android.animation.ObjectAnimator;
import android.view.View;

import com.bytedance.sdk.component.adexpress.dynamic.model.DynamicItem;

import java.util.ArrayList;
import java.util.List;

import text.StringDecoder;

public class BounceAnimator extends BaseAnimator {
    @Override
    public List<ObjectAnimator> createAnimators() {
        // The keyframes 0, amplitude, 0, amplitude, 0 are spaced evenly over the run. The config
        // duration is in seconds: 0.5 becomes 500 ms, and the int cast drops any fraction of a
        // millisecond.
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(view, StringDecoder.decode("", ""), 0f, config.getAmplitude(), 0f, config.getAmplitude(), 0f)
                .setDuration((int) (config.getDuration() * 1000.0));
        ArrayList<ObjectAnimator> animators = new ArrayList<>();
        animators.add(applyConfig(alphaAnimator));
        return animators;
    }

    public BounceAnimator(View view, DynamicItem config) {
        super(view, config);
    }

}
