package com.bytedance.sdk.component.adexpress.dynamic.animation.animator;

import android.animation.ObjectAnimator;
import android.view.View;

import com.bytedance.sdk.component.adexpress.AdExpressSettings;
import com.bytedance.sdk.component.adexpress.dynamic.model.DynamicItem;
import com.bytedance.sdk.component.adexpress.utils.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

import text.StringDecoder;

public class ShakeAnimator extends BaseAnimator {
    @Override
    public List<ObjectAnimator> createAnimators() {
        // The five keyframes are spaced evenly. With a 1 s duration, and if 20 dp converts to 40
        // px, the value reaches +40 at 250 ms, 0 at 500 ms and -40 at 750 ms.
        ObjectAnimator turnAligeAnimator = ObjectAnimator.ofFloat(view, StringDecoder.decode("", ""),
                        0,
                        DisplayUtils.dpToPx(AdExpressSettings.getContext(), 20),
                        0,
                        -DisplayUtils.dpToPx(AdExpressSettings.getContext(), 20),
                        0)
                .setDuration((int) (config.getDuration() * 1000.0));
        ArrayList<ObjectAnimator> animators = new ArrayList<>();
        animators.add(applyConfig(turnAligeAnimator));
        return animators;
    }

    public ShakeAnimator(View view, DynamicItem config) {
        super(view, config);
    }
}
