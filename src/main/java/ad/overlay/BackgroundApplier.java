package ad.overlay;

import android.graphics.drawable.Drawable;

/** Sets the overlay window's background, on the main thread, to the drawable the blur task made. */
public final class BackgroundApplier implements Runnable {
    public final BlurTask task;
    public final Drawable drawable;

    public BackgroundApplier(BlurTask task, Drawable drawable) {
        this.task = task;
        this.drawable = drawable;
    }

    @Override
    public final void run() {
        this.task.overlay.activity.getWindow().setBackgroundDrawable(this.drawable);
    }
}
