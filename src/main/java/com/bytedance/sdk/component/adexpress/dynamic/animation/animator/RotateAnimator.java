/*
 * Builds one animator that runs a view property from 0 to 360 over the configured duration. Under
 * applyConfig, RESTART starts each cycle again at 0, while REVERSE plays the next cycle back from
 * 360 to 0.
 */
package com.bytedance.sdk.component.adexpress.dynamic.animation.animator;

import android.animation.ObjectAnimator;
import android.view.View;

import com.bytedance.sdk.component.adexpress.dynamic.model.DynamicItem;

import java.util.ArrayList;
import java.util.List;

import strings.StringTable;

public class RotateAnimator extends BaseAnimator {

    public RotateAnimator(View view, DynamicItem config) {
        super(view, config);
    }

    @Override
    public List<ObjectAnimator> createAnimators() {

        // Duration is in seconds and becomes milliseconds, so 2 gives 2000.
        ObjectAnimator anim = ObjectAnimator.ofFloat(view, StringTable.decode("", ""), 0, 360).setDuration((int) ((double) config.getDuration() * 1000));
        List<ObjectAnimator> animators = new ArrayList();
        animators.add(applyConfig(anim));
        return animators;
    }
}
