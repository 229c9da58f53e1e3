// Stands in for the connection the ads SDK makes to the Play Store's ad service (its app-set and signal requests).
// Play services' own process is absent here: no service is bound, so taskService and serviceClient stay null and
// each caller takes its "not connected" branch; connect logs that and sends nothing.
package app.core2;

import android.content.Context;
import android.os.IInterface;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class ServiceConnector2 {
    public static final TaggedLogger2 CONNECT_TAG = new TaggedLogger2("");
    public static final TaggedLogger2 logger = CONNECT_TAG;

    public final String packageName;
    public final Client taskService = null;
    public final Client serviceClient = null;

    public ServiceConnector2(Context context) {
        this.packageName = context.getPackageName();
    }

    /** Would send request to the service; none is bound, so it is only logged. */
    public final void connect(KeyValueSource request, Object handler, int kind) {
        CONNECT_TAG.logError("");
    }

    /** A bound service's binder and the queue its calls run on; never made while the service is absent. */
    public static final class Client {
        public IInterface remote;
        public IInterface service;

        public final void submit(Runnable call, TaskCompletionSource source) {
            call.run();
        }
    }
}
