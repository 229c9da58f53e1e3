package com.bytedance.sdk.component.adexpress.dynamic.animation.animator;

import android.animation.ObjectAnimator;
import android.view.View;

import com.bytedance.sdk.component.adexpress.AdExpressSettings;
import com.bytedance.sdk.component.adexpress.dynamic.model.DynamicItem;
import com.bytedance.sdk.component.adexpress.utils.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

import text.StringDecoder;

public class TranslateAnimator extends BaseAnimator {
    @Override
    public List<ObjectAnimator> createAnimators() {
        // Both offsets are converted from dp to pixels with the context from AdExpressSettings.
        float translationX = DisplayUtils.dpToPx(AdExpressSettings.getContext(), config.getTranslateX());
        float translationY = DisplayUtils.dpToPx(AdExpressSettings.getContext(), config.getTranslateY());
        float endX = 0;
        float endY = 0;
        // Either move from the offset back to 0, or from 0 out to the offset
        if (StringDecoder.decode("", "").equals(config.getMode())) {
            endX = translationX;
            endY = translationY;
            translationX = 0f;
            translationY = 0f;
        }
        // Setting the start offsets right away places the view at the first frame's position
        // before the animation begins.
        view.setTranslationX(translationX);
        view.setTranslationY(translationY);

        ObjectAnimator translateXAnimator = ObjectAnimator.ofFloat(view, StringDecoder.decode("", ""), translationX, endX)
                .setDuration((int) (config.getDuration() * 1000.0));
        ObjectAnimator translateYAnimator = ObjectAnimator.ofFloat(view, StringDecoder.decode("", ""), translationY, endY)
                .setDuration((int) (config.getDuration() * 1000.0));

        ArrayList<ObjectAnimator> animators = new ArrayList<>();

        // The X animator comes first in the list and the Y animator second, and each passes
        // through applyConfig.
        animators.add(applyConfig(translateXAnimator));
        animators.add(applyConfig(translateYAnimator));
        return animators;
    }

    public TranslateAnimator(View view, DynamicItem config) {
        super(view, config);
    }
}
