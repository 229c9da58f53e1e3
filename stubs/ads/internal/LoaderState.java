// Stands in for the ads service's signal loader (Play services' own process), which the project doesn't carry: it
// connects to the ads service as the other loaders do (BaseAdLoader) and holds the request it was started for. The
// service is absent here, so no signals come back: a connection, if one came, ends the future with a failure, as a
// refused or lost connection does.
package ads.internal;

import android.content.Context;

import java.util.concurrent.ScheduledExecutorService;

import ads.webview.AdServices;
import app.core2.BaseAdLoader;
import app.core2.RequestParcel;
import app.core2.StatusException;

public final class LoaderState extends BaseAdLoader {
    public RequestParcel request;

    public LoaderState(Context context, ScheduledExecutorService scheduler) {
        this.context = context;
        this.handle = AdServices.INSTANCE.handleProvider.get();
        this.scheduler = scheduler;
    }

    @Override
    public final void onConnected() {
        this.future.setException(new StatusException(1));
    }

    @Override
    public final void onConnectionSuspended(int cause) {
        this.future.setException(new StatusException(1));
    }
}
