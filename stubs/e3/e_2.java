// Stands in for the minified call (e3.e_2) that asks Play services' app-set service for the id. Play services is
// absent here: the call fails its task with API_UNAVAILABLE (17), on which the caller falls back to the local id.
package e3;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

import app.api.ApiException;
import app.api.internal.RemoteConsumer;

public final class e_2 implements RemoteConsumer<Object, TaskCompletionSource> {
    public final Object client;

    public e_2(Object client) {
        this.client = client;
    }

    @Override
    public void accept(Object serviceClient, TaskCompletionSource source) {
        source.trySetException(new ApiException(new Status(17, null)));
    }
}
