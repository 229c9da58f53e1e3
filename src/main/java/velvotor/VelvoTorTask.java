/*
 * Runnable whose mode picks one of three jobs. Mode 0, queued by
 * LocalVelvoTorClient.getVelvoTorInfo, returns the stored local ID, or creates and stores a fresh
 * random UUID when none exists or it has expired, then completes the task with scope value 1. Mode
 * 1 builds request info on the analytics client and runs or queues a DispatchTask3 with the given
 * listener; any other mode reports a component disconnect.
 */
package velvotor;

import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.tasks.TaskCompletionSource;

import app.core2.DispatchTask3;

import app.expr.AppEventListener;

import java.util.UUID;

import app.measurement.AnalyticsServiceClient;
import app.measurement.ConditionalUserProperty;
import app.measurement.ServiceConnectionHandler;

import text.StringDecoder;

public final class VelvoTorTask implements Runnable {
    /**
     * Selects the branch in run; each constructor must set payload and target to the types that
     * branch casts them to.
     */
    public final int mode;
    public final Object payload;
    public final Object target;

    public VelvoTorTask(LocalVelvoTorClient client, TaskCompletionSource taskCompletionSource) {
        mode = 0;
        payload = client;
        target = taskCompletionSource;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                String uuid;
                LocalVelvoTorClient preferences = (LocalVelvoTorClient) payload;
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) target;
                // This is null when no ID has been stored.
                String string = LocalVelvoTorClient.getPreferences(preferences.context)
                        .getString(StringDecoder.decode("", ""), null);
                long expirationTime = preferences.getExpirationTime();
                // An ID is regenerated when it is missing or expired; because getExpirationTime
                // returns -1 when no time is stored, any current time exceeds it in that case.
                if (string == null || System.currentTimeMillis() > expirationTime) {
                    uuid = UUID.randomUUID().toString();
                    try {
                        Context context = preferences.context;
                        SharedPreferences preferences2 = LocalVelvoTorClient.getPreferences(context);
                        // Each write is committed synchronously so that a failure can be detected;
                        // the failure is logged with the package name and thrown as ApiFailure,
                        // which fails the task below.
                        if (!preferences2.edit().putString(StringDecoder.decode("", ""), uuid).commit()) {
                            Log.e(StringDecoder.decode("", ""),
                                    StringDecoder.decode("", "").concat(String.valueOf(context.getPackageName())));
                            throw new ApiFailure(StringDecoder.decode("", ""));
                        }
                        // The ID, the fetch time and another timestamp are written in sequence,
                        // and a failure at a later step leaves the earlier writes in place.
                        LocalVelvoTorClient.storeFetchTime(context);
                        SharedPreferences preferences3 = LocalVelvoTorClient.getPreferences(preferences.context);
                        long currentTimeMillis = System.currentTimeMillis();
                        if (!preferences3.edit().putLong(StringDecoder.decode("", ""), currentTimeMillis).commit()) {
                            Log.e(StringDecoder.decode("", ""),
                                    StringDecoder.decode("", "").concat(String.valueOf(preferences.context.getPackageName())));
                            throw new ApiFailure(StringDecoder.decode("", ""));
                        }
                    } catch (ApiFailure e) {
                        // The task fails with the write error, and no result is set.
                        taskCompletionSource.setException(e);
                        return;
                    }
                } else {
                    // An unexpired stored ID is reused, and only the fetch time is refreshed.
                    uuid = string;
                    try {
                        LocalVelvoTorClient.storeFetchTime(preferences.context);
                    } catch (ApiFailure e) {
                        taskCompletionSource.setException(e);
                        return;
                    }
                }
                // Every locally produced ID carries scope value 1.
                taskCompletionSource.setResult(new AppSetIdInfo(uuid, 1));
                return;
            }
            case 1: {
                AnalyticsServiceClient serviceClient = ((AppMeasurementDynamiteService) target).c.getConsentManager();
                AppEventListener callback = (AppEventListener) payload;
                serviceClient.checkOnWorkerThread();
                serviceClient.checkInitialized();
                ConditionalUserProperty requestInfo = serviceClient.buildRequestInfo(false);
                serviceClient.runOrQueue(new DispatchTask3(serviceClient, requestInfo, callback));
                return;
            }
            default:
                // Here target is the handler and payload is the ComponentName.
                AnalyticsServiceClient.onDisconnect(((ServiceConnectionHandler) target).owner, (ComponentName) payload);
                return;
        }
    }

    /**
     * General constructor for modes 1 and above; note that its argument order is target, then
     * payload.
     */
    public VelvoTorTask(Object target, Object payload, int mode) {
        this.mode = mode;
        this.target = target;
        this.payload = payload;
    }
}
