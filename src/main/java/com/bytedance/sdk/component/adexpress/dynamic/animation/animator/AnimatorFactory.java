/*
 * Chooses the BaseAnimator subclass for a view by comparing the item's type string against a fixed
 * list, through a lazily created singleton. Before choosing, it turns off child clipping on the
 * view's parent and grandparent, so motion past their bounds stays visible. Each subclass builds
 * its ObjectAnimators in its own constructor, so the returned object is ready for start and
 * cancel. A null item or an unmatched type yields null, which callers must check.
 */
package com.bytedance.sdk.component.adexpress.dynamic.animation.animator;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.component.adexpress.dynamic.model.DynamicItem;

import strings.StringTable;

public class AnimatorFactory {

    private AnimatorFactory() {
    }

    /**
     * volatile lets the double-checked lock in getInstance publish a fully built instance to other
     * threads.
     */
    private volatile static AnimatorFactory instance;
    /**
     * The unlocked check skips locking once the instance exists. The locked check stops two
     * threads from each creating one.
     */
    public static AnimatorFactory getInstance() {
        if (instance == null) {
            synchronized (AnimatorFactory.class) {
                if (instance == null) {
                    instance = new AnimatorFactory();
                }
            }
        }
        return instance;
    }

    public BaseAnimator createAnimator(View view, DynamicItem config) {
        BaseAnimator animator = null;
        // Returns before touching the view, so a null item leaves clipping unchanged.
        if (config == null) {
            return animator;
        }
        // The casts assume each non-null ancestor is a ViewGroup.
        if (view.getParent()!=null){
            ((ViewGroup)view.getParent()).setClipChildren(false);
        }
        if (view.getParent()!=null && view.getParent().getParent()!=null){
            ((ViewGroup)view.getParent().getParent()).setClipChildren(false);
        }
        // Types are tested in order and the first match wins. Because equals is called on the
        // table value, a null type matches nothing and the method returns null.
        if (StringTable.decode("", "").equals(config.getType())) {
            animator = new ScaleAnimator(view, config);
        } else if (StringTable.decode("", "").equals(config.getType())) {
            animator = new TranslateAnimator(view, config);
        } else if (StringTable.decode("", "").equals(config.getType())) {
            animator = new ClipFadeAnimator(view,config);
        }else if (StringTable.decode("", "").equals(config.getType())) {
            animator = new FadeInAnimator(view,config);
        }else if (StringTable.decode("", "").equals(config.getType())){
            animator = new ShakeAnimator(view,config);
        }else if (StringTable.decode("", "").equals(config.getType())){
            animator = new FadeAnimator(view,config);
        }else if (StringTable.decode("", "").equals(config.getType())){
            animator = new BounceAnimator(view,config);
        }else if (StringTable.decode("", "").equals(config.getType())){
            animator = new AlphaAnimator(view,config);
        }else if (StringTable.decode("", "").equals(config.getType())){
            animator = new ExpandAnimator(view,config);
        }else if (StringTable.decode("", "").equals(config.getType())){
            animator = new RotateAnimator(view,config);
        }else if (StringTable.decode("", "").equals(config.getType())){
            animator = new SlideAnimator(view,config);
        } else if (StringTable.decode("", "").equals(config.getType())){
            animator = new ImageFadeAnimator(view,config);
        }
        return animator;
    }
}
