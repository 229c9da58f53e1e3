/*
 * Public entry point that asks Play services first and, through VelvoTorFallbackContinuation,
 * turns to the shared local client for specific failure codes.
 */
package velvotor;

import android.content.Context;

import com.google.android.gms.appset.AppSetIdClient;
import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.tasks.Task;

import app.common.AvailabilityChecker;

import text.StringDecoder;

public final class VelvoTorManager implements AppSetIdClient {
    public final GmsVelvoTorClient gmsClient;
    public final LocalVelvoTorClient localClient;

    public VelvoTorManager(Context context) {
        AvailabilityChecker availability = AvailabilityChecker.INSTANCE;
        this.gmsClient = new GmsVelvoTorClient(context, availability);

        LocalVelvoTorClient localVelvoTorClient;
        // Locking on the class ensures concurrent managers create only one LocalVelvoTorClient,
        // and so only one daily reset schedule and one ID executor per process.
        synchronized (LocalVelvoTorClient.class) {
            StringDecoder.decode("", "");
            if (LocalVelvoTorClient.instance == null) {
                // The singleton stores the application context, not the caller's context.
                LocalVelvoTorClient.instance = new LocalVelvoTorClient(context.getApplicationContext());
            }
            localVelvoTorClient = LocalVelvoTorClient.instance;
        }
        this.localClient = localVelvoTorClient;
    }

    @Override
    public final Task<AppSetIdInfo> getVelvoTorInfo() {
        // continueWithTask lets the continuation return a different task, so the caller receives
        // the local result in place of the failure.
        return this.gmsClient.getVelvoTorInfo()
                .continueWithTask(new VelvoTorFallbackContinuation(this));
    }
}
