package graphics.dashes;

import android.graphics.Path;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import app.core2.AdLoadController;
import app.core2.Accepter;
import app.core2.CallbackRegistry;
import app.core2.ChunkSource;
import app.core2.ParamsEvent;
import app.core2.EventCallback;
import app.core2.Instantiator;
import app.core2.Notifiable;
import app.core2.EventPair;
import app.core2.Completer;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import utils.Utils;
import ads.webview.AppGlobals;
import ad.overlay.OverlayActivity;

/** @noinspection unchecked, unused */
public final class CallbackAdapter implements Notifiable, Instantiator, EventCallback, Accepter, OnCompleteListener {

    public Object payload;
    public final int kind;

    public CallbackAdapter() {
        kind = 0;
        payload = new ArrayList<TrimPathContent>();
    }

    public CallbackAdapter(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final long convertTime(long time) {
        return ((ChunkSource) payload).convert(time);
    }

    @Override
    public final void accept(Object result) {
        ((CallbackRegistry) result).dispatchEvent((EventPair) payload);
    }

    @Override
    public final void onFailure(Throwable cause) {
    }

    @Override
    public final void onSuccess(Object data) {
        switch (kind) {
            default: {
                ((ParamsEvent) payload).handle();
                break;
            }
            case 3: {
                ((AdLoadController) payload).listener.logEventsWithLevel(
                        ((AdLoadController) payload).urlBuilder.buildUrlsWithParams(((AdLoadController) payload).requestParams, ((AdLoadController) payload).adConfig, false, "", (String) data,
                                ((AdLoadController) payload).adConfig.sections), true == AppGlobals.AdServices.environment.isEnabled(((AdLoadController) payload).context) ? 2 : 1);
                break;
            }
        }
    }

    @Override
    public final void onStateChanged(boolean enabled) {
        if (((OverlayActivity) payload).adWebView != null)
            ((OverlayActivity) payload).adWebView.onPause();
    }

    public final void addItem(TrimPathContent item) {
        ((List<TrimPathContent>) payload).add(item);
    }

    public final void applyTrim(Path path) {
        for (int i = ((List<TrimPathContent>) payload).size() - 1; i >= 0; i--) {
            TrimPathContent trim = ((List<TrimPathContent>) payload).get(i);
            Utils.Holder holder = Utils.holder;
            if (trim != null && !trim.hidden) {
                float start = trim.start.getFloatValue() / 100.0f;
                float end = trim.end.getFloatValue() / 100.0f;
                float offset = trim.offset.getFloatValue() / 360.0f;
                Utils.applyTrimPath(path, start, end, offset);
            }
        }
    }

    @Override
    public final void onComplete(Task task) {
        Completer holder = (Completer) payload;
        if (task.isCanceled())
            holder.cancel(false);
        else if (task.isSuccessful())
            holder.set(task.getResult());
        else {
            Exception exception = task.getException();
            if (exception != null)
                holder.setException(exception);
            else
                throw new IllegalStateException();
        }
    }

    @Override
    public final String toString() {
        switch (kind) {
            default: {
                return super.toString();
            }
            case 8: {
                return ((Field) payload).toString();
            }
        }
    }
}
