package com.bytedance.sdk.component.adexpress.dynamic.animation.animator;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.view.View;

import com.bytedance.sdk.component.adexpress.dynamic.model.DynamicItem;
import com.bytedance.sdk.component.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

import text.StringDecoder;

public class FadeAnimator extends BaseAnimator {

    @SuppressLint("ObjectAnimatorBinding")
    @Override
    public List<ObjectAnimator> createAnimators() {
        // The id is resolved from the view's context at runtime. The tag is set before the
        // animator is built, so it is already on the view by the time the animator exists.
        view.setTag(ResourceUtils.getId(view.getContext(), StringDecoder.decode("", "")), config.getFadeTag());
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(view, StringDecoder.decode("", ""),
                0f, 1.0f)
                .setDuration((int) (config.getDuration() * 1000.0));
        ArrayList<ObjectAnimator> animators = new ArrayList<>();
        animators.add(applyConfig(alphaAnimator));
        return animators;
    }

    public FadeAnimator(View view, DynamicItem config) {
        super(view, config);
    }


}
