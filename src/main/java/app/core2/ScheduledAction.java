/*
 * Runnable that performs one of two deferred calls, chosen by target. Target 0 forwards an app
 * event to a DelegatingAdListener's listener, and any other value sets default event parameters on
 * an AnalyticsServiceClient's measurement service. kind, arg and arg2 are untyped and are cast
 * according to target when run.
 */
package app.core2;

import android.os.Bundle;
import android.os.RemoteException;

import app.base.Preconditions;
import app.measurement.AnalyticsServiceClient;
import app.measurement.ConditionalUserProperty;
import app.measurement.IMeasurementService;
import app.strings.StringTable;

public final class ScheduledAction implements Runnable {
    public final int target;
    public final Object kind;
    public final Object arg;
    public final Object arg2;

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.target) {
            case 0:
                // The listener is read at run time, so an event is dropped when no listener is set
                // at that moment.
                AppEventListener listener = ((DelegatingAdListener) this.kind).appEventListener;
                if (listener != null) {
                    listener.onAppEvent((String) this.arg, (String) this.arg2);
                    return;
                }
                return;
            default:
                AnalyticsServiceClient analyticsServiceClient = (AnalyticsServiceClient) this.kind;
                IMeasurementService iMeasurementService = analyticsServiceClient.service;
                // When service is null, the call is logged as an error and dropped, not retried.
                if (iMeasurementService == null) {
                    analyticsServiceClient.manager.getLogger().errorLogger.log(StringTable.decode("", ""));
                    return;
                }
                try {
                    Preconditions.checkNotNull((ConditionalUserProperty) this.arg);
                    iMeasurementService.setDefaultEventParameters((Bundle) this.arg2, (ConditionalUserProperty) this.arg);
                    return;
                } catch (RemoteException e) {
                    ((AnalyticsServiceClient) this.kind).manager.getLogger().errorLogger.log(StringTable.decode("", ""), e);
                    return;
                }
        }
    }

    /**
     * The argument order differs from the field order: target comes last.
     */
    public ScheduledAction(Object kind, Object arg, Object arg2, int target) {
        this.target = target;
        this.kind = kind;
        this.arg = arg;
        this.arg2 = arg2;
    }
}
