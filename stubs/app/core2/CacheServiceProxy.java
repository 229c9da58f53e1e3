// Stand-in for the client side of Play services' ad cache service (the binder proxy FeatureServiceClient makes once the
// service is bound). That service is not here: every request fails with a RemoteException, which FetchStreamTask
// hands to its caller as the fetch's failure.
package app.core2;

import android.os.IBinder;
import android.os.RemoteException;

public final class CacheServiceProxy implements CacheService {
    public final IBinder remote;

    public CacheServiceProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    @Override
    public final CacheEntryResponse fetchStream(DeepLinkInfo request) throws RemoteException {
        throw new RemoteException("ad cache service absent");
    }

    @Override
    public final CacheEntryResponse fetchStreamWithFeature(DeepLinkInfo request) throws RemoteException {
        throw new RemoteException("ad cache service absent");
    }
}
