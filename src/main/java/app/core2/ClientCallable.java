/*
 * Callable whose work depends on kind. Kind 0 asks a bridge's bound remote service for its GMP app
 * ID. Any other kind looks up a data source's cache entry in the shared ad-services cache.
 */
package app.core2;

import java.util.Objects;
import java.util.concurrent.Callable;

import ads.webview.AdServices;
import app.strings.StringTable;

public final class ClientCallable implements Callable {
    public final int kind;
    public final Object target;

    @Override
    public final Object call() {
        switch (this.kind) {
            default: {
                CachingDataSource source = (CachingDataSource) this.target;
                Objects.requireNonNull(source);
                return AdServices.instance.cache.lookup(source.cacheEntry);
            }
            case 0: {
                DynamiteBridge bridge = (DynamiteBridge) this.target;
                Object result = bridge;
                Objects.requireNonNull(result);
                String tag = StringTable.lookup("", "");
                // The reference is read twice. Holding its lock keeps the check and the call on
                // the same service, for writers that also lock it.
                synchronized (bridge.serviceRef) {
                    if (bridge.serviceRef.get() != null) {
                        try {
                            result = ((IRemoteAppService) bridge.serviceRef.get()).getGmpAppId();
                            return result;
                        }
                        catch (Exception ex) {
                            // A failed remote call is reported to the bridge and then falls
                            // through to return null, the same result as an unbound service.
                            bridge.handleFailure(tag, false);
                        }
                    }
                    return null;
                }
            }
        }
    }
    
    public ClientCallable(final Object target, final int n) {
        this.kind = n;
        this.target = target;
    }
}
