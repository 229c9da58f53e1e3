package velvotor;

import android.content.Context;
import android.os.Looper;

public final class VelvoTorClientBuilder extends t7.a_2.a_3 {
    @Override
    public final t7.a_2.f_2 b(Context context, Looper looper, v7.c_2 clientSettings, Object obj, u7.c_2 connectionCallbacks, u7.i_2 connectionFailedListener) {
        return new GmsVelvoTorService(context, looper, clientSettings, connectionCallbacks, connectionFailedListener);
    }
}
