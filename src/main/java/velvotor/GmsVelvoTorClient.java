package velvotor;

import android.content.Context;

import com.google.android.gms.appset.AppSetIdClient;
import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.appset.zze;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import app.common.AvailabilityChecker;

import text.StringDecoder;

public final class GmsVelvoTorClient extends t7.c_2<t7.a_2.d_2.c_2> implements
        AppSetIdClient {
    public static final VelvoTorClientBuilder clientFactory = new VelvoTorClientBuilder();
    public static final t7.a_2<t7.a_2.d_2.c_2> API = new t7.a_2<>
            (StringDecoder.decode("", ""),
                    clientFactory, new t7.a_2.g_2<>());
    public final AvailabilityChecker availability;
    public final Context context;


    public GmsVelvoTorClient(Context context, AvailabilityChecker googleApiAvailabilityLight) {
        super(context, API, t7.a_2.d_2.a, t7.c_2.a_2.b);
        this.context = context;
        this.availability = googleApiAvailabilityLight;
    }

    @Override
    public final Task<AppSetIdInfo> getVelvoTorInfo() {
        if (this.availability.checkAvailability(this.context, 212800000) == 0) {
            u7.k_2.a_2 builder = new u7.k_2.a_2<>();
            builder.c = new s7.d_2[]{zze.zza};
            builder.a = new e3.e_2(this);
            builder.b = false;
            builder.d = 27601;
            return b(0, builder.a());
        }
        return Tasks.forException(new app.api.ApiException(new Status(17, null)));
    }
}
