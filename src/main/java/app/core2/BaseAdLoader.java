package app.core2;

import android.content.Context;
import android.os.Binder;
import android.os.Looper;

import java.io.InputStream;
import java.util.concurrent.ScheduledExecutorService;

import app.base.ServiceClient;
import app.common.ApiStatus;

/**
 * Asks the ads service of Play services for one answer over a ServiceConnectionClient: start() connects, the
 * subclass sends its request once connected, and future ends with the answer or the failure; load() lets go of the
 * connection once the answer is in.
 */
public abstract class BaseAdLoader implements ServiceClient.ConnectionCallbacks, ServiceClient.OnConnectionFailedListener {
    public final Completer future = new Completer();
    public final Object lock = new Object();
    public boolean started;
    public boolean released;
    public Context context;
    public Looper handle;
    public ScheduledExecutorService scheduler;
    public ServiceConnectionClient client;
    public final AnswerCallback callback = new AnswerCallback();

    public final void start() {
        this.client = new ServiceConnectionClient(this.context, this.handle, this, this);
        this.client.checkAvailabilityAndConnect();
    }

    public final void load() {
        synchronized (this.lock) {
            this.released = true;
            if (this.client != null && (this.client.isConnected() || this.client.isConnecting())) {
                this.client.disconnect(StringTable.MessageBuilder.decode("", ""));
            }
            Binder.flushPendingCommands();
        }
    }

    /** Ends future with the stream the service answered, or with its error. */
    public final class AnswerCallback {
        public final void onStream(InputStream stream) {
            future.set(stream);
        }

        public final void onError(Exception error) {
            future.setException(error);
        }
    }

    @Override
    public final void onConnectionFailed(ApiStatus result) {
        Logger2.debugChunked(StringTable.MessageBuilder.decode("", ""));
        this.future.setException(new StatusException(1));
    }
}
