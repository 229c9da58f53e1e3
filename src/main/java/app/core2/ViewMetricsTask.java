/*
 * Collects metrics for one view by calling a reflectively loaded method, then stores them in the
 * task's ad-info message as a metrics event. Two SDK flags decide whether start time and count are
 * requested and copied over.
 */
package app.core2;

import android.util.DisplayMetrics;
import android.view.View;

import ic.StringDecoder;

import java.lang.reflect.InvocationTargetException;

public final class ViewMetricsTask extends ReflectiveSettingTask {
    public final View view;

    public ViewMetricsTask(RemoteDexLoader adViewTrackingDataManager, AdInfoBuilder impressionSettings, int index, View view) {
        super(adViewTrackingDataManager, StringDecoder.decode("", ""), StringDecoder.decode("", ""), impressionSettings, index, 57);
        this.view = view;
    }

    @Override
    public final void collect() throws IllegalAccessException, InvocationTargetException {
        // With a null view nothing is collected and the builder is left untouched.
        if (this.view != null) {
            BooleanFlag countFlag = ConfigKeys.REPORT_VIEW_COUNT;
            app.remote2.AdSdk sdk = app.remote2.AdSdk.instance;
            // The flags are boxed Booleans; the if checks below unbox them, which throws if either
            // lookup returned null.
            Boolean includeCount = (Boolean) sdk.flags.get(countFlag);
            BooleanFlag startTimeFlag = ConfigKeys.REPORT_VIEW_START_TIME;
            Boolean includeStartTime = (Boolean) sdk.flags.get(startTimeFlag);
            DisplayMetrics displayMetrics = loader.context.getResources().getDisplayMetrics();
            // Invoked as a static method (null receiver); the returned string is parsed by
            // TimingData into the numeric fields read below.
            String encoded = (String) method.invoke(null, this.view, displayMetrics, includeCount, includeStartTime);
            TimingData f = new TimingData(encoded);
            MessageBuilder newBuilder = MetricsEvent.newBuilder();
            newBuilder.ensureOwnCopy();
            MetricsEvent.setDuration((MetricsEvent) newBuilder.message, f.keyLength);
            newBuilder.ensureOwnCopy();
            MetricsEvent.setLatency((MetricsEvent) newBuilder.message, f.ivLength);
            newBuilder.ensureOwnCopy();
            MetricsEvent.setSize((MetricsEvent) newBuilder.message, f.tagLength);
            // Optional fields are set only when their flag was passed to the method as true, so
            // only values the method was asked to include are copied.
            if (includeStartTime) {
                newBuilder.ensureOwnCopy();
                MetricsEvent.setStartTime((MetricsEvent) newBuilder.message, f.saltLength);
            }
            if (includeCount) {
                newBuilder.ensureOwnCopy();
                MetricsEvent.setCount((MetricsEvent) newBuilder.message, f.iterations);
            }
            MessageBuilder messageBuilder = this.builder;
            MetricsEvent event = (MetricsEvent) newBuilder.build();
            messageBuilder.ensureOwnCopy();
            // The finished event goes into this task's own builder message rather than the local
            // one used to build it.
            AdInfo.setViewMetrics((AdInfo) messageBuilder.message, event);
        }
    }
}
