package com.bytedance.sdk.component.adexpress.dynamic.animation.animator;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicImageView;
import com.bytedance.sdk.component.adexpress.dynamic.model.DynamicItem;

import java.util.ArrayList;
import java.util.List;

import text.StringDecoder;

public class ImageFadeAnimator extends BaseAnimator {


    @Override
    public List<ObjectAnimator> createAnimators() {
        // Reassigning the field makes the animator target the wrapper. Turning clipping on for
        // both the wrapper and its parent keeps child drawing inside their bounds. The wrapper
        // must already have a parent here, or the call on that parent fails.
        if (view instanceof ImageView && view.getParent() instanceof DynamicImageView) {
            view = (DynamicImageView) view.getParent();
            ((DynamicImageView) view).setClipChildren(true);
            ((ViewGroup) view.getParent()).setClipChildren(true);
        }

        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(view, StringDecoder.decode("", ""),
                0f, 1.0f)
                .setDuration((int) (config.getDuration() * 1000.0));
        ArrayList<ObjectAnimator> animators = new ArrayList<>();
        animators.add(applyConfig(alphaAnimator));
        return animators;
    }

    public ImageFadeAnimator(View view, DynamicItem config) {
        super(view, config);
    }
}
