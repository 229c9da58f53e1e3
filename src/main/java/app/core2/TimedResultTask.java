/*
 * Holds two untyped values whose roles depend on which interface method runs. callAsync treats
 * them as a LoaderBundle and AdOptions and returns the loader's future, wrapped with a timeout
 * read from SIGNAL_TIMEOUT_MS. onFailure and onSuccess treat the first value as an IRemoteListener
 * and the second as an IMediaController, and send the load outcome over the remote listener. The
 * second constructor fixes that remote pairing in its parameter types.
 */
package app.core2;

import android.os.RemoteException;
import android.view.View;

import app.remote2.AdSdk;
import app.ads2.ShowAdError;
import mediation.LoadCallback;
import app.text.StringDecoder;
import app.wrapper.ObjectWrapper2;

import java.util.concurrent.TimeUnit;

public final class TimedResultTask implements LoadCallback, AsyncCallable, ResultCallback2 {
    public final Object first;
    public final Object second;

    public TimedResultTask(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    public TimedResultTask(IRemoteListener listener, IMediaController controller) {
        this.first = listener;
        this.second = controller;
    }

    @Override
    public final ListenableFuture callAsync() {
        LoaderBundle loader = (LoaderBundle)this.first;
        AdOptions options = (AdOptions)this.second;
        UnifiedAdLoader state = loader.state;
        LongPreference timeoutPreference = ConstantTable.SIGNAL_TIMEOUT_MS;
        long timeoutMillis = (long)AdSdk.instance.flags.get(timeoutPreference);
        // Locking the loader state means only the first caller to find started false sets the
        // options and starts the load; later callers get a new timeout wrapper around the same
        // future.
        synchronized (state) {
            ListenableFuture future;
            if (state.started) {
                future = Futures.withTimeout(state.future, timeoutMillis, TimeUnit.MILLISECONDS, state.scheduler);
            } else {
                state.started = true;
                state.adOptions = options;
                state.start();
                future = Futures.withTimeout(state.future, timeoutMillis, TimeUnit.MILLISECONDS, state.scheduler);
                // Only that first caller attaches a RunnableTask with the constant 3, which runs
                // on the default background executor when the timed future completes.
                future.addListener(new RunnableTask(state, 3), BackgroundExecutors.defaultExecutor);
            }

            return future;
        }
    }

    @Override
    public final void onResult(Object value) {
        LoadListener loadListener = (LoadListener)value;
    }

    @Override
    public final void onFailure(ShowAdError error) {
        // A RemoteException while sending is logged and not rethrown, so this callback does not
        // pass it on.
        try {
            ((IRemoteListener)this.first).sendResult(error.toRemoteError());
        } catch (RemoteException remoteexception) {
            Logger2.errorWithThrowable("", remoteexception);
        }
    }

    @Override
    public final Object onSuccess(Object value) {
        ViewProvider viewSource = (ViewProvider)value;
        RemoteCallbackAdapter adapter = null;
        // A null provider logs a warning, sends a decoded error string and returns null. Otherwise
        // the view is sent wrapped in ObjectWrapper2 and an adapter around the controller is
        // returned.
        if (viewSource == null) {
            Logger2.warnChunked(StringDecoder.decode("",""));

            try {
                ((IRemoteListener)this.first).sendError(StringDecoder.decode("",""));
            } catch (RemoteException e) {
                Logger2.errorWithThrowable("", e);
            }
        } else {
            try {
                IRemoteListener listener = (IRemoteListener)this.first;
                View view = viewSource.getView();
                listener.sendData(new ObjectWrapper2<>(view));
            } catch (RemoteException e) {
                Logger2.errorWithThrowable("", e);
            }

            // The adapter is created even when sending the view failed, because that
            // RemoteException is caught just above.
            adapter = new RemoteCallbackAdapter((IMediaController)this.second);
        }

        return adapter;
    }
}
