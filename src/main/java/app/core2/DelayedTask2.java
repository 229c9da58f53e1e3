/*
 * A Runnable whose run picks one of four actions by mode, casting target and argument to the types
 * that mode expects. Mode 0 loads a string into a WebViewBridge2's web view, and mode 1 processes
 * a ConditionalUserProperty on an EventProcessor. Mode 2 fills an AtomicReference with an int flag
 * and wakes a waiter, and every other mode sends a property to a measurement service. If the
 * objects do not match the mode, run throws ClassCastException.
 */
package app.core2;

import android.os.RemoteException;

import java.util.concurrent.atomic.AtomicReference;

import app.base.Preconditions;
import app.measurement.ConfigRegistry;
import app.measurement.AnalyticsServiceClient;
import app.measurement.ConditionalUserProperty;
import app.measurement.EventProcessor;
import app.measurement.IMeasurementService;
import app.measurement.MeasurementService;
import app.measurement.EventSink;
import app.strings.MessageBuilder;

public final class DelayedTask2 implements Runnable {
    /**
     * mode selects the branch in run; the string constructor fixes it at 0.
     */
    public final int mode;
    public final Object target;
    public final Object argument;

    public DelayedTask2(WebViewBridge2 webViewWrapper, String s) {
        this.mode = 0;
        this.target = webViewWrapper;
        this.argument = s;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                WebViewBridge2 bridge = (WebViewBridge2) this.target;
                String html = (String) this.argument;
                bridge.webView.loadData(html, MessageBuilder.build("", ""), MessageBuilder.build("", ""));
                break;
            case 1:
                ((MeasurementService) this.argument).appMeasurement.acquireLockAndCheckVersion();
                EventProcessor engine = ((MeasurementService) this.argument).appMeasurement;
                ConditionalUserProperty appInfo = (ConditionalUserProperty) this.target;
                engine.getScheduler().checkOnWorkerThread();
                engine.requireReady();
                Preconditions.checkNotEmpty(appInfo.appId);
                engine.processAppRecord(appInfo);
                break;
            case 2:
                AtomicReference atomicReference = (AtomicReference) this.target;
                // Synchronizing on the reference lets the notify below wake a thread waiting on
                // the same object. Because notify is in finally, the waiter is woken even if
                // reading the flag throws.
                synchronized (atomicReference) {
                    try {
                        ((AtomicReference) this.target).set(((EventSink) this.argument).manager.measurementHelper.getIntFlag(((EventSink) this.argument).manager.getSettings().getGmpAppId(), ConfigRegistry.unsetSentinelInt));
                        break;
                    } finally {
                        ((AtomicReference) this.target).notify();
                    }
                }
            // Reached for mode 3 and any other value that is not 0, 1 or 2.
            default:
                AnalyticsServiceClient client = (AnalyticsServiceClient) this.argument;
                IMeasurementService service = client.service;
                // With no connected service, nothing is sent and only an error is logged.
                if (service != null) {
                    try {
                        Preconditions.checkNotNull((ConditionalUserProperty) this.target);
                        service.onAppForeground((ConditionalUserProperty) this.target);
                        ((AnalyticsServiceClient) this.argument).scheduleUpload();
                        break;
                    } catch (RemoteException e) {
                        ((AnalyticsServiceClient) this.argument).manager.getLogger().errorLogger.log(MessageBuilder.build("", ""), e);
                        break;
                    }
                }
                ((AnalyticsServiceClient) this.argument).manager.getLogger().errorLogger.log(MessageBuilder.build("", ""));
                break;
        }
    }

    /**
     * argument comes before target in this signature, the reverse of the field order, so for mode
     * 1 pass the MeasurementService first and the ConditionalUserProperty second.
     */
    public DelayedTask2(Object argument, Object target, int mode) {
        this.mode = mode;
        this.argument = argument;
        this.target = target;
    }
}
