/*
 * A Runnable holding an event sink, a Bundle and a timestamp. When run, it applies the bundle as
 * consent only if the settings have no GMP app id, and otherwise logs a warning.
 */
package app.measurement;

import android.os.Bundle;
import android.text.TextUtils;

import stringtable.StringDecoder;

public final class DeferredUploadTask implements Runnable {
    public final Bundle args;
    public final EventSink target;
    public final long timestamp;

    @Override
    public final void run() {
        EventSink sink = this.target;
        Bundle bundle = this.args;
        long time = this.timestamp;
        // TextUtils.isEmpty treats both a null id and an empty id as absent.
        if (TextUtils.isEmpty(sink.context.getSettings().getGmpAppId())) {
            sink.setConsentFromBundle(bundle, 0, time);
        } else {
            sink.context.getLogger().warnLogger.log(StringDecoder.decode("", ""));
        }
    }

    public DeferredUploadTask(EventSink eventSink, Bundle bundle, long time) {
        this.target = eventSink;
        this.args = bundle;
        this.timestamp = time;
    }
}
