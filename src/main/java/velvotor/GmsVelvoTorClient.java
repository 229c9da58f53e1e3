/*
 * Requests the identifier from Google Play services through the GoogleApi framework. API ties the
 * connection to clientFactory, which builds the GmsVelvoTorService binder client, and
 * getVelvoTorInfo either issues a read call or fails at once. When the availability check at
 * version 212800000 returns nonzero, the task fails with status 17 without connecting.
 */
package velvotor;

import android.content.Context;

import com.google.android.gms.appset.AppSetIdClient;
import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.appset.zze;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import api.GoogleApi;

import app.api.Api;
import app.api.NoOptions;
import app.api.internal.ApiMethod;
import app.common.AvailabilityChecker;
import app.common.VersionInfo;

import text.StringDecoder;

public final class GmsVelvoTorClient extends GoogleApi<NoOptions> implements
        AppSetIdClient {
    public static final VelvoTorClientBuilder clientFactory = new VelvoTorClientBuilder();
    public static final Api<NoOptions> API = new Api<>
            (StringDecoder.decode("", ""),
                    clientFactory);
    public final AvailabilityChecker availability;
    public final Context context;


    public GmsVelvoTorClient(Context context, AvailabilityChecker googleApiAvailabilityLight) {
        super(context, API, NoOptions.NO_OPTIONS);
        this.context = context;
        this.availability = googleApiAvailabilityLight;
    }

    @Override
    public final Task<AppSetIdInfo> getVelvoTorInfo() {
        // A result of 0 means the service is present and new enough; any other result skips the
        // connection entirely.
        if (this.availability.checkAvailability(this.context, 212800000) == 0) {
            ApiMethod.Builder builder = new ApiMethod.Builder<>();
            builder.features = new VersionInfo[]{zze.zza};
            builder.executor = new e3.e_2(this);
            builder.autoResolve = false;
            // The read call declares the feature zze.zza and feature version 27601, and
            // autoResolve is turned off.
            builder.featureVersion = 27601;
            return doRead(builder.build());
        }
        // Status 17 is one of the codes VelvoTorFallbackContinuation answers by switching to the
        // locally generated ID.
        return Tasks.forException(new app.api.ApiException(new Status(17, null)));
    }
}
