package app.core2;

/**
 * The app's side of the ad service's adapter lookup (RemoteAppService), handed in with each load. This build bundles
 * no mediation adapters, so none is available, connected or has a session or status to give.
 */
public class ClientRegistry extends AppServiceImpl {
    @Override
    public boolean isAvailable(String className) {
        return false;
    }

    @Override
    public RemoteInterface getSession(String className) {
        return null;
    }

    @Override
    public AdServiceRemote getStatus(String className) {
        return null;
    }

    @Override
    public boolean isConnected(String className) {
        return false;
    }
}
