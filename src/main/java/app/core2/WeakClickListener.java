/*
 * Handles messages for a ClickSignalReporter held only through a weak reference, so messages are
 * ignored once the reporter has been collected. When the decoded action matches, it reports the
 * click. If the click reporting flag is on, it then notifies destroy, and it also notifies stop
 * when a further parameter is non-empty.
 */
package app.core2;

import android.text.TextUtils;

import java.lang.ref.WeakReference;
import java.util.Map;

import app.remote2.AdSdk;
import app.strings.StringDecoder;

public final class WeakClickListener implements MessageHandler {
    public final WeakReference ref;

    public WeakClickListener(ClickSignalReporter reporter) {
        super();
        this.ref = new WeakReference<>(reporter);
    }

    @Override
    public final void handle(Object source, Map params) {
        ClickSignalReporter reporter = (ClickSignalReporter) this.ref.get();
        if (reporter == null) {
            return;
        }

        if (StringDecoder.decode("", "").equals((String) params.get(StringDecoder.decode("", "")))) {
            reporter.signalSettings.onAdClicked();
            if ((Boolean) AdSdk.instance.flags.get(ConfigKeys.clickReportingFlag)) {
                reporter.nativeHelper.notifyDestroy();
                if (!TextUtils.isEmpty((CharSequence) params.get(StringDecoder.decode("", "")))) {
                    reporter.nativeHelper.notifyStop();
                }
            }
        }
    }
}
