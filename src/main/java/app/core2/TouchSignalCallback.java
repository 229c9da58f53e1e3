package app.core2;

import java.lang.ref.WeakReference;
import java.util.Map;

/**
 * The click reporter's alternate handler of the script's click message (chosen by Flags.ALTERNATE_CLICK_HANDLER in
 * place of WeakClickListener): tells the ad's click listeners, without the native helpers' follow-ups. Holds the
 * reporter weakly, as WeakClickListener does.
 */
public final class TouchSignalCallback implements MessageHandler {
    public final WeakReference<ClickSignalReporter> ref;

    public TouchSignalCallback(ClickSignalReporter reporter) {
        this.ref = new WeakReference<>(reporter);
    }

    @Override
    public final void handle(Object source, Map params) {
        ClickSignalReporter reporter = this.ref.get();
        if (reporter != null) {
            reporter.signalSettings.onAdClicked();
        }
    }
}
