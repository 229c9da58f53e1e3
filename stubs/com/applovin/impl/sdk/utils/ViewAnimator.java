// Stand-in for the AppLovin SDK class com.applovin.impl.sdk.utils.ViewAnimator, which the first commit does not hold:
// fades a view in or out over the duration (milliseconds), then runs the step given, if any.
package com.applovin.impl.sdk.utils;

import android.view.View;

public final class ViewAnimator {

    private ViewAnimator() {
    }

    public static void fadeIn(final View view, final long durationMillis, final Runnable done) {
        view.setAlpha(0f);
        view.setVisibility(View.VISIBLE);
        view.animate().alpha(1f).setDuration(durationMillis).withEndAction(done != null ? done : new Runnable() {
            @Override
            public void run() {
            }
        }).start();
    }

    public static void fadeOut(final View view, final long durationMillis, final Runnable done) {
        view.animate().alpha(0f).setDuration(durationMillis).withEndAction(new Runnable() {
            @Override
            public void run() {
                view.setVisibility(View.INVISIBLE);
                if (done != null) {
                    done.run();
                }
            }
        }).start();
    }
}
