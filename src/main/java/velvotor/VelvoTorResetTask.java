/*
 * Runnable with two unrelated jobs, chosen by mode according to the constructor used. Mode 0,
 * built by LocalVelvoTorClient and run daily, deletes two stored preference entries once the local
 * ID's expiration time has passed. Any other mode, built from a ServiceConnectionHandler, reports
 * a disconnect for a named component to the handler's analytics client.
 */
package velvotor;

import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import app.measurement.AnalyticsServiceClient;
import app.measurement.ServiceConnectionHandler;

import text.StringDecoder;

public final class VelvoTorResetTask implements Runnable {
    /**
     * 0 for a LocalVelvoTorClient owner, 1 for a ServiceConnectionHandler; run casts owner
     * according to this value.
     */
    public final int mode;
    public final Object owner;

    public VelvoTorResetTask(ServiceConnectionHandler serviceConnectionHandler) {
        mode = 1;
        owner = serviceConnectionHandler;
    }

    public VelvoTorResetTask(LocalVelvoTorClient client) {
        mode = 0;
        owner = client;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                long expirationTime = ((LocalVelvoTorClient) owner).getExpirationTime();
                // Nothing happens when no time is stored (-1) or the expiration is still ahead. A
                // time stored 400 days ago, for example, is past the 390-day window and triggers
                // both removals.
                if (expirationTime != -1 && System.currentTimeMillis() > expirationTime) {
                    Context context = ((LocalVelvoTorClient) owner).context;
                    SharedPreferences preferences = LocalVelvoTorClient.getPreferences(context);
                    // Each removal is committed synchronously. A failure is only logged with the
                    // package name, and the second removal still runs.
                    boolean mSuccessful = preferences.edit().remove(StringDecoder.decode("", ""))
                            .commit();
                    if (!mSuccessful) {
                        Log.e(StringDecoder.decode("", ""),
                                StringDecoder.decode("", "").concat(String.valueOf(context.getPackageName())));
                    }
                    SharedPreferences preferences2 = LocalVelvoTorClient.getPreferences(context);
                    boolean mSuccessful2 = preferences2.edit().remove(StringDecoder.decode("", ""))
                            .commit();
                    if (!mSuccessful2) {
                        Log.e(StringDecoder.decode("", ""),
                                StringDecoder.decode("", "").concat(String.valueOf(context.getPackageName())));
                    }
                    return;
                }
                return;
            }
            default: {
                // The handler's owning client and its manager's context are used to build the
                // ComponentName passed to onDisconnect.
                AnalyticsServiceClient serviceClient = ((ServiceConnectionHandler) owner).owner;
                Context context = serviceClient.manager.context;
                String className = StringDecoder.decode("",
                        "");
                AnalyticsServiceClient.onDisconnect(serviceClient, new ComponentName(context, className));
                return;
            }
        }
    }
}
