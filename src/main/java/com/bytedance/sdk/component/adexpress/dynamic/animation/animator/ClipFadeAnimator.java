/*
 * Builds one animator that drives a view property from 0 to 1 over the configured duration. It
 * turns off child clipping on the parent, grandparent and great-grandparent so drawing can reach
 * past them. It also stores the item's tag data on the view under an id looked up by resource
 * name.
 */
package com.bytedance.sdk.component.adexpress.dynamic.animation.animator;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.component.adexpress.dynamic.model.DynamicItem;
import com.bytedance.sdk.component.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

import strings.StringTable;

public class ClipFadeAnimator extends BaseAnimator {
    public ClipFadeAnimator(View view, DynamicItem config) {
        super(view, config);
    }

    @SuppressLint("ObjectAnimatorBinding")
    @Override
    public List<ObjectAnimator> createAnimators() {
        ObjectAnimator anim = ObjectAnimator.ofFloat(view, StringTable.decode("", ""), 0, 1).setDuration((int) ((double) config.getDuration() * 1000));
        ((ViewGroup)view.getParent()).setClipChildren(false);
        ((ViewGroup)view.getParent().getParent()).setClipChildren(false);
        ((ViewGroup)view.getParent().getParent().getParent()).setClipChildren(false);
        // ResourceUtils.getId resolves the id by name from the view's context at runtime.
        view.setTag(ResourceUtils.getId(view.getContext(),StringTable.decode("", "")), config.getTagData());
        List<ObjectAnimator> animators = new ArrayList();
        animators.add(applyConfig(anim));
        return animators;

    }
}
