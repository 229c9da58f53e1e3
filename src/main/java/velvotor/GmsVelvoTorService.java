package velvotor;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.appset.zze;

import text.StringDecoder;

public final class GmsVelvoTorService extends v7.f_2 {
    @Override
    public final int i() {
        return 212800000;
    }

    @Override
    public final s7.d_2[] r() {
        return zze.zzb;
    }

    @Override
    public final boolean y() {
        return true;
    }

    @Override
    public final IInterface o(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface localInterface = binder.queryLocalInterface(StringDecoder.decode(""
                , ""));
        return localInterface instanceof VelvoTorBinderProxy ?
                (VelvoTorBinderProxy)localInterface
                : new VelvoTorBinderProxy(binder);
    }

    @Override
    public final String w() {
        return StringDecoder.decode(""
                , "");}

    @Override
    public final String x() {
        return StringDecoder.decode(""
                , "");}

    public GmsVelvoTorService(Context context, Looper looper, v7.c_2 clientSettings, u7.c_2 connectionCallbacks, u7.i_2 connectionFailedListener) {
        super(context, looper, 300, clientSettings, connectionCallbacks, connectionFailedListener);}}
