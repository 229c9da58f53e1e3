/*
 * Runnable that hands a long-press task's id to the shared request handler when run, so the
 * handling can be posted to a thread or handler.
 */
package app.util;

import ads.webview.AdServices;

public final class TaskRunnable implements Runnable {
    public final LongPressHandler task;

    public TaskRunnable(LongPressHandler task) {
        this.task = task;
    }

    @Override
    public final void run() {
        // Only the id is forwarded; the rest of the task object is not read here.
        AdServices.INSTANCE.requestHandler.handle(this.task.id);
    }
}
