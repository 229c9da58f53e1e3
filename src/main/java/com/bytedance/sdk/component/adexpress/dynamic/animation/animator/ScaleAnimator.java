package com.bytedance.sdk.component.adexpress.dynamic.animation.animator;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicBaseWidget;
import com.bytedance.sdk.component.adexpress.dynamic.model.DynamicItem;
import com.bytedance.sdk.component.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

import text.StringDecoder;

public class ScaleAnimator extends BaseAnimator {

    @Override
    public List<ObjectAnimator> createAnimators() {
        // The config values are doubles and are narrowed to float here.
        float fromScale = (float) config.getScaleX();
        float midScale = (float) config.getScaleY();
        float toScale = 1;
        float midToScale = 1;

        // Unless the mode matches, grow from 1 to the configured scales instead of returning to 1
        if (!StringDecoder.decode("", "").equals(config.getMode())) {
            toScale = fromScale;
            midToScale = midScale;
            fromScale = 1f;
            midScale = 1.0f;
        }
        // The scale tag is stored on the view under a resource id resolved by name, before the
        // animators are built.
        view.setTag(ResourceUtils.getId(view.getContext(), StringDecoder.decode("", "")), config.getScaleTag());
        ObjectAnimator scaleFirstAnimator = ObjectAnimator.ofFloat(view, StringDecoder.decode("", ""),
                fromScale, toScale)
                .setDuration((int) (config.getDuration() * 1000.0));
        ObjectAnimator scaleSecondAnimator = ObjectAnimator.ofFloat(view, StringDecoder.decode("", ""),
                midScale, midToScale)
                .setDuration((int) (config.getDuration() * 1000.0));

        ArrayList<ObjectAnimator> animators = new ArrayList<>();
        animators.add(applyConfig(scaleFirstAnimator));
        animators.add(applyConfig(scaleSecondAnimator));
        return animators;
    }

    public ScaleAnimator(View view, DynamicItem config) {
        super(view, config);
        // A view with no parent skips every clipping change. A parent that is not a ViewGroup
        // would fail this cast.
        ViewGroup viewGroup = (ViewGroup) view.getParent();
        if (viewGroup == null) {
            return;
        }
        viewGroup.setClipChildren(false);
        viewGroup.setClipToPadding(false);
        ViewGroup grandParent = (ViewGroup) viewGroup.getParent();
        // The walk goes up only while ancestors are DynamicBaseWidget instances, and stops at the
        // first one that is not.
        if (grandParent instanceof DynamicBaseWidget) {
            grandParent.setClipChildren(false);
            grandParent.setClipToPadding(false);
            ViewGroup greatGrandParent = (ViewGroup) grandParent.getParent();
            if (greatGrandParent instanceof DynamicBaseWidget) {
                greatGrandParent.setClipChildren(false);
                greatGrandParent.setClipToPadding(false);
            }
        }
    }
}
