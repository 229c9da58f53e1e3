package app.core2;

import android.content.Context;

/** Shows an ad's overlay from the given context; the task handler, where given, starts its timeout. */
public interface OverlayHandler {
    void showOverlay(boolean listener, Context context, ScheduledTaskHandler scheduledTaskHandler);
}
