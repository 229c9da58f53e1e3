package app.core2;

import android.os.RemoteException;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import app.ads2.ShowAdError;
import app.api.internal.ResultTracker;
import mediation.LoadCallback;
import mediation.LoadedAd;
import app.strings.StringTable;

public final class ResultForwarder implements OnCompleteListener, LoadCallback, EventCallback, ResultCallback2 {
    public final Object target;
    public final Object listener;
    public ResultForwarder(Object listener, Object target) {
        this.target = listener;
        this.listener = target;
    }
    @Override
    public final void forward(Object param) {
        ((ResultCallback8) target).onResult(param);
    }
    @Override
    public final void onComplete(Task completedTask) {
        ((ResultTracker)  listener).taskCompletions.remove(((TaskCompletionSource) target));
    }
    @Override
    public final void onFailure(Throwable  err) {
        ((ResultFallback) listener).handle();
    }
    @Override
    public final Object onSuccess(Object  requestHandleObj) {
        LoadedAd requestHandle = (LoadedAd) requestHandleObj;
        RemoteCallbackAdapter result =  null;

        if (requestHandle == null) {
            Logger2.warnChunked(
                StringTable.decode("", ""));
            try {
                ((ServiceCallback2 )this.target).onEvent(StringTable.decode("", ""));
            } catch (RemoteException e) {
                Logger2.errorWithThrowable("",e);
            }
        } else {
            try {
                ((ServiceCallback2 )this.target).registerListener(new SessionWrapper(requestHandle));
            } catch (RemoteException e) {
                Logger2.errorWithThrowable("",e);
            }
            result = new RemoteCallbackAdapter((IMediaController)this.listener);
        }

        return result;
    }
    @Override
    public final void onFailure(ShowAdError response) {
        try {
            ((ServiceCallback2)target).notifyCallback(response.toRemoteError());
        } catch (RemoteException e) {
            Logger2.errorWithThrowable("",e);
        }
    }
    @Override
    public final void onResult(Object  items) {
        LoadListener result = ((LoadListener) items);
    }
    public ResultForwarder(Object target , Object listener,Object listener2) {
        this.target = listener;
        this.listener = listener2;
    }
    public ResultForwarder(ResultTracker result, TaskCompletionSource taskCompletionSource) {
        this.listener = result;
        this.target = taskCompletionSource;
    }
}
