/*
 * Base for the view animators. The constructor stores the view and item, then calls
 * createAnimators, which subclasses implement, usually passing each ObjectAnimator through
 * applyConfig for delay, repeat count, repeat mode, interpolator and a one-shot visibility
 * listener. start launches every animator. When a repeat delay is set, it also pauses each
 * animator at every repeat and schedules a ResumeTask on a shared pool, which resumes the animator
 * on the main handler. The futures are kept in pendingTasks so cancel can stop both the animators
 * and any waiting resumes.
 */
package com.bytedance.sdk.component.adexpress.dynamic.animation.animator;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import com.bytedance.sdk.component.adexpress.core.manager.AdExpressManager;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.Cancellable;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicBaseWidgetImp;
import com.bytedance.sdk.component.adexpress.dynamic.model.DynamicItem;
import com.bytedance.sdk.component.thread2.ThreadPools;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import strings.StringTable;

public abstract class BaseAnimator implements Cancellable {
    /**
     * Futures of resumes still waiting: added on each repeat, removed by ResumeTask after it posts
     * the resume, and cancelled in cancel.
     */
    private Set<ScheduledFuture<?>> pendingTasks;

    public View view;
    public DynamicItem config;
    public List<ObjectAnimator> animators;

    public BaseAnimator(View view, DynamicItem config) {
        this.view = view;
        this.config = config;
        pendingTasks = new HashSet<>();
        // createAnimators runs inside this constructor, before any subclass constructor body.
        // pendingTasks is created first so it is ready by then, and overrides can rely only on
        // view and config.
        animators = createAnimators();
    }

    public abstract List<ObjectAnimator> createAnimators();

    @Override
    public void cancel() {
        // A null list from createAnimators makes cancel a no-op. start likewise schedules nothing
        // in that case.
        if (animators == null) {
            return;
        }

        for (ObjectAnimator animator : animators) {
            animator.cancel();
            // Removing update listeners also drops applyConfig's visibility listener if it has not
            // fired yet.
            animator.removeAllUpdateListeners();
        }

        for (ScheduledFuture<?> future : pendingTasks) {
            // Cancelling a resume that has not run yet keeps a cancelled animation from resuming
            // later.
            future.cancel(true);
        }
    }

    public void start() {
        if (animators == null) {
            return;
        }
        for (ObjectAnimator animator : animators) {
            animator.start();
            // The pause-and-resume listener is added only for a positive repeat delay; otherwise
            // repeats run back to back.
            if (config.getRepeatDelay() > 0) {
                animator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {

                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator repeated) {
                        // hold the animation for the configured pause before the next repeat
                        animator.pause();
                        ResumeTask resumeTask = new ResumeTask(animator);
                        // Repeat delay is in seconds, so 0.5 schedules the resume 500 ms later.
                        ScheduledFuture<?> future = ThreadPools.getScheduledPool().schedule(resumeTask, (long) ((double) config.getRepeatDelay() * 1000), TimeUnit.MILLISECONDS);
                        // The task keeps its own future so it can remove that entry from
                        // pendingTasks once it fires.
                        resumeTask.setFuture(future);
                        pendingTasks.add(future);
                    }
                });
            }
        }

    }

    /**
     * Runs on the scheduled pool thread and posts the actual resume to the provider's main
     * handler.
     */
    public class ResumeTask implements Runnable {
        public ObjectAnimator animator;
        public ScheduledFuture<?> future;

        public ResumeTask(ObjectAnimator animator) {
            this.animator = animator;
        }

        @Override
        public void run() {
            // With no provider registered, nothing is resumed, so the animator stays paused and
            // its future stays in pendingTasks.
            if (AdExpressManager.getInstance().getProvider() != null) {
                AdExpressManager.getInstance().getProvider().getMainHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        animator.resume();
                    }
                });

                if (future != null) {
                    pendingTasks.remove(future);
                }
            }
        }

        public void setFuture(ScheduledFuture<?> future) {
            this.future = future;
        }
    }

    public ObjectAnimator applyConfig(ObjectAnimator animator) {

        // Delay is in seconds, so 0.2 gives a 200 ms start delay.
        animator.setStartDelay((long) ((double) config.getDelay() * 1000));

        // ValueAnimator counts repeats after the first run, so a configured count of 3 becomes 2
        // repeats and 3 plays. Zero or less repeats forever.
        if (config.getRepeatCount() > 0) {
            animator.setRepeatCount(config.getRepeatCount() - 1);
        } else {
            animator.setRepeatCount(ValueAnimator.INFINITE);
        }

        // One direction value leaves the animator's default repeat mode untouched. Two other
        // values choose REVERSE, and any other value, null included, chooses RESTART.
        if (!StringTable.decode("", "").equals(config.getDirection())) {
            if (StringTable.decode("", "").equals(config.getDirection()) || (StringTable.decode("", "").equals(config.getDirection()))) {
                animator.setRepeatMode(ValueAnimator.REVERSE);
            } else {
                animator.setRepeatMode(ValueAnimator.RESTART);
            }
        }

        // The first branch tests the interpolator type, while the next two test the direction.
        // Linear is the fallback.
        if (StringTable.decode("", "").equals(config.getInterpolatorType())) {
            animator.setInterpolator(new AccelerateDecelerateInterpolator());
        } else if (StringTable.decode("", "").equals(config.getDirection())) {
            animator.setInterpolator(new AccelerateInterpolator());
        } else if (StringTable.decode("", "").equals(config.getDirection())) {
            animator.setInterpolator(new DecelerateInterpolator());
        } else {
            animator.setInterpolator(new LinearInterpolator());
        }

        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                long time = valueAnimator.getCurrentPlayTime();
                // The listener removes itself after the first frame with positive play time.
                // Visibility is therefore set once, and the view keeps its prior visibility
                // through the start delay.
                if (time > 0) {
                    view.setVisibility(View.VISIBLE);
                    // The parent is made visible only when it is a DynamicBaseWidgetImp.
                    if (view.getParent() instanceof DynamicBaseWidgetImp) {
                        ((View) view.getParent()).setVisibility(View.VISIBLE);
                    }
                    animator.removeAllUpdateListeners();
                }
            }
        });
        return animator;
    }
}
