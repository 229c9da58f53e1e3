/*
 * Fetches conditional user properties from the bound service into a shared AtomicReference,
 * holding that reference's monitor throughout, then notifies one thread waiting on it. A missing
 * service or a RemoteException stores an empty list instead, so a waiter woken in those cases
 * finds a non-null list.
 */
package app.measurement;

import android.os.RemoteException;
import android.text.TextUtils;

import app.base.Preconditions;
import app.strings.StringDecoder;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public final class ListFetchTask implements Runnable {

    public final AnalyticsServiceClient owner;
    public final AtomicReference result;
    public final String packageName;
    public final String eventName;
    public final ConditionalUserProperty request;

    public ListFetchTask(AnalyticsServiceClient connector, AtomicReference atomicreference, String s, String s1, ConditionalUserProperty conditionaluserproperty) {
        owner = connector;
        result = atomicreference;
        packageName = s;
        eventName = s1;
        request = conditionaluserproperty;
    }

    @Override
    public final void run() {
        AtomicReference atomicreference;
        // The monitor is held for the whole fetch, which makes the notify in finally legal. It
        // also means a thread waiting on result cannot resume until this block exits.
        synchronized(result) {
            try {
                IMeasurementService service;
                AnalyticsServiceClient connector = owner;
                service = connector.service;
                if(service != null) {
                    // the id argument is always null here, so the first branch runs
                    if(TextUtils.isEmpty(null)) {
                        Preconditions.checkNotNull(request);
                        result.set(service.getConditionalUserPropertiesForApp(packageName, eventName, request));
                    } else {
                        result.set(service.getConditionalUserProperties(null, packageName, eventName));
                    }
                    // scheduleUpload follows only a successful fetch.
                    owner.scheduleUpload();
                } else {
                    connector.manager.getLogger().errorLogger.log(StringDecoder.decode("", ""), null, packageName, eventName);
                    atomicreference = result;
                    List list = Collections.emptyList();
                    atomicreference.set(list);
                }
            } catch (RemoteException e) {
                // This failure log receives packageName and the exception, not eventName.
                owner.manager.getLogger().errorLogger.log(StringDecoder.decode("", ""), null, packageName, e);
                atomicreference = result;
                List list1 = Collections.emptyList();
                atomicreference.set(list1);
            } finally {
                // finally runs on every path, including an unchecked exception that leaves result
                // unset, so a waiter is still woken; notify wakes only one waiting thread.
                result.notify();
            }
        }
        return;
    }
}
