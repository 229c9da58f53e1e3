/*
 * Fetches user properties from the bound measurement service into a shared AtomicReference and
 * wakes a thread waiting on that reference. The holder gets the service's result, or an empty list
 * when no service is bound or the remote call fails. notify runs whether the body completes or
 * throws. All of this happens inside the holder's monitor, as notify requires.
 */
package app.measurement;

import android.os.RemoteException;
import android.text.TextUtils;
import app.base.Preconditions;
import app.strings.StringDecoder;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

public final class FetchTask2 implements Runnable {
    public final AnalyticsServiceClient owner;
    public final AtomicReference holder;
    public final String packageName;
    public final String path;
    public final ConditionalUserProperty filter;
    public final boolean flag;

    public final void run() {
        synchronized (holder) {
            try {
                try {
                    IMeasurementService service = owner.service;
                    if (service == null) {
                        owner.manager.getLogger().errorLogger.log(StringDecoder.decode("", ""), null, packageName, path);
                        // An empty list rather than null, so the waiter receives a list even when
                        // no service is bound.
                        holder.set(Collections.emptyList());
                    } else {
                        if (TextUtils.isEmpty(null)) {
                            Preconditions.checkNotNull(filter);
                            // filter must be non-null on this path; the flag and both strings are
                            // passed to the service unchanged.
                            holder.set(service.getUserProperties(packageName, path, flag, filter));
                        } else {
                            holder.set(service.getUserPropertiesAs(null, packageName, path, flag));
                        }
                        // An upload is scheduled only after a successful call, never on the error
                        // paths.
                        owner.scheduleUpload();
                    }
                } catch (RemoteException e) {
                    owner.manager.getLogger().errorLogger.log(StringDecoder.decode("", ""), null, packageName, e);
                    holder.set(Collections.emptyList());
                }
            } catch (Throwable th) {
                // notify runs before the rethrow, so a waiter is not left blocked when an
                // unexpected error escapes.
                holder.notify();
                throw th;
            }
            holder.notify();
        }
    }

    public FetchTask2(AnalyticsServiceClient client, AtomicReference atomicReference, String str, String str2, ConditionalUserProperty conditionalUserProperty, boolean z) {
        this.owner = client;
        this.holder = atomicReference;
        this.packageName = str;
        this.path = str2;
        this.filter = conditionalUserProperty;
        this.flag = z;
    }
}
