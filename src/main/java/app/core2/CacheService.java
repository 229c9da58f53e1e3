package app.core2;

import android.os.IInterface;
import android.os.RemoteException;

/** The ad cache service FeatureServiceClient binds: it answers a stream request with the cached entry, if any. */
public interface CacheService extends IInterface {
    CacheEntryResponse fetchStream(DeepLinkInfo request) throws RemoteException;

    CacheEntryResponse fetchStreamWithFeature(DeepLinkInfo request) throws RemoteException;
}
